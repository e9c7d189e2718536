/*
 * Holds chart legend settings behind IPropLegend: a position type, an x, y, width and height box
 * in a chosen coordinate unit, a frame margin, inversion, panel-margin handling and two
 * alignments. All of these are plain fields with getters and setters. The outline, background,
 * item and title style objects have getters only, which return the same instances each time. No
 * setter checks its value, and setting one field never adjusts another.
 */
package com.welnonor.clipreport.chart.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendPositionAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendPositionType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendTitle;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;

/**
 * Legend settings; defaults as in the report form's legend (hidden, on the right).
 * Outline, background, item and title are made once and edited in place.
 */
public class PropLegend implements IPropLegend {

	/**
	 * Hidden by default, while the text box starts visible.
	 */
	private boolean visible = false;
	private LegendPositionType position = LegendPositionType.Right;
	/**
	 * The box fields start at 0 and are stored as given; nothing here converts them between
	 * coordinate units.
	 */
	private int x = 0;
	private int y = 0;
	private int width = 0;
	private int height = 0;
	/**
	 * Coordinate01mm by default, the same default that PropPanel and PropTextBox use.
	 */
	private CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;
	private int marginToFrame = 0;
	/**
	 * Stored only; this class does not act on inverted or ignorePanelMargin itself.
	 */
	private boolean inverted = false;
	private boolean ignorePanelMargin = false;
	/**
	 * The two alignments are stored independently, so setting one leaves the other as it was.
	 */
	private LegendPositionAlignment alignmentLeftRight = LegendPositionAlignment.LeftTop;
	private LegendPositionAlignment alignmentTopBottom = LegendPositionAlignment.CenterMiddle;

	/**
	 * The fields hold the concrete classes while the getters return interface types, so callers
	 * see only the IProp methods of these objects.
	 */
	private PropLine outerline = new PropLine();
	private PropBackground background = new PropBackground();
	/**
	 * PropLegendItem and PropLegendTitle sit in this same package, which is why they need no
	 * import.
	 */
	private PropLegendItem item = new PropLegendItem();
	private PropLegendTitle title = new PropLegendTitle();

	public PropLegend() {
	}

	@Override
	public boolean getVisible() { return visible; }
	@Override
	public void setVisible(boolean value) { visible = value; }
	@Override
	public LegendPositionType getPosition() { return position; }
	@Override
	public void setPosition(LegendPositionType value) { position = value; }
	@Override
	public int getX() { return x; }
	@Override
	public void setX(int value) { x = value; }
	@Override
	public int getY() { return y; }
	@Override
	public void setY(int value) { y = value; }
	@Override
	public int getWidth() { return width; }
	@Override
	public void setWidth(int value) { width = value; }
	@Override
	public int getHeight() { return height; }
	@Override
	public void setHeight(int value) { height = value; }
	@Override
	public CoordinateUnit getCoordinateUnit() { return coordinateUnit; }
	@Override
	public void setCoordinateUnit(CoordinateUnit value) { coordinateUnit = value; }
	@Override
	public int getMarginToFrame() { return marginToFrame; }
	@Override
	public void setMarginToFrame(int value) { marginToFrame = value; }
	@Override
	public boolean getInverted() { return inverted; }
	@Override
	public void setInverted(boolean value) { inverted = value; }
	@Override
	public IPropLine getOuterline() { return outerline; }
	@Override
	public IPropBackground getBackground() { return background; }
	@Override
	public IPropLegendItem getItem() { return item; }
	@Override
	public IPropLegendTitle getTitle() { return title; }
	@Override
	public boolean getIgnorePanelMargin() { return ignorePanelMargin; }
	@Override
	public void setIgnorePanelMargin(boolean value) { ignorePanelMargin = value; }
	@Override
	public LegendPositionAlignment getAlignmentLeftRight() { return alignmentLeftRight; }
	@Override
	public void setAlignmentLeftRight(LegendPositionAlignment value) { alignmentLeftRight = value; }
	@Override
	public LegendPositionAlignment getAlignmentTopBottom() { return alignmentTopBottom; }
	@Override
	public void setAlignmentTopBottom(LegendPositionAlignment value) { alignmentTopBottom = value; }
}
