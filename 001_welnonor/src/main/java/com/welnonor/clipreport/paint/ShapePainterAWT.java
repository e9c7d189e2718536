package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;

import com.welnonor.clipreport.common.util.Rect;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Paint;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Vector;

/**
 * 모양을 그리기 위한 객체입니다.
 *
 */
public class ShapePainterAWT implements ShapePainter {
    /** 선 그리기 도구 */
    protected Pen pen;

    /** 채우기 도구 */
    protected Brush brush;

    private PainterGraphics pg;
    private float doodlePenWidth;

    /**
     * Constructor
     *
     * @param pg
     * @param isViewer
     */
    public ShapePainterAWT(PainterGraphics pg, boolean isViewer) {
        pen = new Pen(pg, isViewer);
        brush = new Brush();

        this.pg = pg;
        // Calling setGraphics with the same Graphics resets pg's scale rate to 1. Any zoom must
        // therefore be set after this painter is built.
        this.pg.setGraphics(pg.getGraphics());
        // Width used by drawDoodleLine. The float overload of setPen replaces it.
        doodlePenWidth = 16;
    }

    public void setPen(LineStyle style, LineWidth width, int color) {
        pen.set(style, width, color);
    }

    /**
     * The float width is kept for doodle lines only. The pen itself gets W010, which the other
     * draw calls then use.
     */
    public void setPen(LineStyle style, float width, int color) {
        pen.set(style, LineWidth.W010, color);
        this.doodlePenWidth = width;
    }

    public void setPen(LineStyle style, LineWidth width, int color, int cap, int join) {
        pen.set(style, width, color, cap, join);
    }

    public void resetPenStroke() {
        pen.resetStroke();
    }

    public void setBrush(BackStyleType backStyleType, int backColor,
            FillStyle fillStyle, int foreColor, GradientType gradientType,
            int startColor, int endColor) {
        brush.set(backStyleType, backColor, fillStyle, foreColor, gradientType, startColor, endColor);
    }

    /********************************************
     *                  Public Method               *
     ********************************************/
    /**
     * 선을 그린다.
     *
     * @param x1
     *            선이 시작되는 체표의 x
     * @param y1
     *            선이 시작되는 체표의 y
     * @param x2
     *            선이 마치는 체표의 x
     * @param y2
     *            선이 마치는 체표의 y
     */
    public void drawLine(int x1, int y1, int x2, int y2) {
        if(pen.getStyle() != LineStyle.None) {
            applyPen();

            pg.getGraphics().drawLine(x1, y1, x2, y2);
        }
    }

    /**
     * 마우스 필기 선 그리기 설정
     *
     * @param gp
     *            path
     * @param opacity
     *            투명도( 0.0 ~ 1.0 )
     */
    public void drawDoodleLine(Shape gp, float opacity) {
        // The doodle width goes straight to pen.init, skipping LineWidth, but is still converted
        // and corrected there.
        if(pen.getStyle() != LineStyle.None) {
            setAlpha(opacity);
            pen.init(pg.getGraphics(), doodlePenWidth);
            pg.getGraphics2D().draw(gp);
            // Restores an opaque SRC_OVER composite, not whatever composite was active before.
            revertTransparentcy();
        }
    }

    private void setAlpha(float alpha) {
        Graphics2D graphics2D = pg.getGraphics2D();
        graphics2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
    }

    private void revertTransparentcy() {
        setAlpha(1);
    }

    /**
     * PenApply.
     */
    private void applyPen() {
        pen.init(pg.getGraphics());
    }

    /**
     * 선을 그린다.
     *
     * @param startPoint
     *            시작점
     * @param endPoint
     *            끝점
     */
    public void drawLine(Point startPoint, Point endPoint) {
        drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
    }

    /**
     * 호를 그린다.
     *
     * @param x
     * @param y
     * @param w
     * @param h
     * @param start_angle
     * @param arc_angle
     */
    public void drawArc(int x, int y, int w, int h, int start_angle, int arc_angle) {
        // Draws with the stroke and color left by the last pen use, even when the pen style is
        // None.
        pg.getGraphics().drawArc(x, y, w, h, start_angle, arc_angle);
    }

    /**
     * 모양(타원, 사각형, 라운드)을 그린다.
     *
     * @param shapeType
     *            대상 모양
     * @param radius
     *            라운드 사각형의 모서리 비율 ( 0 ~ 100 사이의 값 )
     * @param x
     *            장방형의 x 좌표
     * @param y
     *            장방형의 y 좌표
     * @param w
     *            장방영의 width
     * @param h
     *            장방영의 height
     */
    public void drawShape(ShapeType shapeType, int radius, int x, int y, int w, int h) {

        drawShape(shapeType, radius, new Rectangle(x, y, w, h));
    }

    /**
     * 모양(타원, 사각형, 라운드)을 그린다.
     *
     * @param shapeType
     *            대상 모양
     * @param radius
     *            라운드 사각형의 모서리 비율 ( 0 ~ 100 사이의 값 )
     * @param r
     *            장방형
     */
    public void drawShape(ShapeType shapeType, int radius, Rectangle r) {

        if(pen.getStyle() != LineStyle.None) {

            applyPen();

            Shape shape = createShape(shapeType, radius, r);

            // Outlines are drawn in report units under pg's scale, unlike fills.
            pg.getGraphics2D().draw(shape);
        }
    }

    private Shape createShape(ShapeType shapeType, int radius,
            Rectangle rect) {
        Shape rv = null;

        // Shape types other than these three give null.
        switch(shapeType) {
            case Rectangle:
                rv = new Rectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

                break;

            case Ellipse:
                rv = new Ellipse2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

                break;

            case RoundRectangle:
                int roundRadius = calculateRoundRadius(radius, (int) rect.getWidth(), (int) rect.getHeight());

                rv = new RoundRectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), roundRadius, roundRadius);

                break;

            default:
                break;
        }

        return rv;
    }

    private int calculateRoundRadius(int radius, int rw, int rh) {
        // radius is a percentage of the shorter side. Example: 25 on a 200 × 100 box gives 25,
        // used as both arc width and arc height.
        return Math.min(rw, rh) * radius / 100;
    }

    /**
     * 모양(타원, 사각형, 라운드)을 채운다.
     *
     * @param shapeType
     *            대상 모양
     * @param radius
     *            라운드 사각형의 모서리 비율 ( 0 ~ 100 사이의 값 )
     * @param x
     *            장방형의 x 좌표
     * @param y
     *            장방형의 y 좌표
     * @param w
     *            장방영의 width
     * @param h
     *            장방영의 height
     */
    public void fillShape(ShapeType shapeType, int radius, int x, int y, int w, int h) {
        fillShape(shapeType, radius, new Rectangle(x, y, w, h));
    }

    /**
     * 모양(타원, 사각형, 라운드)을 채운다.
     *
     * @param shapeType
     *            대상 모양
     * @param radius
     *            라운드 사각형의 모서리 비율 ( 0 ~ 100 사이의 값 )
     * @param r
     *            장방형
     */
    public void fillShape(ShapeType shapeType, int radius, Rectangle r) {
        // Only a Normal back style fills. The fill is done in device units: the rectangle is
        // scaled first, the Graphics scale is dropped, the brush is set for that rectangle and the
        // page offset, then the scale is restored.
        if(brush.getBackStyle() == BackStyleType.Normal) {
            r = pg.applyScaleRate(r);

            pg.setJAVADefaultScale();
            applyBrush(r);

            Shape shape = createShape(shapeType, radius, r);

            pg.getGraphics2D().fill(shape);
            pg.revertRexpertScale();
        }
    }

    private void applyBrush(Rectangle r) {
        brush.init(pg.getGraphics(), r, pg.getOffsetForPageMargin());
    }



    /**
     * 다각형을 그린다.
     *
     * @param xpoints
     *            다각형 경계의 x 좌표를 포함한 배열
     * @param ypoints
     *            다각형 경계의 y 좌표를 포함한 배열
     * @param npoints
     *            좌표의 개수(꼭지점)
     */
    public void drawPolygon(int[] xpoints, int[] ypoints, int npoints) {
        // The check is on the array length, not on npoints.
        if((pen.getStyle() != LineStyle.None) && (xpoints.length > 2)) {
            applyPen();
            pg.getGraphics2D().drawPolygon(xpoints, ypoints, npoints);
        }
    }

    /**
     * 다각형을 그린다.
     *
     * @param points
     *            다각형 경계의 x 좌표와 y 좌표가 포함된 Vector
     */
    public void drawPolygon(Vector<Point> points) {
        int pointCount = points.size();
        int[] xpoints = new int[pointCount];
        int[] ypoints = new int[pointCount];

        for(int i = 0; i < pointCount; i++) {
            xpoints[i] = points.get(i).x;
            ypoints[i] = points.get(i).y;
        }

        drawPolygon(xpoints, ypoints, pointCount);
    }

    /**
     * 다각형을 채운다.
     *
     * @param xpoints
     *            다각형 경계의 x 좌표를 포함한 배열
     * @param ypoints
     *            다각형 경계의 y 좌표를 포함한 배열
     * @param npoints
     *            좌표의 개수(꼭지점)
     * @param r
     *            다각형이 포함될 장방형
     */
    public void fillPolygon(int[] xpoints, int[] ypoints, int npoints, Rectangle r) {
        if(brush.getBackStyle() == BackStyleType.Normal) {
            // xpoints and ypoints are scaled in place, so the caller's arrays hold device
            // coordinates afterwards. The Vector overload passes fresh arrays.
            pg.setJAVADefaultScale();

            applyScaleRate(xpoints, ypoints);
            applyBrush(pg.applyScaleRate(r));

            pg.getGraphics().fillPolygon(xpoints, ypoints, npoints);
            pg.revertRexpertScale();
        }
    }

    /**
     * JAVA 스케일로 변경시 좌표값을 변경하는 함수
     *
     * @param x
     * @param y
     */
    private void applyScaleRate(int[] x, int[] y) {
        // Loops over x.length, not npoints, so y must be at least as long as x.
        int pointCount = x.length;

        for(int i = 0; i< pointCount; i++) {
            x[i] = pg.applyScaleRate(x[i]);
            y[i] = pg.applyScaleRate(y[i]);
        }
    }

    /**
     * 다각형을 채운다.
     *
     * @param points
     *            다각형 경계의 x 좌표와 y 좌표가 포함된 Vector
     * @param r
     *            다각형이 포함될 장방형
     */
    public void fillPolygon(Vector<Point> points, Rectangle r) {
        int pointCount = points.size();
        int[] xpoints = new int[pointCount];
        int[] ypoints = new int[pointCount];

        for(int i = 0; i < pointCount; i++) {
            xpoints[i] = points.get(i).x;
            ypoints[i] = points.get(i).y;
        }
        fillPolygon(xpoints, ypoints, pointCount, r);
    }

    /**
     * 다수의 제어점(control point)을 가지고 곡선을 그립니다.
     *
     * @param gp GeneralPath
     */
    public void drawCurve(Shape gp) {
        if(pen.getStyle() != LineStyle.None) {
            applyPen();
            pg.getGraphics2D().draw(gp);
        }
    }

    public void setPenISNotCorrection(boolean isPenISNotCorrection){
        this.pen.setPenISNotCorrection(isPenISNotCorrection);
    }


    /**
     * Fills the guide background of an input control: the area in the colour, with alpha
     * (0 to 1) as its opacity.
     */
    public void outterGuideBGColor(Rect area, Color color, double alpha) {
        Rectangle r = pg.applyScaleRate(area.rectangle());
        pg.setJAVADefaultScale();
        Graphics2D g2 = pg.getGraphics2D();
        Composite oldComposite = g2.getComposite();
        Paint oldPaint = g2.getPaint();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) Math.max(0, Math.min(1, alpha))));
        g2.setColor(color);
        g2.fill(r);
        g2.setPaint(oldPaint);
        g2.setComposite(oldComposite);
        pg.revertRexpertScale();
    }
}
