/*
 * Repeats the pie frame's four label spaces and coordinate unit, and adds one radar axis object
 * that carries scale, radius, grid and label settings. The axis object is created with the frame
 * and has no setter, so getRadarAxis always returns the same instance. Callers change radar
 * settings on that instance rather than by assigning a new one.
 */
package com.welnonor.clipreport.chart.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameRadar;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.chart.prop.frame.radar.PropRadarAxis;

/**
 * 방사형 좌표축 프로퍼티
 */
public class PropFrameRadar extends PropFrameBase implements IPropFrameRadar {

	/**
	 * 좌측 라벨 공간(왼쪽여백)
	 */
	private int leftLabelSpace = 0;
	/**
	 * 상단 라벨 공간(윗쪽여백)
	 */
	private int topLabelSpace = 0;
	/**
	 * 우측 라벨 공간(오른쪽여백)
	 */
	private int rightLabelSpace = 0;
	/**
	 * 하단 라벨 공간(아래쪽여백)
	 */
	private int bottomLabelSpace = 0;
	/**
	 * 좌표축 단위
	 */
	private CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;
	/**
	 * 방사형 차트 좌표축 프로퍼티
	 */
	private PropRadarAxis radarAxis = new PropRadarAxis();

	/**
	 * 방사형 차트 좌표축 프로퍼티
	 */
	@Override
	public IPropRadarAxis getRadarAxis() {
		// The returned axis is the field itself behind its interface type, so changes made through
		// it stay in this frame.
		return this.radarAxis;
	}

	@Override
	public int getLeftLabelSpace() {
		return this.leftLabelSpace;
	}

	@Override
	public void setLeftLabelSpace(int value) {
		this.leftLabelSpace = value;
	}

	@Override
	public int getTopLabelSpace() {
		return this.topLabelSpace;
	}

	@Override
	public void setTopLabelSpace(int value) {
		this.topLabelSpace = value;
	}

	@Override
	public int getRightLabelSpace() {
		return this.rightLabelSpace;
	}

	@Override
	public void setRightLabelSpace(int value) {
		this.rightLabelSpace = value;
	}

	@Override
	public int getBottomLabelSpace() {
		return this.bottomLabelSpace;
	}

	@Override
	public void setBottomLabelSpace(int value) {
		this.bottomLabelSpace = value;
	}

	@Override
	public CoordinateUnit getCoordinateUnit() {
		return this.coordinateUnit;
	}

	@Override
	public void setCoordinateUnit(CoordinateUnit value) {
		// This unit is a separate field from the radar axis's own coordinate unit; setting one
		// leaves the other unchanged.
		this.coordinateUnit = value;
	}

}
