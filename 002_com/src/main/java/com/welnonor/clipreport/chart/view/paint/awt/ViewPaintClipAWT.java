/*
 * Adapts chart property objects for line, background and back image into calls on the shape and
 * image painters of a PainterAWT. Every call fetches the painter anew through
 * paintAWT.getShapePainter() or getImagePainter(). setPen and setBrush only pass settings on; the
 * frame, fill and draw methods then paint with whatever those painters hold. Paths arrive as point
 * vectors. fillPath derives a bounding rectangle from the points for the brush, and drawCurve
 * turns the points into a CatmullRomSpline shape before stroking it.
 */
package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.curve.CatmullRomSpline;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.paint.PainterAWT;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class ViewPaintClipAWT {

  protected PainterAWT paintAWT;

  public ViewPaintClipAWT(PainterAWT paintAWT) {
    this.paintAWT = paintAWT;
  }

  /**
   * The back style is adjusted by makeBackStyleType first; colors, fill style and gradient
   * settings are passed on unchanged.
   */
  protected void setBrush(IPropBackground bkgInfo) {
    BackStyleType backStyle = makeBackStyleType(bkgInfo);
    paintAWT.getShapePainter().setBrush(backStyle, bkgInfo.getBackColor(), bkgInfo.getFillStyle(), bkgInfo.getFillColor(), bkgInfo.getGradientType(), bkgInfo.getGradientStartColor(), bkgInfo.getGradientEndColor());
  }

  protected void setPen(IPropLine lineInfo) {
    paintAWT.getShapePainter().setPen(lineInfo.getStyle(), lineInfo.getWidth(), lineInfo.getColor());
  }

  protected void setPen(IPropLine lineInfo, int endCap, int lineJoin) {
    paintAWT.getShapePainter().setPen(lineInfo.getStyle(), lineInfo.getWidth(), lineInfo.getColor(), endCap, lineJoin);
  }

  protected void resetPenStroke() {
    paintAWT.getShapePainter().resetPenStroke();
  }

  protected void setImageOption(IPropBackImage backimgInfo) {
    // The draw method comes from the property's value through ImageDrawMethod.valueOf. Horizontal
    // and vertical alignment are fixed at Middle and Center whatever the property holds.
    paintAWT.getImagePainter().getOption().set(ImageDrawMethod.valueOf(backimgInfo.getDrawMethod().getValue()), HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center, 100, 0);
  }

  protected void drawImage(byte[] dataBinary, Rectangle rt) {
    paintAWT.getImagePainter().drawImage(dataBinary, rt);
  }

  protected void drawImage(String dataName, Rectangle rt) {
    paintAWT.getImagePainter().drawImage(dataName, rt);
  }

  protected void fillPath(Vector<Point> vtPoint) {
    // Along with the points themselves, the path's bounding box is given to the shape painter as
    // the brush rectangle.
    paintAWT.getShapePainter().fillPolygon(vtPoint, pointPathToRect(vtPoint).rectangle());
  }

  protected void framePath(Vector<Point> vtPoint) {
    paintAWT.getShapePainter().drawPolygon(vtPoint);
  }

  /**
   * Builds the min/max box of the points, seeded from the first point so no sentinel values are
   * needed. For example, (10,40), (30,5), (20,60) give left 10, right 30, top 5 and bottom 60. An
   * empty vector yields an all-zero box.
   */
  private CRect pointPathToRect(Vector<Point> vtPoint) {
    CRect rtGradient = new CRect(0, 0, 0, 0);
    if (!vtPoint.isEmpty()) {
      rtGradient.left = vtPoint.get(0).x;
      rtGradient.right = vtPoint.get(0).x;
      rtGradient.top = vtPoint.get(0).y;
      rtGradient.bottom = vtPoint.get(0).y;
    }

    for (int x = 1; x < vtPoint.size(); x++) {
      Point buf = vtPoint.get(x);
      if (buf.x < rtGradient.left) {
        rtGradient.left = buf.x;
      }
      if (rtGradient.right < buf.x) {
        rtGradient.right = buf.x;
      }
      if (buf.y < rtGradient.top) {
        rtGradient.top = buf.y;
      }
      if (rtGradient.bottom < buf.y) {
        rtGradient.bottom = buf.y;
      }
    }
    return rtGradient;
  }

  /**
   * A Transparent back style becomes Normal when a fill style or a gradient is set, so such a
   * background is still treated as filled. Transparent with FillStyle.None and GradientType.None
   * stays Transparent, and every other back style is returned as it came.
   */
  private BackStyleType makeBackStyleType(IPropBackground bkgInfo) {
    BackStyleType backStyle = bkgInfo.getBackStyle();
    if(backStyle == BackStyleType.Transparent) {
      if(bkgInfo.getFillStyle() != FillStyle.None) {
        backStyle = BackStyleType.Normal;
      }
      if(bkgInfo.getGradientType() != GradientType.None) {
        backStyle = BackStyleType.Normal;
      }
    }
    return backStyle;
  }

  protected void fillShape(ShapeType shapeType, int roundRate, Rectangle rt) {
    paintAWT.getShapePainter().fillShape(shapeType, 0, rt);
  }

  protected void frameShape(ShapeType shapeType, int roundRate, Rectangle rt) {
    paintAWT.getShapePainter().drawShape(shapeType, 0, rt);
  }

  protected void drawLine(Point ptFrom, Point ptTo) {
    paintAWT.getShapePainter().drawLine(ptFrom, ptTo);
  }

  protected void drawCurve(float tension, Vector<Point> vtPoint) {
    // Integer points are copied into double arrays because the spline's setPoints takes double
    // coordinates.
    int lCount = vtPoint.size();
    double[] arrPointX = new double[lCount];
    double[] arrPointY = new double[lCount];
    for (int x = 0; x < vtPoint.size(); x++) {
      Point pt = vtPoint.get(x);
      arrPointX[x] = pt.x;
      arrPointY[x] = pt.y;
    }

    // A new spline with the given tension is built on each call, so no curve state carries over
    // from one drawCurve to the next.
    CatmullRomSpline cr2 = new CatmullRomSpline(tension);
    cr2.setPoints(arrPointX, arrPointY);

    paintAWT.getShapePainter().drawCurve(cr2.getShape());
  }

  /**
   * These overloads report whether a property object is absent, one for each of the three property
   * types.
   */
  protected boolean isNull(IPropBackground bkgInfo) {
    return (bkgInfo == null);
  }

  protected boolean isNull(IPropBackImage backimgInfo) {
    return (backimgInfo == null);
  }

  protected boolean isNull(IPropLine lineInfo) {
    return (lineInfo == null);
  }
}
