/*
 * Abstract base holding settings shared by chart series: display flags, name, output format
 * strings, division and group indexes, a Y filter with its compare value, alpha, lightness, edge
 * color, bar width and null handling. It owns two marks, three lines, two backgrounds and a list
 * of series conditions, each created through createChartObject from an object ID. link hands the
 * linker to the base class, both marks, the first line and background, and the condition list. The
 * protected copy lets a concrete subclass fill a new instance of its own type with these settings.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropSeriesCondition;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesEdgeColorStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemRangeIn;

public abstract class ChartPropSeries extends ChartPropSeriesAbstract {
	protected boolean visible = false;
	protected String name = "";
	protected boolean colorEach = false;
	protected boolean showInLegend = false;
	protected String outputFormatXValue = "";
	protected String outputFormatYValue = "";
	protected String outputFormatYPercent = "";
	protected String outputFormatName = "";
	/**
	 * Fields without initializers get their starting values in the constructor.
	 */
	protected int divisionIndex;
	protected int groupIndex;
	protected SeriesItemRangeIn customFilterY;
	protected double compareValueY;
	protected int alpha;
	protected float sideLightness;
	protected float edgeLightness;
	protected SeriesEdgeColorStyle edgeColorType;
	protected double barWidthValue;
	protected boolean nullIsZero;
	protected boolean groupByNullValue;
	
	/**
	 * These sub-objects are built by field initializers, which run before the constructor body;
	 * backgroundInfo2, lineInfo3 and conditionList are built in the constructor instead.
	 */
	protected ChartPropMark mark = (ChartPropMark)createChartObject(ChartPropObjectID.Mark);
	/**
	 * A second ChartPropMark built from the InnerMark ID, styled separately from mark.
	 */
	protected ChartPropMark innerMark = (ChartPropMark)createChartObject(ChartPropObjectID.InnerMark);
	protected ChartPropLine lineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo);
	protected ChartPropBackground backgroundInfo = (ChartPropBackground)createChartObject(ChartPropObjectID.BackgroundInfo);
	
	protected ChartPropBackground backgroundInfo2;
	protected ChartPropLine lineInfo2 = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo2);
	
	protected ChartPropLine lineInfo3;
	
	protected ChartPropObjectList<ChartPropSeriesCondition> conditionList;
	
	public ChartPropSeries() {
		this.alpha = 255;
		this.divisionIndex = 0;
		this.groupIndex = 0;
		this.customFilterY = SeriesItemRangeIn.None;
		this.compareValueY = 0;
		this.sideLightness = 0;
		this.edgeLightness = 0;
		this.edgeColorType = SeriesEdgeColorStyle.Custom;
		this.barWidthValue = 1.0d;
		this.nullIsZero = true;
		this.groupByNullValue = false;
		
		this.backgroundInfo2 = (ChartPropBackground)createChartObject(ChartPropObjectID.BackgroundInfo2);
		this.lineInfo3 = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo3);
		// The cast to ChartPropObjectList is checked at run time but its element type is not, so
		// the factory must return a ChartPropObjectList for this ID or a ClassCastException is
		// thrown here.
		this.conditionList = (ChartPropObjectList<ChartPropSeriesCondition>)createChartObject(ChartPropObjectID.SeriesConditionList);
	}
	
	@Override
	public void link(RefObjectLinker linker) {
		// The base class is linked before the owned parts, the same order ChartPropMark and
		// ChartPropPoint use.
		super.link(linker);
		mark.link(linker);
		innerMark.link(linker);
		lineInfo.link(linker);
		backgroundInfo.link(linker);
		conditionList.link(linker);
	}
	
	public boolean getVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean getColorEach() {
		return colorEach;
	}
	public void setColorEach(boolean colorEach) {
		this.colorEach = colorEach;
	}
	public boolean getShowInLegend() {
		return showInLegend;
	}
	public void setShowInLegend(boolean showInLegend) {
		this.showInLegend = showInLegend;
	}
	public String getOutputFormatXValue() {
		return outputFormatXValue;
	}
	public void setOutputFormatXValue(String outputFormatXValue) {
		this.outputFormatXValue = outputFormatXValue;
	}
	public String getOutputFormatYValue() {
		return outputFormatYValue;
	}
	public void setOutputFormatYValue(String outputFormatYValue) {
		this.outputFormatYValue = outputFormatYValue;
	}
	public String getOutputFormatYPercent() {
		return outputFormatYPercent;
	}
	public void setOutputFormatYPercent(String outputFormatYPercent) {
		this.outputFormatYPercent = outputFormatYPercent;
	}
	public String getOutputFormatName() {
		return outputFormatName;
	}
	public void setOutputFormatName(String outputFormatName) {
		this.outputFormatName = outputFormatName;
	}
	public int getDivisionIndex() {
		return divisionIndex;
	}
	public void setDivisionIndex(int divisionIndex) {
		this.divisionIndex = divisionIndex;
	}
	public int getGroupIndex() {
		return groupIndex;
	}
	public void setGroupIndex(int groupIndex) {
		this.groupIndex = groupIndex;
	}
	public SeriesItemRangeIn getCustomFilterY() {
		return customFilterY;
	}
	public void setCustomFilterY(SeriesItemRangeIn customFilterY) {
		this.customFilterY = customFilterY;
	}
	public double getCompareValueY() {
		return compareValueY;
	}
	public void setCompareValueY(double compareValueY) {
		this.compareValueY = compareValueY;
	}
	public int getAlpha() {
		return alpha;
	}
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
	public float getSideLightness() {
		return sideLightness;
	}
	public void setSideLightness(float sideLightness) {
		this.sideLightness = sideLightness;
	}
	public float getEdgeLightness() {
		return edgeLightness;
	}
	public void setEdgeLightness(float edgeLightness) {
		this.edgeLightness = edgeLightness;
	}
	public SeriesEdgeColorStyle getEdgeColorType() {
		return edgeColorType;
	}
	public void setEdgeColorType(SeriesEdgeColorStyle edgeColorType) {
		this.edgeColorType = edgeColorType;
	}
	public double getBarWidthValue() {
		return barWidthValue;
	}
	public void setBarWidthValue(double barWidthValue) {
		this.barWidthValue = barWidthValue;
	}

	@Override
	public boolean getPreventMarkOverlap() {
		return getMark().getPreventOverlap();
	}

	@Override
	public void setPreventMarkOverlap(boolean preventOverlap) {
		getMark().setPreventOverlap(preventOverlap);
	}

	public boolean getNullIsZero() {
		return nullIsZero;
	}
	public void setNullIsZero(boolean nullIsZero) {
		this.nullIsZero = nullIsZero;
	}
	public boolean getGroupByNullValue() {
		return groupByNullValue;
	}
	public void setGroupByNullValue(boolean groupByNullValue) {
		this.groupByNullValue = groupByNullValue;
	}

	public IPropMark getMark() {
		return mark;
	}
	public IPropMark getInnerMark() {
		return innerMark;
	}
	public IPropLine getLine() {
		return lineInfo;
	}
	public IPropLine getOuterLine() {
		return lineInfo;
	}
	public IPropBackground getBackground() {
		return backgroundInfo;
	}

	/**
	 * Writes this series' settings into target and returns target.
	 * lineInfo3 and conditionList are not written, so target keeps what it had, which for a new
	 * instance means its constructor defaults.
	 */
	protected IPropSeries copy(ChartPropSeries target) {
		// Runs the parent class's copy on the same target first, then writes this class's settings
		// over it.
		super.copy(target);
		target.setVisible(visible);
		target.setName(name);
		target.setColorEach(colorEach);
		target.setShowInLegend(showInLegend);
		target.setOutputFormatXValue(outputFormatXValue);
		target.setOutputFormatYValue(outputFormatYValue);
		target.setOutputFormatYPercent(outputFormatYPercent);
		target.setOutputFormatName(outputFormatName);
		target.setDivisionIndex(divisionIndex);
		target.setGroupIndex(groupIndex);
		target.setCustomFilterY(customFilterY);
		target.setCompareValueY(compareValueY);
		target.setSideLightness(sideLightness);
		target.setEdgeLightness(edgeLightness);
		target.setEdgeColorType(edgeColorType);
		target.setBarWidthValue(barWidthValue);
		target.setNullIsZero(nullIsZero);
		target.setGroupByNullValue(groupByNullValue);
		
		// Each owned sub-object is replaced by its own copy() result; the marks go through
		// ChartPropMark.copy, which keeps each mark's object ID.
		target.mark = (ChartPropMark)mark.copy();
		target.innerMark = (ChartPropMark)innerMark.copy();
		target.lineInfo = (ChartPropLine)lineInfo.copy();
		target.backgroundInfo = (ChartPropBackground)backgroundInfo.copy();
		// Alpha is set after the sub-objects; in this class setAlpha only stores the field, so the
		// copied lines and backgrounds keep whatever alpha their copy() gave them.
		target.setAlpha(alpha);
		
		target.lineInfo2 = (ChartPropLine)lineInfo2.copy();
		target.backgroundInfo2 =  (ChartPropBackground)backgroundInfo2.copy();
		
		return target;
	}

	/**
	 * The second and third outlines and the second background are separate objects from those
	 * returned by getOuterLine and getBackground, each created from its own ID.
	 */
	public IPropLine getOuterline2() {
		return this.lineInfo2;
	}
	
	public IPropBackground getBackground2() {
		return this.backgroundInfo2;
	}
	
	public IPropLine getOuterline3() {
		return this.lineInfo3;
	}

	/**
	 * Returns the list object owned by this series, so changes made through it change the series.
	 */
	public ChartPropObjectList<ChartPropSeriesCondition> getConditionList() {
		return this.conditionList;
	}
}
