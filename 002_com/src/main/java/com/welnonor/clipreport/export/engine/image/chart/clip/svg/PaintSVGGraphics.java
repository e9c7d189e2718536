/*
 * Adds animated shape drawing for SVG output to the chart graphics. The constructor wraps the
 * painter's SVGGraphics2D in one shape utility, which is shared by a SMIL animator and a CSS
 * animator. The public draw and fill calls check the current pen or brush, apply it to the
 * graphics, and then pass the shape, bounds, direction and length text to the SMIL animator.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.Rectangle;
import java.awt.Shape;

public class PaintSVGGraphics extends ChartGraphics {

    private PaintSVGShapeUtil svgUtil;

    private PaintSVGShapeAnimateSMIL svgAnimateSMIL;

    private PaintSVGShapeAnimateCSS svgAnimateCSS;

    public PaintSVGGraphics(PainterAWT paintAWT) {
        super(paintAWT);
        this.svgUtil = new PaintSVGShapeUtil(getSVGGraphics2D());
        this.svgAnimateSMIL = new PaintSVGShapeAnimateSMIL(svgUtil);
        this.svgAnimateCSS = new PaintSVGShapeAnimateCSS(svgUtil);
    }

    /**
     * Outlines are drawn only when the pen has a visible line style. applyPen runs first so that
     * the emitted element takes its stroke settings from the current pen.
     */
    public void drawShapeAnimate(Shape shape, Rectangle rect, RectDirect rectDirect, int direct, String length) {

        if(this.pen.getStyle() != LineStyle.None) {
            applyPen();
            drawShapeAnimateSMIL(shape, rect, rectDirect, direct, length);
        }
    }

    /**
     * Only a Normal back style is filled. The brush is applied with the shape's bounds, which a
     * gradient or pattern fill may need.
     */
    public void fillShapeAnimate(Shape shape, Rectangle rect, RectDirect rectDriect, int direct, String length) {
        if(this.brush.getBackStyle() == BackStyleType.Normal) {
            applyBrush(rect);
            fillShapeAnimateSMIL(shape, rect, rectDriect, direct, length);
        }
    }

    /**
     * The cast requires the painter's Graphics2D to be an SVGGraphics2D; any other graphics type
     * makes the constructor throw ClassCastException.
     */
    private SVGGraphics2D getSVGGraphics2D() {
        return (SVGGraphics2D) paintAWT.getPainterGraphics().getGraphics2D();
    }

    private void drawShapeAnimateSMIL(final Shape shape, final Rectangle rect, final RectDirect rectDriect, final int direct, final String length) {
        svgAnimateSMIL.drawShape(shape, rect, rectDriect, direct, length);
    }

    private void drawShapeAnimateCSS(final Shape shape, final Rectangle rect, final RectDirect rectDriect, final int direct, final String length) {
        svgAnimateCSS.drawShape(shape, rect, rectDriect, direct, length);
    }

    private void fillShapeAnimateSMIL(final Shape shape, final Rectangle rect, final RectDirect rectDriect, final int direct, final String length) {
        svgAnimateSMIL.fillShape(shape, rect, rectDriect, direct, length);
    }

    private void fillShapeAnimateCSS(final Shape shape, final Rectangle rect, final RectDirect rectDriect, final int direct, final String length) {
        svgAnimateCSS.fillShape(shape, rect, rectDriect, direct, length);
    }
}
