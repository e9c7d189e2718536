/*
 * Renders a document chart control as a JPEG or PNG image, onto a caller's Graphics2D, or into an
 * SVG graphics object built on a new Batik DOM. Every entry point builds a ChartPaintParam through
 * makeParam from the chart's document and that document's rectangle. It then hands the param to a
 * new ChartPaint, which does the drawing. The entry points differ only in the target surface and
 * in any scale applied first. No fields are kept, so calls share no state, and a null EngineConfig
 * only means no font manager and no default font.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.image.chart.ChartPaint;
import com.welnonor.clipreport.export.engine.image.chart.ChartPaintParam;
import com.welnonor.clipreport.paint.util.GradientExtensionHandler;
import com.welnonor.org.apache.batik.dom.GenericDOMImplementation;
import com.welnonor.org.apache.batik.svggen.SVGGeneratorContext;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

public class ChartImageMaker
{
    public static BufferedImage createJPG(DocumentChartControl chart, StyleManager styleManager, EngineConfig config)
    {
        ChartPaintParam param = makeParam(chart, styleManager, config);
        ChartPaint paint = new ChartPaint(param);
        return paint.drawImageJPG();
    }

    public static BufferedImage createPNG(DocumentChartControl chart, StyleManager styleManager, EngineConfig config)
    {
        ChartPaintParam param = makeParam(chart, styleManager, config);
        ChartPaint paint = new ChartPaint(param);
        return paint.drawImagePNG();
    }

    public static SVGGraphics2D createSVG(DocumentChartControl chart, StyleManager styleManager, EngineConfig config)
    {
        // The page rectangle is used here only to size the SVG canvas; the chart itself is drawn
        // from the document rectangle that makeParam passes on.
        Rect rect = chart.getRectInPage();
        // Get a DOMImplementation.
        DOMImplementation domImpl = GenericDOMImplementation.getDOMImplementation();

        // Create an instance of org.w3c.dom.Document.
        String svgNS = "http://www.w3.org/2000/svg";
        Document doc = domImpl.createDocument(svgNS, "svg", null);

        // Create an instance of the SVG Generator.
        // Pass our GradientExtensionHandler
        SVGGeneratorContext ctx = SVGGeneratorContext.createDefault(doc);
        ctx.setExtensionHandler(new GradientExtensionHandler());

        // Pass the default font
        Font defaultFont = null;
        // With a null config no default font is set, and the generator keeps its own font.
        if(config != null)
        {
            defaultFont = config.getFontManager().getDefaultFont();
        }
        SVGGraphics2D gp = new SVGGraphics2D(ctx, false);
        if (defaultFont != null) gp.setFont(defaultFont);

        Dimension dimSize = new Dimension();
        // Each side is divided by 2.6458 and truncated to int, so a width of 265 gives a canvas
        // 100 wide.
        dimSize.setSize((int)(rect.getWidth() / 2.6458), (int)(rect.getHeight() / 2.6458));
        gp.setSVGCanvasSize(dimSize);
        // The scale is applied before any chart drawing, so everything ChartPaint later draws into
        // gp is shrunk by this factor.
        gp.scale(0.378, 0.378);

        ChartPaintParam param = makeParam(chart, styleManager, config);
        ChartPaint paint = new ChartPaint(param);
        paint.drawImageSVG(gp);
        return gp;
    }

    /**
     * Accepts a null config, as createSVG does; the font manager is then passed as null.
     */
    private static ChartPaintParam makeParam(DocumentChartControl chart, StyleManager styleManager, EngineConfig config)
    {
        getDefaultFont(config);
        return new ChartPaintParam(null, styleManager, config == null ? null : config.getFontManager(), chart.getDocument(), new Rect(chart.getDocument().getRect()));
    }

    private static Font getDefaultFont(EngineConfig config)
    {
        if(config != null)
        {
            return config.getFontManager().getDefaultFont();
        }

        return null;
    }

    public static void createPNG(DocumentChartControl chart, StyleManager styleManager, EngineConfig config, Graphics2D gp)
    {
        // Graphics2D.scale concatenates onto the caller's current transform and nothing here
        // undoes it, so the caller's graphics stays scaled after this returns.
        gp.scale(0.2831, 0.2831);
        ChartPaintParam param = makeParam(chart, styleManager, config);
        ChartPaint paint = new ChartPaint(param);
        paint.drawImagePNG(gp);
    }

}
