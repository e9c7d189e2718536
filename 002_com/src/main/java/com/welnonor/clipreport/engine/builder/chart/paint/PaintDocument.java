/*
 * Builds a chart document for one chart form control and hands it to the matching document
 * control. paint runs three steps in a fixed order: it builds a ViewPaintDocument, lets a Chart
 * lay out and paint into it, then stores the document on the control. The document's rectangle is
 * the only size the chart receives. Drawing goes through an AWT painter backed by a tiny
 * off-screen image.
 */
package com.welnonor.clipreport.engine.builder.chart.paint;

import com.welnonor.clipreport.chart.Chart;
import com.welnonor.clipreport.chart.view.paint.document.ViewPaintDocument;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.chart.DocumentChart;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;
import com.welnonor.clipreport.paint.PainterAWT;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class PaintDocument {
    private Context context;
    private StyleManager styleManager;
    public PaintDocument(Context context, StyleManager styleManager) {
        this.context = context;
        this.styleManager = styleManager;
    }

    /**
     * The document passed to the control in save is the same object the chart has just painted
     * into, so draw must run before save.
     */
    public void paint(FormControlClipChart form, DocumentChartControl control) {
        ViewPaintDocument paint = craetePaintDocument(form);
        draw(form, paint);
        save(control, paint);
    }

    private ViewPaintDocument craetePaintDocument(FormControlClipChart form) {
        DocumentChart document = createDocument(form);
        PainterAWT awtPainter = createAwtPainter(form);
        return new ViewPaintDocument(awtPainter, context.getConfig().getFontManager(), styleManager, document);
    }

    private DocumentChart createDocument(FormControlClipChart form) {
        DocumentChart document = new DocumentChart();
        // The rectangle starts at 0,0, so the chart is laid out in coordinates local to the
        // control. For example, a 200x100 form gives the rect (0,0,200,100).
        Rectangle rectangle = new Rectangle(0,0,form.getWidth(), form.getHeight());
        document.setRect(new Rect(rectangle));
        return document;
    }

    private PainterAWT createAwtPainter(FormControlClipChart form) {
        // The 1x1 ARGB image is only there to supply a Graphics2D for the painter. The chart's
        // size comes from the document rect, not from this image.
        BufferedImage bufImage = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = bufImage.createGraphics();
        PainterAWT painter = new PainterAWT();
        painter.setGraphics(graphics);
        return painter;
    }

    private void draw(FormControlClipChart form, ViewPaintDocument paint) {
        Chart chart = new Chart(paint);
        // The chart takes its settings from the form's properties before layout begins.
        chart.setProp(form.getProp());
        // make receives the document rectangle from createDocument, so the layout uses the form's
        // width and height. paint then draws the laid-out chart.
        chart.make(paint.getDocument().getRect().rectangle());
        chart.paint();
    }

    private void save(DocumentChartControl control, ViewPaintDocument paint) {
        control.setDocument(paint.getDocument());
    }

}
