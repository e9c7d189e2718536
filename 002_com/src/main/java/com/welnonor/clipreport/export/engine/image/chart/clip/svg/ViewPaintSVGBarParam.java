/*
 * Bar parameters extended with the two values the SVG animation needs, both set once in the
 * constructor; the int dimensionAngle3D passed in by ViewPaintSVG widens to double here.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.bar.PaintBarParam;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;

public class ViewPaintSVGBarParam extends PaintBarParam {
	/**
	 * Coordinate the bar grows from, written as the animate start value for x or y.
	 */
	public int origin;
	/**
	 * Animation length in seconds; ViewPaintSVGBarRectangle appends "s", so 1.5 becomes "1.5s".
	 */
	public double dur;
	
	public ViewPaintSVGBarParam(ChartGraphics paintGraphics, PaintShape paintShape, IPropBackground propBackground ,IPropLine propLine, float sideLightness, float edgeLightness, double diagonal3D, double dimensionAngle3D, CRect barSpace, int direct, int origin, double dur) {
		super(paintGraphics, paintShape, propBackground  ,propLine, sideLightness, edgeLightness, diagonal3D, dimensionAngle3D, barSpace, direct);
		this.origin = origin;
		this.dur = dur;
	}
}
