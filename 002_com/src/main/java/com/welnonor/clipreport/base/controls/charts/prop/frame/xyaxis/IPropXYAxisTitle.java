/*
 * Declares the settings contract for an XY axis title. Callers can read and write the text pivot
 * and title position. They get the background, outline, font, alignment and text through getters.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisTitlePositionType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;

public interface IPropXYAxisTitle {


	TextPivotType getPivotType();
	void setPivotType(TextPivotType value);

	AxisTitlePositionType getPositionType();
	void setPositionType(AxisTitlePositionType value);

	IPropBackground getBackground();

	IPropLine getOuterline();
	
	IPropFont getFont();

	IPropTextAlignment getAlignment();
	/**
	 * The title text has no setter in this interface, so callers can only read it here.
	 */
	String getText();	
	
}
