/*
 * Holds every display setting of one chart axis and owns the objects behind its title, tick
 * labels, lines, wall and guideline list. The constructor fills scalar defaults and builds each
 * sub-object through createChartObject from ChartPropBase. link then passes the linker down the
 * same tree. The class implements the axis, title and guideline-list interfaces itself, so
 * getTitle and getGuidelineList return this axis rather than a separate object. Title pivot and
 * position live in fields here, while title text, font, background, outline and alignment are read
 * from the owned title label.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLabel;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisTitlePositionType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisValueType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.IncrementType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.OffsetCoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;

public class ChartPropXYAxis extends ChartPropBase implements IPropXYAxis, IPropXYAxisTitle, IPropXYAxisGuidelineList{
	protected boolean visible;
	protected boolean behind;
	protected boolean inverted;
	protected int position;
	protected int start;
	protected int end;
	
	/**
	 * Set by the constructor and returned as is by getObjectID, unlike the sibling property
	 * classes, whose IDs are fixed, so one class can carry more than one axis identity.
	 */
	protected int objectID;
	
	protected AxisValueType axisValueType;
	protected AxisTitlePositionType axisTitlePositionType;
	
	protected double increment;
	
	protected double maxValue;
	/**
	 * Integer offset. A separate double offset lives in maxOffsetNumeric, and the two are read and
	 * written through different accessors without touching each other; minOffset and
	 * minOffsetNumeric work the same way.
	 */
	protected int maxOffset;
	
	protected double minValue;
	protected int minOffset;
	
	protected boolean maxValueAuto;
	protected boolean minValueAuto;
	
	protected TextPivotType titlePivotType;
	
	/**
	 * Defaults to Percent and is exposed only through its getter and setter; nothing in this class
	 * converts the offsets by it.
	 */
	protected OffsetCoordinateUnit offsetCoordinateUnit;
	
	protected double maxOffsetNumeric;
	protected double minOffsetNumeric;
	protected IncrementType incrementType;
	
	protected boolean showBand;
	protected int bandColor;
	
	protected boolean fixedAxisSpace;
	protected int axisSpace;
	protected boolean axisSpacedEnds;
	
	/**
	 * 타이틀
	 */
	protected ChartPropLabel axisTitle;
	
	/**
	 * 라벨
	 */
	protected ChartPropXYAxisLabel axisLabel;
	
	/**
	 * 선정보
	 */
	protected ChartPropXYAxisLines axisLines; 
	
	/**
	 * 벽
	 */
	protected ChartPropXYAxisWall axisWall;
	
	/**
	 * GuideLines
	 */
	protected ChartPropObjectList<ChartPropXYAxisGuideline> guidelineList;
	
	/**
	 * Builds an axis with the given ID, filling scalars first and sub-objects last. Each
	 * createChartObject result is cast to the class its ID is expected to produce, so an ID that
	 * yields another class makes construction fail with ClassCastException. The guideline list
	 * cast only checks the raw list type at runtime, because the element type is erased.
	 */
	public ChartPropXYAxis(int objectID){
		this.objectID = objectID;
		
		this.visible = false;
		this.behind = false;
		this.position = 0;
		this.start = 0;
		this.end = 100;
		this.axisValueType = AxisValueType.ItemData;
		this.inverted = false;
		this.increment = 0;
		
		this.maxValue = 0;
		this.maxOffset = 0;
		this.minValue = 0;
		this.minOffset = 0;
		this.axisTitlePositionType = AxisTitlePositionType.Center;
		// Both auto flags start true while minValue and maxValue start at 0. Flags and values are
		// stored independently, so setting a bound value does not clear its auto flag.
		this.maxValueAuto = true;
		this.minValueAuto = true;
		this.titlePivotType = TextPivotType.PivotNone; 
		this.offsetCoordinateUnit = OffsetCoordinateUnit.Percent;
		this.maxOffsetNumeric = 0;
		this.minOffsetNumeric = 0;
		this.incrementType = IncrementType.Value;
		
		this.showBand = false;
		// The band colour is kept as one int in the form setBandColor takes; 0x808080 applies
		// until it is set, and showBand starts false.
		this.bandColor = 0x808080;
		
		this.fixedAxisSpace = false;
		this.axisSpace = 0;
		this.axisSpacedEnds = false;
		
		this.axisTitle = (ChartPropLabel)createChartObject(ChartPropObjectID.ChartLabel);
		this.axisLabel = (ChartPropXYAxisLabel)createChartObject(ChartPropObjectID.AxisLabel);
		this.axisLines = (ChartPropXYAxisLines)createChartObject(ChartPropObjectID.AxisLines);
		this.axisWall = (ChartPropXYAxisWall)createChartObject(ChartPropObjectID.AxisWall);
		this.guidelineList = (ChartPropObjectList<ChartPropXYAxisGuideline>)createChartObject(ChartPropObjectID.AxisGuidelineList);
	}
	@Override
	public int getObjectID(){
		return objectID;
	}
	@Override
	public void link(RefObjectLinker linker){
		super.link(linker);
		axisTitle.link(linker);
		axisLabel.link(linker);
		axisLines.link(linker);
		axisWall.link(linker);
		guidelineList.link(linker); 
	}
	
	@Override 
	public boolean getVisible() {return visible; }
	@Override 
	public void setVisible(boolean visible) { this.visible = visible; }
	
	@Override 
	public boolean getBehind() { return behind; }
	@Override 
	public void setBehind(boolean behind) { this.behind = behind; }
	
	@Override 
	public int getPosition() { return position; }
	@Override 
	public void setPosition(int position) { this.position = position; }

	@Override 
	public int getStart() { return start; }
	@Override 
	public void setStart(int start) { this.start = start; }
	
	@Override 
	public int getEnd() { return end; }
	@Override 
	public void setEnd(int end) { this.end = end; }
	
	@Override 
	public boolean getInverted() { return inverted; }
	@Override 
	public void setInverted(boolean inverted) { this.inverted = inverted; }
	
	@Override 
	public double getIncrementValue() { return increment; }
	@Override 
	public void setIncrementValue(double increment) { this.increment = increment; }

	@Override 
	public double getMaxValue() { return maxValue; }
	@Override 
	public void setMaxValue(double maxValue) { this.maxValue = maxValue; }
	@Override 
	public int getMaxOffset() { return maxOffset; }
	@Override 
	public void setMaxOffset(int maxOffset) { this.maxOffset = maxOffset; }
	@Override 
	public double getMinValue() { return minValue; }
	@Override 
	public void setMinValue(double minValue) { this.minValue = minValue; }
	@Override 
	public int getMinOffset() { return minOffset; }
	@Override 
	public void setMinOffset(int minOffset) { this.minOffset = minOffset; }
	
	
	@Override 
	public boolean getMaxValueAuto() { return maxValueAuto; }
	@Override 
	public void setMaxValueAuto(boolean maxValueAuto) { this.maxValueAuto = maxValueAuto; }
	@Override 
	public boolean getMinValueAuto() { return minValueAuto; }
	@Override 
	public void setMinValueAuto(boolean minValueAuto) { this.minValueAuto = minValueAuto; }
	
	
	@Override 
	public OffsetCoordinateUnit getOffsetCoordinateUnit() { return offsetCoordinateUnit; }
	@Override 
	public void setOffsetCoordinateUnit(OffsetCoordinateUnit offsetCoordinateUnit) { this.offsetCoordinateUnit = offsetCoordinateUnit; }
	
	@Override 
	public double getMaxOffsetValue() { return maxOffsetNumeric; }
	@Override 
	public void setMaxOffsetValue(double maxOffsetNumeric) { this.maxOffsetNumeric = maxOffsetNumeric; }
	@Override 
	public double getMinOffsetValue() { return minOffsetNumeric; }
	@Override 
	public void setMinOffsetValue(double minOffsetNumeric) { this.minOffsetNumeric = minOffsetNumeric; }

	
	@Override 
	public AxisValueType getItemTrace() { return axisValueType; }
	@Override 
	public void setItemTrace(AxisValueType axisValueType) { this.axisValueType = axisValueType; }
	
	@Override 
	public IncrementType getItemIncrement() { return incrementType; }
	@Override 
	public void setItemIncrement(IncrementType incrementType) { this.incrementType = incrementType; }
	
	
	@Override 
	public boolean getShowBand() { return showBand; }
	@Override 
	public void setShowBand(boolean showBand) { this.showBand = showBand; }
	@Override 
	public int getBandColor() { return bandColor; }
	@Override 
	public void setBandColor(int bandColor) { this.bandColor = bandColor; }
	
	@Override 
	public boolean getFixedAxisSpace() { return fixedAxisSpace; }
	@Override 
	public void setFixedAxisSpace(boolean fixedAxisSpace) { this.fixedAxisSpace = fixedAxisSpace; }
	@Override 
	public int getAxisSpace() { return axisSpace; }
	@Override 
	public void setAxisSpace(int axisSpace) { this.axisSpace = axisSpace; }
	@Override 
	public boolean getAxisSpacedEnds() { return axisSpacedEnds; }
	@Override 
	public void setAxisSpacedEnds(boolean axisSpacedEnds) { this.axisSpacedEnds = axisSpacedEnds; }


	/**
	 * Returns this axis seen as IPropXYAxisTitle. Callers get pivot and position from this
	 * object's fields, and font, background, outline and alignment from axisTitle.
	 */
	@Override 
	public IPropXYAxisTitle getTitle() { return this; }
	@Override 
	public IPropXYAxisLabel getLabel() { return axisLabel; }
	@Override 
	public IPropXYAxisLines getLines() { return axisLines; }
	@Override 
	public IPropXYAxisWall getWall() { return axisWall; }
	/**
	 * Returns this axis seen as IPropXYAxisGuidelineList, backed by guidelineList.
	 */
	@Override 
	public IPropXYAxisGuidelineList getGuidelineList() { return this; }
	
	
	@Override 
	public TextPivotType getPivotType() { return titlePivotType; }
	@Override 
	public void setPivotType(TextPivotType titlePivotType) { this.titlePivotType = titlePivotType; };
	@Override 
	public AxisTitlePositionType getPositionType() { return axisTitlePositionType; }
	@Override 
	public void setPositionType(AxisTitlePositionType axisTitlePositionType) { this.axisTitlePositionType = axisTitlePositionType; }
	
	@Override 
	public IPropBackground getBackground() { return axisTitle.getBackground(); }
	@Override 
	public IPropLine getOuterline() { return axisTitle.getOutterline(); }
	@Override 
	public IPropFont getFont() { return axisTitle.getFont(); }
	@Override 
	public IPropTextAlignment getAlignment() { return axisTitle.getAlignment(); }
	
	
	@Override 
	public IPropXYAxisGuideline addNew() {
		ChartPropXYAxisGuideline newGuidline = (ChartPropXYAxisGuideline)createChartObject(ChartPropObjectID.AxisGuideline);
		guidelineList.add(newGuidline);
		return newGuidline;
	}
	
	@Override 
	public IPropXYAxisGuideline insert(int index) {
		return null;
	}
	
	@Override 
	public IPropXYAxisGuideline get(int index) {
		return guidelineList.get(index);
	}
	
	@Override 
	public void delete(int index) {
		// Removes by position through guidelineList, again with no range check in this method.
		guidelineList.remove(index);
	}
	
	@Override 
	public void moveUp() {
	}
	
	@Override 
	public void moveDown() {
	}
	
	@Override 
	public int count() {
		return guidelineList.size();
	}
	 
	@Override
	public String getText() {
		
		return this.axisTitle.getText();
	}
	
	/**
	 * Gives the concrete title label, while getTitle hands back this axis. Changes made to the
	 * returned label show up in this axis's title getters.
	 */
	public ChartPropLabel getTitleLabel(){
		return axisTitle;
	}

	/**
	 * Gives the live list object itself, so changes made through it are seen by get, count and
	 * delete.
	 */
	public ChartPropObjectList<ChartPropXYAxisGuideline> getGuidelineObjectList() {
		return this.guidelineList;
	}
	
}
