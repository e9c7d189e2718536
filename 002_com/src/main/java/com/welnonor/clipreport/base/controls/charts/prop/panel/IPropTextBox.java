/*
 * Contract for a positioned text box: visibility, x, y, width and height with a coordinate unit,
 * plus background, outline, font and alignment objects and the text itself. ChartPropTextBoxList
 * hands out ChartPropChartTitle objects through this type.
 */
package com.welnonor.clipreport.base.controls.charts.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;

public interface IPropTextBox {
	boolean getVisible();
	void setVisible(boolean visible);
	int getX();
	void setX(int x);
	int getY();
	void setY(int y);
	int getWidth();
	void setWidth(int width);
	int getHeight();
	void setHeight(int height);
	CoordinateUnit getCoordinateUnit();
	void setCoordinateUnit(CoordinateUnit coordinateUnit);
	IPropBackground getBackground();
	IPropLine getOuterline();
	IPropFont getFont();
	IPropTextAlignment getTextAlignment();
	String getText();
	void setText(String text);
}
