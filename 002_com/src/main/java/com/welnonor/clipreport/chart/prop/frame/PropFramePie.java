/*
 * Adds to the inherited 3D settings the label space on each of the four sides of a pie frame and
 * the unit those spaces are measured in. Every field is a plain value with a getter and setter,
 * and nothing is validated or recalculated, so a reader gets back exactly what was last set.
 */
package com.welnonor.clipreport.chart.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFramePie;

/**
 * 원형 좌표축 프로퍼티
 */
public class PropFramePie extends PropFrameBase implements IPropFramePie {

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

	@Override
	public int getLeftLabelSpace() {
		return this.leftLabelSpace;
	}

	@Override
	public void setLeftLabelSpace(int value) {
		// Zero or negative spaces are kept unchanged; this class does no clamping.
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
		// A null unit is stored as is; since the field starts at Coordinate01mm, it becomes null
		// only through an explicit call like this.
		this.coordinateUnit = value;
	}

}
