/*
 * Draws a flat bar rectangle as an SVG shape that animates from origin to its full size; only the
 * 2D path is overridden here.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.chart.view.paint.awt.bar.PaintBarParam;
import com.welnonor.clipreport.chart.view.paint.awt.bar.PaintBarRectangle;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ViewPaintSVGBarRectangle extends PaintBarRectangle {

	public ViewPaintSVGBarRectangle(PaintBarParam param) {
		super(param);
	}
	
	@Override
	protected void draw2D() {
		// The cast needs the param built by ViewPaintSVG.drawBar. direct is narrowed to short and
		// mapped with RectDirect.valueOf to choose the growth direction.
		ViewPaintSVGBarParam paramSVG = (ViewPaintSVGBarParam)param;
		((PaintSVGShape)param.paintShape).drawShapeAnimate(paramSVG.propBackground, paramSVG.propLine, paramSVG.barSpace, ShapeType.Rectangle, RectDirect.valueOf((short)paramSVG.direct), paramSVG.origin, paramSVG.dur+"s");
	}
}
