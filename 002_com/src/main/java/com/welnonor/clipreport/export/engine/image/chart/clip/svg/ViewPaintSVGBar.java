/*
 * Bar painter for SVG export in which only the rectangle style is replaced, by an animated SVG
 * rectangle. The pyramid, inverted pyramid, arrow and cylinder styles call the superclass
 * unchanged.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.chart.view.paint.awt.bar.PaintBar;
import com.welnonor.clipreport.chart.view.paint.awt.bar.PaintBarParam;

public class ViewPaintSVGBar extends PaintBar {

	/**
	 * Makes a new rectangle painter for each bar; that painter expects param to be a
	 * ViewPaintSVGBarParam.
	 */
	@Override
	protected void drawRectangle(boolean enable3d, PaintBarParam param) {
		new ViewPaintSVGBarRectangle(param).draw(enable3d);
	}

	@Override
	protected void drawPyramid(boolean enable3d, PaintBarParam param) {
		super.drawPyramid(enable3d, param);
	}

	@Override
	protected void drawInvertedPyramid(boolean enable3d, PaintBarParam param) {
		super.drawInvertedPyramid(enable3d, param);
	}

	@Override
	protected void drawArrow(boolean enable3d, PaintBarParam param) {
		super.drawArrow(enable3d, param);
	}

	@Override
	protected void drawCylinder(boolean enable3d, PaintBarParam param) {
		super.drawCylinder(enable3d, param);
	}
	

}
