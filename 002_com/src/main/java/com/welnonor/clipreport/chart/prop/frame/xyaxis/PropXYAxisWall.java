/*
 * Holds axis wall settings: a visible flag with a getter and setter, plus a line and a background
 * returned through their interfaces.
 */
package com.welnonor.clipreport.chart.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;

/**
 * Wall behind the axes; visible by default. Line and background are edited in place.
 */
public class PropXYAxisWall implements IPropXYAxisWall {

	private boolean visible = true;
	/**
	 * There is no setter for line or background, so each wall keeps the same two objects, and
	 * getLine and getBackground always hand back those same instances.
	 */
	private PropLine line = new PropLine();
	private PropBackground background = new PropBackground();

	public PropXYAxisWall() {
	}

	@Override
	public boolean getVisible() { return visible; }
	@Override
	public void setVisible(boolean value) { visible = value; }
	@Override
	public IPropLine getLine() { return line; }
	@Override
	public IPropBackground getBackground() { return background; }
}
