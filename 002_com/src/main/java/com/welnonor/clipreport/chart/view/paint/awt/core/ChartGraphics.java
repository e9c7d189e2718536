/*
 * Drawing facade for charts over a PainterAWT. It keeps a Pen for outlines and a ChartBrush for
 * fills, and draws lines, shapes, polygons, paths and images onto the Graphics it fetches from the
 * painter on each call. Callers load the pen and brush from property objects with setPen and
 * setBrush; the draw and fill methods then apply them to the Graphics just before drawing. Outline
 * methods return early when the pen style is None. Fill methods return early unless the back style
 * is Normal and the fill bounds pass isRadiusGreaterThanZero, and the brush gets the painter's
 * page-margin offset so that gradients line up with the page.
 */
package com.welnonor.clipreport.chart.view.paint.awt.core;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.shape.ShapePolygon;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.paint.ImagePainter;
import com.welnonor.clipreport.paint.PainterAWT;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.Vector;

public class ChartGraphics {

    public PainterAWT paintAWT;

    protected Pen pen;
    protected ChartBrush brush;

    public ChartGraphics(PainterAWT paintAWT) {
        this.paintAWT = paintAWT;
        pen = new Pen(paintAWT.getPainterGraphics());
        brush = new ChartBrush();
    }

    /**
     * setClip replaces any existing clip instead of intersecting with it, and endClip removes
     * clipping entirely, so these calls do not nest.
     */
    public void beginClip(Rectangle rectangle) {
        getGraphics().setClip(rectangle.x,rectangle.y,rectangle.width,rectangle.height);
    }

    public void endClip() {
        getGraphics().setClip(null);
    }

    /**
     * Takes an alpha on a 0 to 255 scale and divides it by 255 for AlphaComposite, so 128 becomes
     * about 0.5; a value outside 0 to 255 makes getInstance throw IllegalArgumentException.
     */
    public void setAlpha(float value) {
        getGraphics2D().setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (value/255f)));
    }

    /**
     * Returns to opaque drawing after setAlpha: a Graphics2D whose class simple name is
     * SunGraphics2D gets SrcAtop, and any other gets SrcOver at full opacity.
     */
    public void revertTransparency() {
        if("SunGraphics2D".equals(getGraphics2D().getClass().getSimpleName())) {
            getGraphics2D().setComposite(AlphaComposite.SrcAtop);
        } else {
            getGraphics2D().setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1
                    ));
        }
    }

    /**
     * Only stores the line properties; nothing reaches the Graphics until applyPen.
     */
    public void setPen(IPropLine prop) { pen.set(prop.getStyle(), prop.getWidth(), prop.getColor()); }

    public void setPen(IPropLine prop, int endCap, int joinStyle) { pen.set(prop.getStyle(), prop.getWidth(), prop.getColor(), endCap, joinStyle); }

    public void applyPen() {
        final Graphics graphics = getGraphics();
        pen.init(graphics);
    }

    public void resetPenStroke() {
        pen.resetStroke();
    }

    /**
     * Copies all seven brush settings at once, with the back style adjusted by makeBackStyleType.
     */
    public void setBrush(IPropBackground propBackGround) {
        final BackStyleType backStyleType = makeBackStyleType(propBackGround);

        brush.set(backStyleType, propBackGround.getBackColor(), propBackGround.getFillStyle(), propBackGround.getFillColor(),propBackGround.getGradientType(), propBackGround.getGradientStartColor(), propBackGround.getGradientEndColor());
    }

    /**
     * The rectangle sets the gradient geometry; pattern and solid fills ignore it.
     */
    public void applyBrush(Rectangle rect) {
        final Graphics graphics = getGraphics();
        brush.init(graphics, rect, getPainterGraphics().getOffsetForPageMargin());
    }

    /**
     * Passes when the larger side, halved by integer division, is positive. A 1 by 0 rectangle
     * gives 1 / 2 = 0 and fails, while a 2 by 0 one gives 1 and passes, so at least one side must
     * be 2 or more.
     */
    private boolean isRadiusGreaterThanZero(Rectangle rect) {
        final int greaterThanDiameter = Math.max(rect.width, rect.height);
        if(greaterThanDiameter<=0) return false;

        final float radius = greaterThanDiameter / 2;

        return (0 < radius ) ? true : false ;
    }

    /**
     * The draw method comes from the property, and the alignment is fixed to middle and center.
     */
    public void setImageOption(IPropBackImage propBackImage) {
        getImagePainter().getOption().set(ImageDrawMethod.valueOf(propBackImage.getDrawMethod().getValue()), HorizontalAlignmentMethod.Middle,
                                            VerticalAlignmentMethod.Center, 100, 0);
    }

    /**
     * Decodes the bytes into ImageData and draws the image into the rectangle according to the
     * options set by setImageOption.
     */
    public void drawImage(byte[] dataBinary, Rectangle rectangle) {
        ImageData data = new ImageData();
        data.readFromBinary(dataBinary, null);

        getImagePainter().drawImage( data, rectangle );
    }

    public void drawImage(String dataPath, Rectangle rectangle) {
        ImageData data = new ImageData();
        data.readFromPath(dataPath, null);

        getImagePainter().drawImage( data, rectangle );
    }

    /**
     * Reapplies the pen on each call because the Graphics is shared and may carry another stroke.
     */
    public void drawLine(int x1, int y1, int x2, int y2) {
        if(pen.getStyle()==LineStyle.None) return;

        applyPen();
        getGraphics().drawLine( x1,  y1,  x2,  y2);
    }

    public void drawLine(Point startPoint, Point endPoint) {
        if(pen.getStyle()==LineStyle.None) return;

        applyPen();
        getGraphics().drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
    }

    public void drawShape(Shape circle) {
        if(pen.getStyle()==LineStyle.None) return;

        applyPen();
        getGraphics2D().draw(circle);
    }

    /**
     * The rectangle gives the bounds for the size check and the gradient; it is not derived from
     * the shape.
     */
    public void fillShape(Shape circle, Rectangle rect ) {
        if (brush.getBackStyle() == BackStyleType.Normal && isRadiusGreaterThanZero(rect))
        {
            applyBrush(rect);
            getGraphics2D().fill(circle);
        }
    }
    /**
     * Skips a point list that ShapePolygon reports as invalid, as well as a None pen.
     */
    public void drawPolygon(Vector<Point> pointList) {

        final ShapePolygon shape = new ShapePolygon(pointList);
        if(pen.getStyle()==LineStyle.None || !shape.isValid()) return;

        applyPen();
        getGraphics2D().drawPolygon(shape.getX(),shape.getY(),shape.getCount());
    }

    /**
     * Uses the points' own bounding box for the size check and the gradient, so a gradient spans
     * just this polygon.
     */
    public void fillPolygon(Vector<Point> pointList) {

        final ShapePolygon shape = new ShapePolygon(pointList);
        if(brush.getBackStyle()!=BackStyleType.Normal || !shape.isValid()) return;

        final Rectangle rect = pointPathToRect(pointList);
        if(!isRadiusGreaterThanZero(rect)) return;

        applyBrush(rect);
        getGraphics2D().fillPolygon(shape.getX(),shape.getY(),shape.getCount());
    }

    /**
     * Same as fillPolygon, but with bounds from the caller, so several polygons can share one
     * gradient extent.
     */
    public void fillPolygon2(Vector<Point> pointList, Rectangle rect) {
        final ShapePolygon shape = new ShapePolygon(pointList);
        if(brush.getBackStyle()!=BackStyleType.Normal || !shape.isValid() || !isRadiusGreaterThanZero(rect)) return;

        applyBrush(rect);
        getGraphics2D().fillPolygon(shape.getX(),shape.getY(),shape.getCount());
    }

    private Graphics getGraphics() {
        return paintAWT.getPainterGraphics().getGraphics();
    }

    private Graphics2D getGraphics2D() {
        return (Graphics2D) paintAWT.getPainterGraphics().getGraphics();
    }

    private PainterGraphics getPainterGraphics() {
        return paintAWT.getPainterGraphics();
    }

    private ImagePainter getImagePainter() {
        return paintAWT.getImagePainter();
    }

    private BackStyleType makeBackStyleType(IPropBackground propBackGround) {
        // Normal and any other non-transparent style pass through unchanged.
        BackStyleType backStyleType=propBackGround.getBackStyle();

        // a fill pattern or gradient makes a transparent background paintable
        if(backStyleType==BackStyleType.Transparent)
        {
            if(propBackGround.getFillStyle()!=FillStyle.None) backStyleType=BackStyleType.Normal;
            if(propBackGround.getGradientType()!=GradientType.None) backStyleType=BackStyleType.Normal;
        }

        return backStyleType;
    }

    /**
     * Starts a zero-size rectangle at the first point and widens it by each later point; for
     * (2,5), (8,1) and (4,9) the extremes are left 2, right 8, top 1 and bottom 9.
     */
    private Rectangle pointPathToRect(final Vector<Point> pointList) {
        final CRect rect = new CRect();

        if(!pointList.isEmpty())
            rect.set(pointList.get(0).x, pointList.get(0).y, 0, 0);

        for(int x = 1; x < pointList.size(); x++) {
            final Point buf = pointList.get(x);
            rect.left   = buf.x < rect.left     ? buf.x : rect.left;
            rect.right  = rect.right < buf.x    ? buf.x : rect.right;
            rect.top    = buf.y < rect.top      ? buf.y : rect.top;
            rect.bottom = rect.bottom < buf.y   ? buf.y : rect.bottom;
        }

        return rect.rectangle();
    }

    public void fillPath(GeneralPath path, Rectangle rect) {
        if (brush.getBackStyle() == BackStyleType.Normal && isRadiusGreaterThanZero(rect))
        {
            applyBrush(rect);
            getGraphics2D().fill(path);
        }
    }

    /**
     * Like the rectangle overload, but the bounds come from the points that outline the path.
     */
    public void fillPath(GeneralPath path, Vector<Point> pointList) {
        if (brush.getBackStyle() == BackStyleType.Normal)
        {
            final Rectangle rect = pointPathToRect(pointList);
            if(!isRadiusGreaterThanZero(rect)) return;
            applyBrush(rect);
            getGraphics2D().fill(path);
        }
    }

    public void framePath(GeneralPath path) {
        if(pen.getStyle()==LineStyle.None) return;

        applyPen();
        getGraphics2D().draw(path);
    }
}
