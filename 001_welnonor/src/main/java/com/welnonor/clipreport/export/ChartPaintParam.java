/*
 * Carries the painter, style manager, font manager, chart document and target rectangle that
 * ChartPaint and its back ends read. The fields have no setters, so they keep the values passed to
 * the constructor.
 */
package com.welnonor.clipreport.export;

import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

public class ChartPaintParam
{
	private PainterAWT painter;
	private StyleManager styleManager;
	private DocumentChart document;
	private Rect controlRect;
	private FontManager fontManager;
	/**
	 * The argument order (painter, style manager, font manager, document, rectangle) differs from
	 * the field order, so callers must follow this signature.
	 */
	public ChartPaintParam(PainterAWT painter, StyleManager styleManager, FontManager fontManager, DocumentChart document, Rect controlRect)
	{
		this.painter = painter;
		this.fontManager = fontManager;
		this.document = document;
		this.styleManager = styleManager;
		this.controlRect = controlRect;
	}
	
	public PainterAWT getPainter() {
		return painter;
	}
	public StyleManager getStyleManager() {
		return styleManager;
	}
	public FontManager getFontManager() {
		return fontManager;
	}
	public DocumentChart getDocument() {
		return document;
	}
	public Rect getControlRect()
	{
		return controlRect;
	}
	/**
	 * Casts the painter's current graphics, so this only works when the painter was bound to an
	 * SVGGraphics2D; any other Graphics2D raises ClassCastException.
	 */
	public SVGGraphics2D svgGraphics()
	{
		return (SVGGraphics2D)painter.getPainterGraphics().getGraphics();
	}
}
