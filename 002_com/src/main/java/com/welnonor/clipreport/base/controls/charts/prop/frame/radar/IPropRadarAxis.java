package com.welnonor.clipreport.base.controls.charts.prop.frame.radar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadiusSizeType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPieRotation;

/**
 * Contract for radar axis settings, implemented by ChartPropRadarAxis. That class stores setter
 * values as given, with no range checks. Min and max values are kept separate from their auto
 * flags. The Outerline, Background, LabelX, LabelY and Lines getters return the implementation's
 * own child objects, so edits made through them change the axis itself.
 */
public interface IPropRadarAxis {
	// 보이기 여부
	public boolean			getVisible();
	// 보여짐 설정함
	public void				setVisible(boolean visible);
	// 자동 값 증가
	public double getIncrementValue();
	// 자동 값 증가 설정함
	public void				setIncrementValue(double increment);
	// 최대값
	public double getMaxValue();
	// 최대값 설정함
	public void				setMaxValue(double maxValue);
	// 최소값
	public double getMinValue();
	// 최소값 설정함
	public void				setMinValue(double minValue);
	// 자동 최대값
	public boolean			getMaxValueAuto();
	// 자동 최대값 설정함
	public void				setMaxValueAuto(boolean maxValueAuto);
	// 자동 최소값
	public boolean			getMinValueAuto();
	// 자동 최소값 설정함
	public void				setMinValueAuto(boolean minValueAuto);
	// horizontal 반지름
	public int			getHorizontalRadius();
	// horizontal 반지름 설정
	public void				setHorizontalRadius(int horizontalRadius);
	// vertical 반지름
	public int			getVerticalRadius();
	// vertical 반지름 설정
	public void				setVerticalRadius(int verticalRadius);
	// 좌표 계산 단위(기본값:0.1mm)
	public CoordinateUnit getCoordinateUnit();
	// 좌표 계산 단위 설정
	public void				setCoordinateUnit(CoordinateUnit coordinateUnit);
	// 레이더 사이즈 타입(기본값:RadiusSizeType.Auto)
	public RadiusSizeType getRadiusSizeType();
	// 레이더 사이즈 타입 설정
	public void				setRadiusSizeType(RadiusSizeType radiusSizeType);
	// 정방형 유무(기본값 false)
	public boolean			getRadiusSquared();
	// 정방형 설정함
	public void				setRadiusSquared(boolean squared);
	// 그리드 모양(기본값 false, true:원형, false:다각형)
	public boolean			getCircleGrid();
	// 그리드 모양 설정함
	public void				setCircleGrid(boolean circleGrid);
	// 시작 각도(기본값 90)
	public double getStartAngle();
	// 시작 각도 설정함
	public void				setStartAngle(double startAngle);
	// 회전 방향(기본값:SeriesPieRotation.Clockwise)
	public SeriesPieRotation getCircularDirect();
	// 회전 방향 설정함
	public void				setCircularDirect(SeriesPieRotation circularDirect);
	// Outerline(축 선정보) 객체 얻기
	public IPropLine			getOuterline();
	// Background(배경) 객체 얻기
	public IPropBackground	getBackground();
	// RadarAxisLabel(축 레이블 x) 객체 얻기
	public IPropRadarAxisLabel getLabelX();
	// RadarAxisLabel(축 레이블 y) 객체 얻기
	public IPropRadarAxisLabel getLabelY();
	// RadarAxisLines(축 선정보) 객체 얻기
	public IPropRadarAxisLines getLines();

}
