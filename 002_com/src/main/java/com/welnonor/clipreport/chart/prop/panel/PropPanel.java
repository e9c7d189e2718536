/*
 * Holds chart panel settings behind IPropPanel. The text boxes, palette, background and outline
 * are objects made with the panel and returned through interface getters, with no setters. The
 * four margins and the coordinate unit are plain fields with getters and setters that store values
 * as given.
 */
package com.welnonor.clipreport.chart.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPalette;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPanel;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropTextBoxList;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;

/**
 * Panel settings: text boxes, palette, background, outline, margins. Sub-objects are edited in place.
 */
public class PropPanel implements IPropPanel {

	/**
	 * Each panel gets its own text box list and palette; the getters return these same instances,
	 * so changes made through them stay on the panel.
	 */
	private PropTextBoxList textBoxList = new PropTextBoxList();
	private PropPalette palette = new PropPalette();
	private PropBackground background = new PropBackground();
	private PropLine outerline = new PropLine();
	/**
	 * All four margins start at 0 and accept any int; nothing here converts them between units.
	 */
	private int leftMargin = 0;
	private int topMargin = 0;
	private int rightMargin = 0;
	private int bottomMargin = 0;
	/**
	 * Coordinate01mm by default, as in PropLegend and PropTextBox.
	 */
	private CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;

	public PropPanel() {
	}

	/**
	 * Returned as the interface type, so callers reach the list only through IPropTextBoxList.
	 */
	@Override
	public IPropTextBoxList getTextBoxList() { return textBoxList; }
	@Override
	public IPropPalette getPalette() { return palette; }
	@Override
	public IPropBackground getBackground() { return background; }
	@Override
	public IPropLine getOuterline() { return outerline; }
	@Override
	public int getLeftMargin() { return leftMargin; }
	@Override
	public void setLeftMargin(int leftMargin) { this.leftMargin = leftMargin; }
	@Override
	public int getTopMargin() { return topMargin; }
	@Override
	public void setTopMargin(int topMargin) { this.topMargin = topMargin; }
	@Override
	public int getRightMargin() { return rightMargin; }
	@Override
	public void setRightMargin(int rightMargin) { this.rightMargin = rightMargin; }
	@Override
	public int getBottomMargin() { return bottomMargin; }
	@Override
	public void setBottomMargin(int bottomMargin) { this.bottomMargin = bottomMargin; }
	@Override
	public CoordinateUnit getCoordinateUnit() { return coordinateUnit; }
	@Override
	public void setCoordinateUnit(CoordinateUnit coordinateUnit) { this.coordinateUnit = coordinateUnit; }
}
