/*
 * Draws a chart shape with animation on SVG output, first filling its background and then drawing
 * its outline. Each part takes its alpha from its own property, sets the brush or pen, builds a
 * java.awt Shape for the shape type and rectangle with a round rate of 0, and passes it to
 * PaintSVGGraphics to be written out. Transparency is reverted after each part, so the next part
 * starts from the previous setting.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Rectangle;
import java.awt.Shape;

public class PaintSVGShape extends PaintShape {

    public PaintSVGShape(ChartGraphics paintGraphics) {
        super(paintGraphics);
    }

    /**
     * The fill is drawn before the frame so that the outline is painted on top of the background.
     * Either part is skipped when its property is null.
     */
    public void drawShapeAnimate(IPropBackground background, IPropLine line,
                                 CRect rect, ShapeType shapeType, RectDirect direct, int length, String duration) {

        drawFillShapeAnimate(background, rect, shapeType, direct, length, duration);
        drawFrameShapeAnimate(line, rect, shapeType, direct, length, duration);
    }

    private void drawFillShapeAnimate(IPropBackground backFill, CRect rect, ShapeType shape, RectDirect direct, int length, String duration) {
        if(isNull(backFill)){
            return;
        }
        // Alpha is set before the brush so the fill uses the background's transparency;
        // revertTransparency at the end undoes it, including for the back image.
        setAlpha(backFill.getAlpha());
        setBrush(backFill);
        fillShapeAnimate(shape, rect.rectangle(), 0, direct, length, duration);
        // The back image is drawn normally, without animation, over the animated fill inside the
        // same rectangle.
        drawImageAnimate(backFill.getBackImage(), rect);
        revertTransparency();
    }

    private void drawImageAnimate(IPropBackImage propBackImage, CRect rect) {
        drawImage(propBackImage, rect);
    }

    private void drawFrameShapeAnimate(IPropLine line, CRect rect, ShapeType shape, RectDirect direct, int length, String duration) {
        if(isNull(line)) {
            return;
        }
        setAlpha(line.getAlpha());
        setPen(line);
        frameShapeAnimate(shape, rect.rectangle(), 0, direct, length, duration);
        revertTransparency();
    }

    /**
     * paintGraphics must be a PaintSVGGraphics, otherwise the cast throws ClassCastException; the
     * other painters in this package are built with one.
     */
    private void frameShapeAnimate(ShapeType shapeType, Rectangle rect, int roundRate, RectDirect direct, int length, String duration) {
        Shape shape = createShape(shapeType, roundRate, rect);
        ((PaintSVGGraphics) paintGraphics).drawShapeAnimate(shape, rect, direct, length, duration);
    }

    private void fillShapeAnimate(ShapeType shapeType, Rectangle rect, int roundRate, RectDirect direct, int length, String duration) {
        Shape shape = createShape(shapeType, roundRate, rect);
        ((PaintSVGGraphics) paintGraphics).fillShapeAnimate(shape, rect, direct, length, duration);
    }
}
