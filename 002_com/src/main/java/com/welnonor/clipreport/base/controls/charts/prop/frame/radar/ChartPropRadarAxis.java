/*
 * Holds the property set for a radar chart's axis. It covers visibility, the value range with its
 * auto flags, the two radii, the coordinate unit, the sizing mode, the grid shape, the start angle
 * and the rotation direction. It also owns child property objects for the outer line, the
 * background, two labels and the axis lines. The constructor obtains each child from
 * createChartObject by object ID and casts it to its concrete type. link hands the linker to the
 * base class first and then to every child. Scalar accessors read and write fields with no
 * validation, and children have getters only, so callers edit them in place.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame.radar;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadiusSizeType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPieRotation;

public class ChartPropRadarAxis extends ChartPropBase implements IPropRadarAxis {

	// 보여질지 유무
	protected boolean		visible;

	// 자동 값 간격
	protected double 		increment;

	// 최대값
	protected double		maxValue;

	// 최소값
	protected double		minValue;

	// 최대값 자동
	protected boolean		maxValueAuto;

	// 최소값 자동
	protected boolean		minValueAuto;

	/**
	 * 수평 레이더 반지름
	 */
	private int horizontalRadius = 0;
	/**
	 * 수직 레이더 반지름
	 */
	private int verticalRadius = 0;

	/**
	 * 좌표 계산 단위<br>
	 * 기본값: mm
	 */
	private CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;
	/**
	 * 레이더 크기 계산 방법
	 */
	private RadiusSizeType radiusSizeType = RadiusSizeType.Auto;
	/**
	 * 정방형 유무<br>
	 * 기본값: false
	 */
	private boolean squared = false;
	/**
	 * 그리드 모양<br>
	 * 기본값: false<br>
	 * true - 원형<br>
	 * false - 다각형
	 */
	private boolean circleGrid = false;
	/**
	 * 시작 각도<br>
	 * 기본값: 90.0
	 */
	private double startAngle = 90;
	/**
	 * 회전 방향<br>
	 * 기본값: SeriesPieRotation.Clockwise
	 */
	private SeriesPieRotation circularDirect = SeriesPieRotation.Clockwise;

	// 축 선정보
	private ChartPropLine		outterLineInfo;

	// 배경 정보
	private ChartPropBackground	backgroundInfo;

	// 축 레이블 정보
	private ChartPropRadarAxisLabel labelX;
	/**
	 * Both labels share one class and are created under different object IDs, RadarLabelX and
	 * RadarLabelY; the ID is what tells them apart.
	 */
	private ChartPropRadarAxisLabel labelY;
	// 축 선정보
	private ChartPropRadarAxisLines lines;
	/**
	 * Children are created here and never replaced, since no setter exists for them, so the
	 * getters below never return null once construction finishes.
	 */
	public ChartPropRadarAxis() {
		// 기본값 설정
		visible = true;
		// An increment of 0 and bounds of 0 are the starting state; nothing here checks that
		// minValue stays below maxValue, either now or in the setters.
		increment = 0;
		minValue = 0;
		maxValue = 0;
		// Both auto flags start on, so a new axis begins in auto range mode; the fixed minValue
		// and maxValue are stored whatever the flags say.
		maxValueAuto = true;
		minValueAuto = true;

		// 축 선정보
		outterLineInfo = (ChartPropLine)createChartObject(ChartPropObjectID.LineInfo);

		// 배경 정보
		backgroundInfo = (ChartPropBackground)createChartObject(ChartPropObjectID.BackgroundInfo);

		// 축 레이블 정보 생성
		labelX = (ChartPropRadarAxisLabel)createChartObject(ChartPropObjectID.RadarLabelX); // labelX
		// Each cast to ChartPropRadarAxisLabel throws ClassCastException if createChartObject
		// returns another type for the ID.
		labelY = (ChartPropRadarAxisLabel)createChartObject(ChartPropObjectID.RadarLabelY); // labelY
		// 축 선정보 생성
		lines = (ChartPropRadarAxisLines)createChartObject(ChartPropObjectID.RadarLines);
	}

	@Override
	public int getObjectID() {
		// Unlike the label class, this ID is a constant, so every radar axis reports the same
		// object ID.
		return ChartPropObjectID.RadarAxis;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// The base class links first, then each child gets the same linker, so one link call on
		// the axis reaches the whole subtree.
		super.link(linker);

		// Children link in declaration order: outer line, background, label X, label Y, then
		// lines.
		outterLineInfo.link(linker);
		backgroundInfo.link(linker);
		labelX.link(linker);
		labelY.link(linker);
		lines.link(linker);
	}

	@Override
	public boolean getVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public double getIncrementValue() {
		return increment;
	}

	@Override
	public void setIncrementValue(double increment) {
		this.increment = increment;
	}

	@Override
	public double getMaxValue() {
		return maxValue;
	}

	@Override
	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	@Override
	public double getMinValue() {
		return minValue;
	}

	@Override
	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	@Override
	public boolean getMaxValueAuto() {
		return maxValueAuto;
	}

	@Override
	public void setMaxValueAuto(boolean maxValueAuto) {
		this.maxValueAuto = maxValueAuto;
	}

	@Override
	public boolean getMinValueAuto() {
		return minValueAuto;
	}

	@Override
	public void setMinValueAuto(boolean minValueAuto) {
		this.minValueAuto = minValueAuto;
	}

	@Override
	public int getHorizontalRadius() {
		return horizontalRadius;
	}

	@Override
	public void setHorizontalRadius(int horizontalRadius) {
		// The radius is an int with no range check; 0, the field default, is accepted like any
		// other value.
		this.horizontalRadius = horizontalRadius;
	}

	@Override
	public int getVerticalRadius() {
		return verticalRadius;
	}

	@Override
	public void setVerticalRadius(int verticalRadius) {
		this.verticalRadius = verticalRadius;
	}

	@Override
	public CoordinateUnit getCoordinateUnit() {
		return coordinateUnit;
	}

	@Override
	public void setCoordinateUnit(CoordinateUnit coordinateUnit) {
		this.coordinateUnit = coordinateUnit;
	}

	@Override
	public RadiusSizeType getRadiusSizeType() {
		return radiusSizeType;
	}

	@Override
	public void setRadiusSizeType(RadiusSizeType radiusSizeType) {
		this.radiusSizeType = radiusSizeType;
	}

	/**
	 * The getter and setter names say RadiusSquared, but they read and write the field named
	 * squared.
	 */
	@Override
	public boolean getRadiusSquared() {
		return squared;
	}

	@Override
	public void setRadiusSquared(boolean squared) {
		this.squared = squared;
	}

	@Override
	public IPropLine getOuterline() {
		// Returns the held object itself, so style changes made through IPropLine alter this axis
		// directly.
		return outterLineInfo;
	}

	@Override
	public IPropBackground getBackground() {
		return backgroundInfo;
	}

	@Override
	public IPropRadarAxisLabel getLabelX() {
		return labelX;
	}

	@Override
	public IPropRadarAxisLabel getLabelY() {
		return labelY;
	}

	@Override
	public IPropRadarAxisLines getLines() {
		return lines;
	}

	@Override
	public boolean getCircleGrid() {
		return circleGrid;
	}

	@Override
	public void setCircleGrid(boolean circleGrid) {
		// true selects a round grid and false a polygon; the field starts false.
		this.circleGrid = circleGrid;
	}

	@Override
	public double getStartAngle() {
		return startAngle;
	}

	@Override
	public void setStartAngle(double startAngle) {
		// Degrees are stored as given, with no wrapping into 0 to 360; the default is 90.
		this.startAngle = startAngle;
	}

	@Override
	public SeriesPieRotation getCircularDirect() {
		return circularDirect;
	}

	@Override
	public void setCircularDirect(SeriesPieRotation circularDirect) {
		// Direction reuses the SeriesPieRotation enum, and Clockwise is the default.
		this.circularDirect = circularDirect;
	}

}
