/*
 * Stores the three-dimensional settings that the pie, radar and XY frame classes all inherit: a 3D
 * flag, a depth value and a rotation angle, starting at false and zero.
 */
package com.welnonor.clipreport.chart.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameBase;

/**
 * 좌표축 기본 프로퍼티
 */
public class PropFrameBase implements IPropFrameBase {

	/**
	 * 3차원 여부
	 */
	private boolean enable3D = false;
	/**
	 * 좌표축의 차원
	 */
	private int dimension = 0;
	/**
	 * 좌표축의 차원상의 회전각
	 */
	private int angle = 0;

	@Override
	public boolean getEnable3D() {
		return this.enable3D;
	}

	@Override
	public void setEnable3D(boolean value) {
		this.enable3D = value;
	}

	@Override
	public int getDimension3D() {
		return this.dimension;
	}

	@Override
	public void setDimension3D(int value) {
		// Any int is accepted, negatives included, and is stored exactly as given; no range is
		// enforced here.
		this.dimension = value;
	}

	@Override
	public int getDimensionAngle3D() {
		return this.angle;
	}

	@Override
	public void setDimensionAngle3D(int value) {
		this.angle = value;
	}

}
