/*
 * Draws a flat bar as an animated SVG rectangle instead of the inherited AWT drawing. The
 * direction code and duration from the constructor become the animation's direction and its time
 * text.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWTBar3D;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;
import com.welnonor.clipreport.common.enums.ShapeType;

public class ViewPaintSVGBar3D extends ViewPaintAWTBar3D
{
	/**
	 * Direction code, narrowed to short and looked up through RectDirect.valueOf when drawing, so
	 * it must be 0 to 3.
	 */
	private int direct;

	/**
	 * Duration in seconds; 1.5 becomes the text "1.5s".
	 */
	private double dur;

	public ViewPaintSVGBar3D(PaintGraphics paintGraphics, PaintShape paintShape, IPropBackground propBackground, IPropLine propLine, float sideLightness, float edgeLightness, double diagonal3d, int dimentionAngle3D, boolean enable3d, CRect rtBar, int direct, double dur)
	{
		super(paintGraphics, paintShape, propBackground, propLine, sideLightness, edgeLightness, diagonal3d, dimentionAngle3D, enable3d, rtBar);

		this.direct = direct;
		this.dur = dur;
	}

	/**
	 * The cast needs the inherited paintShape to be a PaintSVGShape, or drawing throws
	 * ClassCastException.
	 */
	@Override
	protected void draw2DRectangleBar()
	{
		((PaintSVGShape)paintShape).drawShapeAnimate(propBackground, propLine, barSpace, ShapeType.Rectangle, RectDirect.valueOf((short)direct), String.valueOf(dur) + "s");
	}
}
