/*
 * Declares the legend's settings contract. Callers can read and write visibility, position type, X
 * and Y, width and height, and a coordinate unit. The same holds for margin to frame, inversion, a
 * panel-margin flag and separate left-right and top-bottom alignments. The outline, background,
 * item and title are reached through getters.
 */
package com.welnonor.clipreport.base.controls.charts.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendPositionAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendPositionType;

public interface IPropLegend {

	boolean getVisible();
	void setVisible(boolean value);

	LegendPositionType getPosition();
	void setPosition(LegendPositionType value);

	int getX();
	void setX(int value);

	int getY();
	void setY(int value);

	int getWidth();
	void setWidth(int value);

	int getHeight();
	void setHeight(int value);

	CoordinateUnit getCoordinateUnit();
	void setCoordinateUnit(CoordinateUnit value);

	int getMarginToFrame();
	void setMarginToFrame(int value);

	boolean getInverted();
	void setInverted(boolean value);

	/**
	 * The nested objects have getters only, so callers edit them in place rather than swapping
	 * them out.
	 */
	IPropLine getOuterline();

	IPropBackground getBackground();

	IPropLegendItem getItem();

	IPropLegendTitle getTitle();

	boolean getIgnorePanelMargin();
	void setIgnorePanelMargin(boolean value);
	
	LegendPositionAlignment getAlignmentLeftRight();
	void setAlignmentLeftRight(LegendPositionAlignment value);
	
	LegendPositionAlignment getAlignmentTopBottom();
	void setAlignmentTopBottom(LegendPositionAlignment value);
	
	
}
