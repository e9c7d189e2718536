/*
 * Adapts chart property objects for line, background and back image into calls on its own
 * ViewPaintAWTShape and on the image painter of a PainterAWT. The constructor builds that shape
 * painter around the PainterAWT's PainterGraphics, so the pen and brush set here live in this
 * instance until the next stroke or fill applies them. Strokes are skipped while the line style is
 * None, and fills are skipped unless the adjusted back style is Normal. Paths arrive as point
 * vectors; fillPath adds their bounding box for the brush, and drawCurve strokes a
 * CatmullRomSpline through them.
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
import com.welnonor.clipreport.paint.ImagePainter;
import com.welnonor.clipreport.paint.PainterAWT;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class ViewPaintClipAWT2 {

  /**
   * The image painter is fetched once and cached. Shape drawing goes through a dedicated
   * ViewPaintAWTShape instead of through paintAWT on each call.
   */
  public ViewPaintClipAWT2(PainterAWT paintAWT) {
    this.paintAWT = paintAWT;
    paintAWTShape = new ViewPaintAWTShape(paintAWT.getPainterGraphics());
    paintImage = paintAWT.getImagePainter();
  }

  protected PainterAWT paintAWT;
  protected ViewPaintAWTShape paintAWTShape;
  private ImagePainter paintImage;

  protected void setPen(IPropLine lineInfo) {
    paintAWTShape.setPen(lineInfo.getStyle(), lineInfo.getWidth(), lineInfo.getColor());
  }

  protected void setPen(IPropLine lineInfo, int endCap, int lineJoin) {
    paintAWTShape.setPen(lineInfo.getStyle(), lineInfo.getWidth(), lineInfo.getColor(), endCap, lineJoin);
  }

  protected void resetPenStroke() {
    paintAWTShape.resetPenStroke();
  }

  protected void setBrush(IPropBackground bkgInfo) {
    BackStyleType backStyle = makeBackStyleType(bkgInfo);
    // Only the back style is adjusted before the call; colors, fill style and gradient pass
    // through unchanged.
    paintAWTShape.setBrush(backStyle, bkgInfo.getBackColor(), bkgInfo.getFillStyle(), bkgInfo.getFillColor(), bkgInfo.getGradientType(), bkgInfo.getGradientStartColor(), bkgInfo.getGradientEndColor());
  }

  protected void setImageOption(IPropBackImage backimgInfo) {
    // ImageDrawMethod is looked up from the property's draw-method value, while alignment is
    // always set to Middle and Center.
    paintImage.getOption().set(ImageDrawMethod.valueOf(backimgInfo.getDrawMethod().getValue()), HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center, 100, 0);
  }

  protected void drawImage(byte[] dataBinary, Rectangle rt) {
    paintImage.drawImage(dataBinary, rt);
  }

  protected void drawImage(String dataName, Rectangle rt) {
    paintImage.drawImage(dataName, rt);
  }

  protected void drawLine(Point ptFrom, Point ptTo) {
    paintAWTShape.drawLine(ptFrom, ptTo);
  }

  protected void drawCurve(float tension, Vector<Point> vtPoint) {
    // Coordinates become doubles for the spline, which builds a fresh Shape from the tension and
    // points; ViewPaintAWTShape strokes it only when the pen style is not None.
    int lCount = vtPoint.size();
    double[] arrPointX = new double[lCount];
    double[] arrPointY = new double[lCount];
    for (int x = 0; x < vtPoint.size(); x++) {
      Point pt = vtPoint.get(x);
      arrPointX[x] = pt.x;
      arrPointY[x] = pt.y;
    }

    CatmullRomSpline cr2 = new CatmullRomSpline(tension);
    cr2.setPoints(arrPointX, arrPointY);

    paintAWTShape.drawCurve(cr2.getShape());
  }

  protected void frameShape(ShapeType shapeType, int roundRate, Rectangle rt) {
    paintAWTShape.drawShape(shapeType, 0, rt);
  }

  protected void framePath(Vector<Point> vtPoint) {
    paintAWTShape.drawPolygon(vtPoint);
  }

  protected void fillShape(ShapeType shapeType, int roundRate, Rectangle rt) {
    paintAWTShape.fillShape(shapeType, 0, rt);
  }

  protected void fillPath(Vector<Point> vtPoint) {
    // The brush gets the path's bounding box as its rectangle. ViewPaintAWTShape then skips the
    // fill for fewer than three points or a non-Normal back style.
    paintAWTShape.fillPolygon(vtPoint, pointPathToRect(vtPoint).rectangle());
  }

  protected boolean isNull(IPropBackground bkgInfo) {
    return (bkgInfo == null);
  }

  protected boolean isNull(IPropBackImage backimgInfo) {
    return (backimgInfo == null);
  }

  protected boolean isNull(IPropLine lineInfo) {
    return (lineInfo == null);
  }

  /**
   * Transparent is promoted to Normal when a fill style or gradient is set, because
   * ViewPaintAWTShape fills only Normal backgrounds. Transparent with FillStyle.None and
   * GradientType.None stays Transparent, and any other style is returned as is.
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

  /**
   * The min/max box is seeded from the first point. For example, (5,5), (25,15), (15,-10) give
   * left 5, right 25, top -10 and bottom 15. With no points the box stays all zero, and
   * fillPolygon then draws nothing anyway.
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

}
