package com.welnonor.clipreport.chart.view.paint.awt.info;

import com.welnonor.clipreport.chart.view.common.type.CRect;

//Pie  와  Doughnut  계열 차트에 대한  3차원,  그림자등을 계산하기 위한 정보.
// Pie의 정보는 이 자료를 통해  출력대기 dictionary에 포함된다.
public class PaintPieInfo {

	private CRect rt; // 타원
	private PaintFillInfo fillInfo; // pie의 fill속성 정보
	private PaintLineInfo lineInfo; // pie의 line 속성 정보
	private double generalStartAngle; // 시작각
	private double generalSweepAngle; // 각도의 크기 ( a~b사이의 각도)

	// 3D정보
	private float sideLightness; // 측면 이미지의 밝기
	private int depth; // 3D깊이. 도넛차트의 경우 이 값은 시각적인 "size"의 뜻을 갖는다.

	// 도넛차트용 hole
	private int holeWidth; // donut일때의 중앙 hole 넓이

	/**
	 * The fill and line infos are created here, so getFillInfo() and getLineInfo() never return
	 * null on a fresh object. PaintPie.addSlice depends on this.
	 */
	public PaintPieInfo() {
		rt = new CRect();
		fillInfo = new PaintFillInfo();
		lineInfo = new PaintLineInfo();
		generalStartAngle = 0;
		generalSweepAngle = 0;

		sideLightness = 0;
		depth = 0;
		holeWidth = 0;
	}

	/*
	 * getter, setter
	 */

	public PaintFillInfo getFillInfo() {
		return fillInfo;
	}

	public void setFillInfo(PaintFillInfo fillInfo) {
		this.fillInfo = fillInfo;
	}

	public PaintLineInfo getLineInfo() {
		return lineInfo;
	}

	public void setLineInfo(PaintLineInfo lineInfo) {
		this.lineInfo = lineInfo;
	}

	/**
	 * Returns the stored rectangle itself, so changes made through it also change this slice.
	 */
	public CRect getRect() {
		return rt;
	}

	public void setRt(CRect rt) {
		this.rt = rt;
	}

	public double getGeneralStartAngle() {
		return generalStartAngle;
	}

	public void setGeneralStartAngle(double generalStartAngle) {
		this.generalStartAngle = generalStartAngle;
	}

	public double getGeneralSweepAngle() {
		return generalSweepAngle;
	}

	public void setGeneralSweepAngle(double generalSweepAngle) {
		this.generalSweepAngle = generalSweepAngle;
	}

	public float getSideLightness() {
		return sideLightness;
	}

	public void setSideLightness(float sideLightness) {
		this.sideLightness = sideLightness;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public int getHoleWidth() {
		return holeWidth;
	}

	public void setHoleWidth(int holeWidth) {
		this.holeWidth = holeWidth;
	}
}
