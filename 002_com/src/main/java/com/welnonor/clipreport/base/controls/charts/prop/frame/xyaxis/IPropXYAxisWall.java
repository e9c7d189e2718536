/*
 * Declares the settings contract for an XY axis wall: a read-write visibility flag and getters for
 * its line and background objects.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;

public interface IPropXYAxisWall {

	boolean getVisible();
	void setVisible(boolean value);	
	
	IPropLine getLine();
	IPropBackground getBackground();
	
	
}
