/*
 * Contract for a chart's panel settings: its text box list, palette, background and outline
 * objects, the four margins, and a coordinate unit. The object getters return objects to edit, not
 * values.
 */
package com.welnonor.clipreport.base.controls.charts.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;

public interface IPropPanel {
	IPropTextBoxList getTextBoxList();
	IPropPalette getPalette();
	IPropBackground getBackground();
	IPropLine getOuterline();
	int getLeftMargin();
	void setLeftMargin(int leftMargin);
	int getTopMargin();
	void setTopMargin(int topMargin);
	int getRightMargin();
	void setRightMargin(int rightMargin);
	int getBottomMargin();
	void setBottomMargin(int bottomMargin);
	CoordinateUnit getCoordinateUnit();
	void setCoordinateUnit(CoordinateUnit coordinateUnit);
}
