package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;

/**
 * Shared drawing settings for the bar painters. Fields are public and held by reference, not
 * copied.
 */
public class ViewPaintAWTBarParam {
	/** 그래픽 페인터 */
	public ChartGraphics paintGraphics;

	/** 도형 페인터 */
	public PaintShape paintShape;

	/** 배경 속성 */
	public IPropBackground propBackground;

	/** 테두리 속성 */
	public IPropLine propLine;

	/** 3D 제작 공통 변수 */
	/** (3D) 측면 밝기 */
	public float sideLightness;

	/** (3D) 테두리 밝기 */
	public float edgeLightness;

	/** (3D) 깊이 */
	public double depth;

	/** (3D) 각도 */
	public double angle;

	/** (3D) 막대 공간 */
	public CRect barSpace;

	/** (3D) 방향 */
	public int direct;

	/**
	 * depth and angle set the back-face offset through Trigonometry.cosSin. An angle above 90 puts
	 * the side on the left. The cylinder reads direct as a short.
	 */
	public ViewPaintAWTBarParam(ChartGraphics paintGraphics, PaintShape paintShape,
			IPropBackground propBackground, IPropLine propLine, float sideLightness, float edgeLightness,
			double depth, double angle, CRect barSpace, int direct) {

		this.paintGraphics = paintGraphics;
		this.paintShape = paintShape;
		this.propBackground = propBackground;
		this.propLine = propLine;
		this.sideLightness = sideLightness;
		this.edgeLightness = edgeLightness;
		this.depth = depth;
		this.angle = angle;
		this.barSpace = barSpace;
		this.direct = direct;
	}
}
