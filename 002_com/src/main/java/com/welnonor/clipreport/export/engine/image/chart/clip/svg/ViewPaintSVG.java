/*
 * Chart view painter that swaps the AWT drawing helpers for SVG ones, so bars and curves come out
 * animated. Each bar is drawn through a fresh ViewPaintSVGBar, with parameters that also carry
 * origin and duration. Curves go straight to the SVG curve painter.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWT;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Point;
import java.util.Vector;

public class ViewPaintSVG extends ViewPaintAWT{


	/**
	 * The order matters: the shape painter is built on the new graphics wrapper, and the curve
	 * painter on the new shape painter, replacing the helpers set by the superclass.
	 */
	public ViewPaintSVG(PainterAWT paintAWT, FontManager fontManager, boolean alphaComposite) {
		super(paintAWT, fontManager, alphaComposite);
		this.paintGraphics = new PaintSVGGraphics(paintAWT);
		this.paintShape = new PaintSVGShape(paintGraphics);
		this.paintCurve = new PaintSVGCurve(paintShape);
	}
	
	/**
	 * dur is a number of seconds; it becomes an SVG clock string only when the rectangle is drawn.
	 */
	@Override
	public void drawBar(SeriesBarShapeStyle barShapeStyle, float sideLightness, float edgeLightness, IPropBackground propBackground, IPropLine propLine, double diagonal3D, int dimensionAngle3D ,boolean enable3d, CRect rtBar, int direct, int origin, double dur){
		ViewPaintSVGBar barPainter = new ViewPaintSVGBar();
		
		ViewPaintSVGBarParam param = new ViewPaintSVGBarParam(paintGraphics, paintShape, propBackground ,propLine, sideLightness, edgeLightness, diagonal3D, dimensionAngle3D, rtBar, direct, origin, dur);
		barPainter.drawBar(barShapeStyle, enable3d, param);
	}

	@Override
	public void drawCurve(IPropLine propLine, float tension, Vector<Point> vtPoint, int direct, double dur){
		paintCurve.drawCurve(propLine, tension, vtPoint, direct, dur);
	}
	
	/**
	 * The cast holds only when the painter's Graphics2D is an SVGGraphics2D; otherwise it throws
	 * ClassCastException.
	 */
	public SVGGraphics2D getGraphics() {
		return (SVGGraphics2D)paintGraphics.paintAWT.getPainterGraphics().getGraphics2D();
	}
	
}
