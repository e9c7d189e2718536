/*
 * Holds every setting of one XY chart axis behind the IPropXYAxis interface: scalar options
 * (visibility, range, limits, offsets, increment, band, label space) sit in plain fields with
 * getters and setters. Five sub-objects (title, label, lines, wall, guideline list) are created
 * once per axis in the constructor, have no setters, and are handed out by reference, so callers
 * edit them in place. Setters store values as given, with no checks and no coupling between
 * related fields.
 */
package com.welnonor.clipreport.chart.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisValueType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.IncrementType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.OffsetCoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuidelineList;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLines;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisTitle;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;

public class PropXYAxis implements IPropXYAxis
{
	
	private boolean visible;
	private boolean behind;
	private int position;
	/**
	 * Together with end, defaults to the 0..100 set by the constructor; nothing here rejects start
	 * greater than end.
	 */
	private int start;
	private int end;
	/**
	 * Read and written through getItemTrace/setItemTrace rather than accessors named after the
	 * field.
	 */
	private AxisValueType axisValueType;
	private boolean inverted;
	/**
	 * Read and written through getIncrementValue/setIncrementValue; stored apart from
	 * incrementType, and neither setter changes the other.
	 */
	private double increment;			// 증분
	/**
	 * Kept even while maxValueAuto is true; setMaxValue does not clear the auto flag, so a reader
	 * has to check both.
	 */
	private double maxValue;					// 축의 한계값 1
	/**
	 * Integer offset behind getMaxOffset; the double offset sits separately in maxOffsetNumeric
	 * with its own accessors.
	 */
	private int maxOffset;
	/**
	 * Like maxValue, independent of minValueAuto; setting one never changes the other.
	 */
	private double minValue;					// 축의 한계값 2
	private int minOffset;
	private boolean maxValueAuto;
	private boolean minValueAuto;
	private OffsetCoordinateUnit offsetCoordinateUnit;
	/**
	 * Reached through getMaxOffsetValue/setMaxOffsetValue, not getMaxOffset, which returns the int
	 * field maxOffset.
	 */
	private double maxOffsetNumeric;			// number - 차트에서 플로팅 될 값의 백분율로 지정된 증분만큼 (최고 및 최저값이 자동으로 되어있을때 해당)
	private double minOffsetNumeric;			// number - 차트에서 플로팅 될 값의 백분율로 지정된 증분만큼 (최고 및 최저값이 자동으로 되어있을때 해당)
	private IncrementType incrementType; 				// 축 증분 설정 값가 'Value'이거나 'Count' 중에 하나로 나타낼수있다.
	private boolean showBand;
	/**
	 * Plain int defaulting to 0x808080; setBandColor stores it unmasked, so bits above the low 24
	 * are kept.
	 */
	private int bandColor;
	private boolean fixedAxisSpace;			// 차트 축_레이블 영역에 대해 고정 된 공간을 할당 (단위:픽셀)
	private int axisSpace;					// 차트의 축_레이블 영역에 할당 된 공간을 정의 (단위:픽셀)
	private boolean axisSpacedEnds;				// 축_레이블 공간의 상단과 하단에 특별한 공간을 생성

	/**
	 * The five sub-objects below are never reassigned after construction, so a reference taken
	 * from a getter stays tied to this axis.
	 */
	private PropXYAxisTitle axisTitle;// 축_값 제목 옵션
	private PropXYAxisLabel axisLabel;// 축_값_레이블 옵션
	private PropXYAxisLines axisLines;// 축_선 옵션
	private PropXYAxisWall axisWall;// 축_벽 옵션
	private PropXYAxisGuidelineList guidelineList;// 축_가이드 라인 옵션
	/**
	 * A new axis starts hidden, spans 0 to 100, computes both limits automatically, and uses
	 * Percent offsets with the Value increment type.
	 */
	public PropXYAxis()
	{
		visible = false;
		behind = false;
		position = 0;
		start = 0;
		end = 100;
		axisValueType = AxisValueType.ItemData;
		inverted = false;
		increment = 0;
		maxValue = 0;
		maxOffset = 0;
		minValue = 0;
		minOffset = 0;
		maxValueAuto = true;
		minValueAuto = true;
		offsetCoordinateUnit = OffsetCoordinateUnit.Percent;
		maxOffsetNumeric = 0;
		minOffsetNumeric = 0;
		incrementType = IncrementType.Value;
		showBand = false;
		bandColor = 0x808080;
		fixedAxisSpace = false;
		axisSpace = 0;
		axisSpacedEnds = false;
		// Each axis builds its own sub-objects, so two PropXYAxis instances never share a title,
		// label, line set, wall or guideline list.
		axisTitle = new PropXYAxisTitle();
		axisLabel = new PropXYAxisLabel();
		axisLines = new PropXYAxisLines();
		axisWall = new PropXYAxisWall();
		guidelineList = new PropXYAxisGuidelineList();
	}
	
	@Override
	public boolean getVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean value) {
		this.visible = value;
	}

	@Override
	public boolean getBehind() {
		return behind;
	}

	@Override
	public void setBehind(boolean value) {
		this.behind = value;
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public void setPosition(int type) {
		this.position = type;
	}

	@Override
	public int getStart() {
		return start;
	}

	@Override
	public void setStart(int value) {
		this.start = value;
	}

	@Override
	public int getEnd() {
		return end;
	}

	@Override
	public void setEnd(int value) {
		this.end = value;
	}

	@Override
	public boolean getInverted() {
		return inverted;
	}

	@Override
	public void setInverted(boolean invert) {
		this.inverted = invert;
	}

	@Override
	public double getIncrementValue() {
		return increment;
	}

	@Override
	public void setIncrementValue(double value) {
		this.increment = value;
	}

	@Override
	public double getMaxValue() {
		return maxValue;
	}

	@Override
	public void setMaxValue(double value) {
		this.maxValue = value;
	}

	@Override
	public int getMaxOffset() {
		return maxOffset;
	}

	@Override
	public void setMaxOffset(int value) {
		this.maxOffset = value;
	}

	@Override
	public double getMinValue() {
		return minValue;
	}

	@Override
	public void setMinValue(double value) {
		this.minValue = value;
	}

	@Override
	public int getMinOffset() {
		return minOffset;
	}

	@Override
	public void setMinOffset(int value) {
		this.minOffset = value;
	}

	@Override
	public boolean getMaxValueAuto() {
		return maxValueAuto;
	}

	@Override
	public void setMaxValueAuto(boolean value) {
		this.maxValueAuto = value;
	}

	@Override
	public boolean getMinValueAuto() {
		return minValueAuto;
	}

	@Override
	public void setMinValueAuto(boolean value) {
		this.minValueAuto = value;
	}

	@Override
	public OffsetCoordinateUnit getOffsetCoordinateUnit() {
		return offsetCoordinateUnit;
	}

	@Override
	public void setOffsetCoordinateUnit(OffsetCoordinateUnit value) {
		this.offsetCoordinateUnit = value;
	}

	@Override
	public double getMaxOffsetValue() {
		return maxOffsetNumeric;
	}

	@Override
	public void setMaxOffsetValue(double value) {
		this.maxOffsetNumeric = value;
	}

	@Override
	public double getMinOffsetValue() {
		return minOffsetNumeric;
	}

	@Override
	public void setMinOffsetValue(double value) {
		this.minOffsetNumeric = value;
	}

	/**
	 * Returns the axisValueType field, ItemData until setItemTrace is called.
	 */
	@Override
	public AxisValueType getItemTrace() {
		return axisValueType;
	}

	@Override
	public void setItemTrace(AxisValueType value) {
		this.axisValueType = value;
	}

	/**
	 * Returns incrementType, Value by default; the numeric step comes from getIncrementValue.
	 */
	@Override
	public IncrementType getItemIncrement() {
		return incrementType;
	}

	@Override
	public void setItemIncrement(IncrementType value) {
		this.incrementType = value;
	}

	@Override
	public boolean getShowBand() {
		return showBand;
	}

	@Override
	public void setShowBand(boolean value) {
		this.showBand = value;
	}

	@Override
	public int getBandColor() {
		return bandColor;
	}

	@Override
	public void setBandColor(int color) {
		this.bandColor = color;
	}

	@Override
	public boolean getFixedAxisSpace() {
		return fixedAxisSpace;
	}

	@Override
	public void setFixedAxisSpace(boolean value) {
		this.fixedAxisSpace = value;
	}

	@Override
	public int getAxisSpace() {
		return axisSpace;
	}

	@Override
	public void setAxisSpace(int value) {
		this.axisSpace = value;
	}

	@Override
	public boolean getAxisSpacedEnds() {
		return axisSpacedEnds;
	}

	@Override
	public void setAxisSpacedEnds(boolean value) {
		this.axisSpacedEnds = value;
	}

	/**
	 * Returns the live title object, not a copy, so edits made through it persist in this axis.
	 */
	@Override
	public IPropXYAxisTitle getTitle() {
		return axisTitle;
	}

	@Override
	public IPropXYAxisLabel getLabel() {
		return axisLabel;
	}

	@Override
	public IPropXYAxisLines getLines() {
		return axisLines;
	}

	@Override
	public IPropXYAxisWall getWall() {
		return axisWall;
	}

	/**
	 * Returns the axis's own list; guidelines added through it belong to this axis alone.
	 */
	@Override
	public IPropXYAxisGuidelineList getGuidelineList() {
		return guidelineList;
	}

}
