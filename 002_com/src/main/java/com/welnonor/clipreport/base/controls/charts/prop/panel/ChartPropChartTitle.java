/*
 * Holds one chart title's placement on the panel. The text, background, text info and outline come
 * from ChartPropLabel, and this class adds visibility, an x, y, width and height rectangle and a
 * coordinate unit for IPropTextBox. The outline and alignment accessors of that interface forward
 * to the label's own getters, so they keep no second copy of that state here.
 */
package com.welnonor.clipreport.base.controls.charts.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLabel;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;

/**
 * One chart title of the report form: a label (text, background, text info, outline) placed as a
 * text box on the panel.
 */
public class ChartPropChartTitle extends ChartPropLabel implements IPropTextBox {

	/**
	 * A new title starts visible until setVisible(false) is called.
	 */
	protected boolean visible = true;
	/**
	 * Position and size start at zero, and the setters accept any int, including negative values,
	 * without checks.
	 */
	protected int x = 0;
	protected int y = 0;
	protected int width = 0;
	protected int height = 0;
	/**
	 * The unit stored alongside the rectangle values defaults to Coordinate01mm.
	 */
	protected CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;

	public ChartPropChartTitle() {
		super();
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.ChartTitle;
	}

	@Override
	public boolean getVisible() { return visible; }
	@Override
	public void setVisible(boolean visible) { this.visible = visible; }
	@Override
	public int getX() { return x; }
	@Override
	public void setX(int x) { this.x = x; }
	@Override
	public int getY() { return y; }
	@Override
	public void setY(int y) { this.y = y; }
	@Override
	public int getWidth() { return width; }
	@Override
	public void setWidth(int width) { this.width = width; }
	@Override
	public int getHeight() { return height; }
	@Override
	public void setHeight(int height) { this.height = height; }
	@Override
	public CoordinateUnit getCoordinateUnit() { return coordinateUnit; }
	@Override
	public void setCoordinateUnit(CoordinateUnit coordinateUnit) { this.coordinateUnit = coordinateUnit; }
	/**
	 * Forwards to the inherited getOutterline, so the text box outline is whatever the label
	 * holds.
	 */
	@Override
	public IPropLine getOuterline() { return getOutterline(); }
	/**
	 * Forwards to the inherited getAlignment.
	 */
	@Override
	public IPropTextAlignment getTextAlignment() { return getAlignment(); }
}
