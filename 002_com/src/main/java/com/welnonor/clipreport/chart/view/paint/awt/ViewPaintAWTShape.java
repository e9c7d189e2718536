/*
 * Paints lines, arcs, polygons, curves and rectangle, ellipse or rounded-rectangle shapes onto the
 * graphics held by a PainterGraphics. setPen and setBrush only store settings. applyPen and
 * applyBrush install them on the graphics right before each stroke or fill. Every stroke method
 * returns early while the pen style is LineStyle.None. Every fill method returns early unless the
 * brush back style is Normal.
 */
package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.paint.Brush;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Vector;

public class ViewPaintAWTShape {

  /**
   * The pen is built around the same PainterGraphics that later supplies the graphics for every
   * draw call, so both see the same target.
   */
  public ViewPaintAWTShape(PainterGraphics pg) {
    this.pen = new Pen(pg);
    this.brush = new Brush();
    this.pg = pg;
  }

  protected Pen pen;
  protected Brush brush;
  protected PainterGraphics pg;

  //펜적용
  public void setPen(LineStyle lineStyle, LineWidth lineWidth, int colorLine) {
    pen.set(lineStyle, lineWidth, colorLine);
  }

  public void setPen(LineStyle lineStyle, LineWidth lineWidth, int colorLine, int endCap, int lineJoin) {
    pen.set(lineStyle, lineWidth, colorLine, endCap, lineJoin);
  }

  /**
   * Hands the stored pen the graphics fetched from pg at call time, so the most recent setPen
   * values take effect on the next stroke.
   */
  protected void applyPen() {
    pen.init(pg.getGraphics());
  }

  public void resetPenStroke() {
    pen.resetStroke();
  }

  //브러쉬적용

  public void setBrush(BackStyleType backStyleType, int backColor, FillStyle fillStyle, int fillColor, GradientType gradientType, int startColor, int endColor) {
    brush.set(backStyleType, backColor, fillStyle, fillColor, gradientType, startColor, endColor);
  }

  /**
   * The brush receives the graphics, the rectangle being filled and pg's page-margin offset
   * together, so the fill area must be known before applyBrush runs.
   */
  protected void applyBrush(Rectangle rt) {
    brush.init(pg.getGraphics(), rt, pg.getOffsetForPageMargin());
  }

  //기타
  public void drawLine(int x1, int y1, int x2, int y2) {
    // A None line style means no outline at all, so the method returns before the graphics is
    // touched.
    if (pen.getStyle() == LineStyle.None) {
      return;
    }
    applyPen();
    pg.getGraphics().drawLine(x1, y1, x2, y2);
  }

  public void drawLine(Point ptStart, Point ptEnd) {
    if (pen.getStyle() == LineStyle.None) {
      return;
    }
    applyPen();
    pg.getGraphics().drawLine(ptStart.x, ptStart.y, ptEnd.x, ptEnd.y);
  }

  public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    if (pen.getStyle() == LineStyle.None) {
      return;
    }
    applyPen();
    pg.getGraphics().drawArc(x, y, width, height, startAngle, arcAngle);
  }

  //도형
  public void drawShape(ShapeType shapeType, int roundRate, Rectangle rt) {
    if (pen.getStyle() == LineStyle.None) {
      return;
    }
    applyPen();
    pg.getGraphics2D().draw(createShape(shapeType, roundRate, rt));
  }

  public void fillShape(ShapeType shapeType, int roundRate, Rectangle rt) {
    // Only a Normal back style is filled; a Transparent or any other back style leaves the area
    // unpainted.
    if (brush.getBackStyle() != BackStyleType.Normal) {
      return;
    }
    applyBrush(rt);
    pg.getGraphics2D().fill(createShape(shapeType, roundRate, rt));
  }

  //폴리곤
  public void drawPolygon(Vector<Point> vtPoint) {
    // Point coordinates are split into the parallel x and y arrays that the polygon calls of
    // Graphics take.
    int lCount = vtPoint.size();
    int[] arrPointX = new int[lCount];
    int[] arrPointY = new int[lCount];
    for (int x = 0; x < lCount; x++) {
      arrPointX[x] = vtPoint.get(x).x;
      arrPointY[x] = vtPoint.get(x).y;
    }

    if (pen.getStyle() == LineStyle.None) {
      return;
    }
    // Two points or fewer cannot form a polygon, so nothing is drawn; an empty vector also stops
    // here.
    if (arrPointX.length <= 2) {
      return;
    }

    applyPen();
    pg.getGraphics2D().drawPolygon(arrPointX, arrPointY, lCount);
  }

  public void fillPolygon(Vector<Point> vtPoint, Rectangle rt) {
    int lCount = vtPoint.size();
    int[] arrPointX = new int[lCount];
    int[] arrPointY = new int[lCount];
    for (int x = 0; x < lCount; x++) {
      arrPointX[x] = vtPoint.get(x).x;
      arrPointY[x] = vtPoint.get(x).y;
    }

    if (brush.getBackStyle() != BackStyleType.Normal) {
      return;
    }
    // Fewer than three points skip the fill, after the back-style check has passed.
    if (arrPointX.length <= 2) {
      return;
    }

    applyBrush(rt);
    pg.getGraphics().fillPolygon(arrPointX, arrPointY, lCount);
  }

  public void drawCurve(Shape shape) {
    if (pen.getStyle() == LineStyle.None) {
      return;
    }
    applyPen();
    pg.getGraphics2D().draw(shape);
  }

  /**
   * Geometry is built from rt's bounds. For RoundRectangle the same arc size serves as both arc
   * width and arc height. Any other shape type yields null.
   */
  protected Shape createShape(ShapeType shapeType, int roundRate, Rectangle rt) {
    switch (shapeType) {
      case Rectangle:
        return new Rectangle2D.Double(rt.getX(), rt.getY(), rt.getWidth(), rt.getHeight());
      case Ellipse:
        return new Ellipse2D.Double(rt.getX(), rt.getY(), rt.getWidth(), rt.getHeight());
      case RoundRectangle:
        int arcSize = calculateRoundRadius(roundRate, (int) rt.getWidth(), (int) rt.getHeight());
        return new RoundRectangle2D.Double(rt.getX(), rt.getY(), rt.getWidth(), rt.getHeight(), arcSize, arcSize);
    }
    return null;
  }

  // roundAmount is a percentage of the shorter side
  private int calculateRoundRadius(int roundAmount, int width, int height) {
    // Integer math truncates: width 200, height 80 and 25 give 80 * 25 / 100 = 20, while height 30
    // with 5 gives 150 / 100 = 1.
    return Math.min(width, height) * roundAmount / 100;
  }

}
