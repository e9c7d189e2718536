/*
 * Holds the chart legend's settings: visibility, position type, X/Y, width and height with a
 * coordinate unit, margin, inversion, a panel-margin flag and two alignments. It also owns nested
 * outline, background, title-label and item objects. The constructor builds these through
 * createChartObject from ChartPropBase using object IDs. link passes the same RefObjectLinker to
 * each nested object after the base class has linked itself. The title is exposed through a
 * ChartPropLegendTitle view. That view reads and writes this legend's title position and forwards
 * styling to the ChartPropLabel, so the view and the legend share one set of state.
 */
package com.welnonor.clipreport.base.controls.charts.prop.legend;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLabel;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendPositionAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendPositionType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendTitlePositionType;

public class ChartPropLegend extends ChartPropBase implements IPropLegend {

	protected boolean visible = false;

	protected LegendPositionType legendPositionType = LegendPositionType.Right;

	/**
	 * Returned and set as X through IPropLegend. It is stored exactly as given, with no range
	 * check, and customY1 below works the same way.
	 */
	protected int customX1 = 0;

	protected int customY1 = 0;

	protected int width = 0;

	protected int height = 0;

	protected CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;

	protected LegendTitlePositionType legendTitlePositionType = LegendTitlePositionType.LeftTop;

	/**
	 * Callers reach this through getMarginToFrame and setMarginToFrame, not by this field's name.
	 */
	protected int marginToChartSpace = 0;

	protected boolean inverted = false;

	/**
	 * Set once in the constructor, and no setter in this class replaces it. References handed out
	 * by getOuterline therefore keep pointing at the live settings.
	 */
	protected ChartPropLine outterLineInfo;

	protected ChartPropBackground backgroundInfo;

	/**
	 * Label that holds the title's outline, background, font, alignment and text.
	 * ChartPropLegendTitle reads all of these through getLegendTitle.
	 */
	protected ChartPropLabel legendTitle;

	protected ChartPropLegendItem legendItem;

	/**
	 * View returned by getTitle. It keeps a reference back to this legend, so a position set on
	 * the view lands in legendTitlePositionType.
	 */
	protected ChartPropLegendTitle propLegendTitle;
	
	protected boolean ignorePanelMargin = false;
	
	/**
	 * No initializer here. The constructor sets this to LeftTop and alignmentTopBottom to
	 * CenterMiddle.
	 */
	protected LegendPositionAlignment alignmentLeftRight;
	
	protected LegendPositionAlignment alignmentTopBottom;
	
	/**
	 * Each cast assumes createChartObject returns the matching class for its ID. A mismatch would
	 * throw ClassCastException while the legend is being built.
	 */
	public ChartPropLegend() {
		this.outterLineInfo = (ChartPropLine) this.createChartObject(ChartPropObjectID.LineInfo);
		this.backgroundInfo = (ChartPropBackground) this.createChartObject(ChartPropObjectID.BackgroundInfo);
		this.legendTitle = (ChartPropLabel) this.createChartObject(ChartPropObjectID.ChartLabel);		
		this.legendItem = (ChartPropLegendItem) this.createChartObject(ChartPropObjectID.LegendItem);		
		
		this.propLegendTitle = new ChartPropLegendTitle(this);
		
		alignmentLeftRight = LegendPositionAlignment.LeftTop;
		alignmentTopBottom = LegendPositionAlignment.CenterMiddle;
	}
	
	/**
	 * Uses the same ID family that the constructor passes to createChartObject.
	 */
	@Override
	public int getObjectID() {
		return ChartPropObjectID.Legend;
	}
	
	/**
	 * Links the base first, then the four objects built by the constructor. propLegendTitle is
	 * skipped because it has no link method and only forwards to this legend.
	 */
	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		
		outterLineInfo.link(linker);
		backgroundInfo.link(linker);
		legendTitle.link(linker);
		legendItem.link(linker);		
	}

	@Override
	public boolean getVisible() {
		return this.visible;
	}

	@Override
	public void setVisible(boolean value) {
		this.visible = value;
	}

	@Override
	public LegendPositionType getPosition() {
		return this.legendPositionType;
	}

	@Override
	public void setPosition(LegendPositionType value) {
		this.legendPositionType = value;
	}

	@Override
	public int getX() {
		return this.customX1;
	}

	@Override
	public void setX(int value) {
		this.customX1 = value;
	}

	@Override
	public int getY() {
		return this.customY1;
	}

	@Override
	public void setY(int value) {
		this.customY1 = value;
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	@Override
	public void setWidth(int value) {
		this.width = value;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	public void setHeight(int value) {
		this.height = value;
	}

	@Override
	public CoordinateUnit getCoordinateUnit() {
		return this.coordinateUnit;
	}

	@Override
	public void setCoordinateUnit(CoordinateUnit value) {
		this.coordinateUnit = value;
	}

	@Override
	public int getMarginToFrame() {
		return this.marginToChartSpace;
	}

	@Override
	public void setMarginToFrame(int value) {
		this.marginToChartSpace = value;
	}

	@Override
	public boolean getInverted() {
		return this.inverted;
	}

	@Override
	public void setInverted(boolean value) {
		this.inverted = value;
	}

	@Override
	public IPropLine getOuterline() {
		return this.outterLineInfo;
	}

	@Override
	public IPropBackground getBackground() {
		return this.backgroundInfo;
	}

	@Override
	public IPropLegendItem getItem() {
		return this.legendItem;
	}

	@Override
	public IPropLegendTitle getTitle() {
		return this.propLegendTitle;
	}

	/**
	 * Public accessors that back ChartPropLegendTitle's position. They are not part of
	 * IPropLegend.
	 */
	public LegendTitlePositionType getLegendTitlePositionType() {
		return legendTitlePositionType;
	}

	public void setLegendTitlePositionType(LegendTitlePositionType legendTitlePositionType) {
		this.legendTitlePositionType = legendTitlePositionType;
	}

	/**
	 * Returns the concrete label rather than an interface, so ChartPropLegendTitle can reach its
	 * outline, background, font, alignment and text.
	 */
	public ChartPropLabel getLegendTitle() {
		return legendTitle;
	}

	@Override
	public boolean getIgnorePanelMargin() {
		return this.ignorePanelMargin;
	}

	@Override
	public void setIgnorePanelMargin(boolean value) {
		this.ignorePanelMargin = value;
	}

	@Override
	public LegendPositionAlignment getAlignmentLeftRight() {
		return this.alignmentLeftRight;
	}

	@Override
	public void setAlignmentLeftRight(LegendPositionAlignment value) {
		this.alignmentLeftRight = value;
		
	}

	@Override
	public LegendPositionAlignment getAlignmentTopBottom() {
		return this.alignmentTopBottom;
	}

	@Override
	public void setAlignmentTopBottom(LegendPositionAlignment value) {
		this.alignmentTopBottom = value;
	}
	
	

}
