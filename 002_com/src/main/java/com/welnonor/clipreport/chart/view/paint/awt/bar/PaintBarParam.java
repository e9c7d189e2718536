/*
 * Carries the inputs the bar painters read: the graphics and shape painter to draw with, the fill
 * and line properties, lightness factors, the 3D depth and angle, the bar's front rectangle and a
 * direction code. All fields are public and are filled by the constructor.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;

/**
 * 막대 그래프용 페인트에 필요한 매개변수, Graphics2D 객체 및 Color, Stroke 등의 렌더링을 제어할 수 있는 설정값을 저장하기 위한 객체
 *
 */
public class PaintBarParam {

	public ChartGraphics paintGraphics;
	public PaintShape paintShape;

	public IPropBackground propBackground;
	public IPropLine propLine;

	public float sideLightness;
	public float edgeLightness;

	/**
	 * Depth and angle together give the back face offset; the box painter puts its side face on
	 * the right when angle is at most 90, and on the left otherwise.
	 */
	public double depth;
	public double angle;
	public CRect barSpace;
	/**
	 * The cylinder painter casts this code to short and looks it up with RectDirect.valueOf.
	 */
	public int direct;

	public PaintBarParam(ChartGraphics paintGraphics, PaintShape paintShape, IPropBackground propBackground, IPropLine propLine,
			float sideLightness, float edgeLightness, double depth, double angle, CRect barSpace, int direct) {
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
