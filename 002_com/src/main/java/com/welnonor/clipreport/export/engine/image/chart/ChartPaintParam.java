/*
 * Bundles the painter, style and font managers, chart document and control rectangle that chart
 * painters need. The constructor sets all of them, and there are no setters.
 */
package com.welnonor.clipreport.export.engine.image.chart;

import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

public class ChartPaintParam {

	private PainterAWT painter;
	private StyleManager styleManager;
	private DocumentChart document;
	private Rect controlRect;
	
	private FontManager fontManager;
	
	/**
	 * Parameter order differs from field order: painter, style manager, font manager, document,
	 * then rectangle.
	 */
	public ChartPaintParam(PainterAWT painter, StyleManager styleManager, FontManager fontManager, DocumentChart document, Rect controlRect){
		this.painter = painter;
		this.fontManager = fontManager;
		this.document = document;
		this.styleManager = styleManager;
		this.controlRect = controlRect;
	}
	
	public PainterAWT getPainter(){
		return painter;
	}
	
	public StyleManager getStyleManager(){
		return styleManager;
	}
	
	public FontManager getFontManager(){
		return fontManager;
	}
	
	public DocumentChart getDocument(){
		return document;
	}
	
	public Rect getControlRect(){
		return controlRect;
	}
	
	/**
	 * The cast succeeds only when the painter's graphics is an SVGGraphics2D; with any other
	 * graphics type it throws ClassCastException.
	 */
	public SVGGraphics2D svgGraphics(){
		return (SVGGraphics2D)painter.getPainterGraphics().getGraphics();
	}
}
