/*
 * Draws one chart marker at a point. A square of about pointSize is built around the point, and
 * the style decides how to paint it: rectangle and ellipse go to PaintShape.drawShape, triangles
 * and diamond go to PaintShapePolygon, crosses are drawn as two line segments, and the star is a
 * ten-point path computed here from chord intersections.
 */
package com.welnonor.clipreport.chart.view.paint.awt.shape;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Point;
import java.util.Vector;

public class PaintPoint {

	private PaintShape paintShape;
	private PaintShapePolygon paintShapePolygon;

	public PaintPoint(PaintShape paintShape,
			PaintShapePolygon paintShapePolygon) {
		this.paintShape = paintShape;
		this.paintShapePolygon = paintShapePolygon;
	}

	public void drawPoint(IPropBackground background, IPropLine line,
			SeriesPointShapeStyle pointShape, int pointSize, Point point) {
		// A size below 2 gives a null rectangle, and then nothing is drawn.
		CRect rect = makePointRect(new CPoint(point), pointSize);
		if (rect == null) {
			return;
		}

		switch (pointShape) {
		case Square: {
			drawShape(background, line, rect, ShapeType.Rectangle);
			break;
		}
		case Circle: {
			drawShape(background, line, rect, ShapeType.Ellipse);
			break;
		}
		// The four triangles differ only in the start angle passed to the polygon painter (90,
		// 270, 180, 0) with a slice count of 3; Diamond uses 0 and 4.
		case Triangle: {
			drawPolygon(background, line, rect, 90, 3);
			break;
		}
		case DownTriangle: {
			drawPolygon(background, line, rect, 270, 3);
			break;
		}
		case LeftTriangle: {
			drawPolygon(background, line, rect, 180, 3);
			break;
		}
		case RightTriangle: {
			drawPolygon(background, line, rect, 0, 3);
			break;
		}
		case Cross: {
			drawCross(line, rect);
			break;
		}
		case DiagonalCross: {
			drawDiagonalCross(line, rect);
			break;
		}
		case Star: {
			drawStar(background, line, rect);
			break;
		}
		case Diamond: {
			drawPolygon(background, line, rect, 0, 4);
			break;
		}
		// Styles not listed here draw nothing.
		default: {
			break;
		}
		}
	}

	private CRect makePointRect(CPoint point, int pointSize) {
		if (pointSize < 2) {
			return null;
		}
		// Integer halving, so sizes 6 and 7 both inflate by 3.
		return new CRect(point).inflate(pointSize / 2);
	}

	/**
	 * Crosses use only the line property; the background is not passed on.
	 */
	private void drawCross(IPropLine line, CRect rect) {
		drawLine(line, rect.centerTop(), rect.centerBottom());
		drawLine(line, rect.leftMid(), rect.rightMid());
	}

	private void drawDiagonalCross(IPropLine line, CRect rect) {
		drawLine(line, rect.leftTop(), rect.rightBottom());
		drawLine(line, rect.rightTop(), rect.leftBottom());
	}

	private void drawStar(IPropBackground propBackground, IPropLine propLine,
			CRect rect) {
		Vector<Point> vtPoint = makeStarPoints(rect);
		drawPath(propBackground, propLine, vtPoint);
	}

	private Vector<Point> makeStarPoints(CRect rect) {
		// The five outer tips are points on an ellipse built from a copy of the marker rectangle,
		// at angles 72 degrees apart.
		Ellipse ellipse = new Ellipse(rect.copy());
		Point star270 = ellipse.point(90.0).point();
		Point star342 = ellipse.point(18.0).point();
		Point star054 = ellipse.point(306.0).point();
		Point star126 = ellipse.point(234.0).point();
		Point star198 = ellipse.point(162.0).point();

		// Each inner vertex is where two chords between non-adjacent tips cross; star198 is the
		// fallback when a pair does not cross.
		Point star018 = intersectLine(star270, star054, star342, star126, star198);
		Point star090 = intersectLine(star342, star126, star198, star054, star198);
		Point star162 = intersectLine(star198, star054, star270, star126, star198);
		Point star234 = intersectLine(star270, star126, star198, star342, star198);
		Point star306 = intersectLine(star198, star342, star270, star054, star198);

		// Inner and outer vertices alternate, giving the ten points of the star outline in order.
		Vector<Point> pointList = new Vector<Point>();

		pointList.add(star018);
		pointList.add(star054);
		pointList.add(star090);
		pointList.add(star126);
		pointList.add(star162);
		pointList.add(star198);
		pointList.add(star234);
		pointList.add(star270);
		pointList.add(star306);
		pointList.add(star342);

		return pointList;
	}

	private Point intersectLine(Point AP1, Point AP2, Point BP1, Point BP2, Point IP) {
		// Cross-product denominator of the two segment directions; zero means the segments are
		// parallel, so IP is returned.
		double under= (BP2.y-BP1.y)*(AP2.x-AP1.x) - (BP2.x-BP1.x)*(AP2.y-AP1.y);

		if( under==0 ) return IP;

		double _t = (BP2.x-BP1.x)*(AP1.y-BP1.y) - (BP2.y-BP1.y)*(AP1.x-BP1.x);
		double _s = (AP2.x-AP1.x)*(AP1.y-BP1.y) - (AP2.y-AP1.y)*(AP1.x-BP1.x);

		// For A from (0,0) to (10,10) and B from (0,10) to (10,0), under is -200 and _t and _s are
		// -100, so t and s are 0.5 and the result is (5,5). A t or s outside 0..1 means the lines
		// meet beyond a segment end, and IP is returned.
		double t = _t/under;
		double s = _s/under;

		if( t<0 || t>1 || s<0 || s>1 ) return IP;
		if( _t==0 && _s==0 ) return IP;

		Point RP = new Point();
		RP.x = (int) (AP1.x +t*(AP2.x-AP1.x));
		RP.y = (int) (AP1.y +t*(AP2.y-AP1.y));

		return RP;
	}

	private void drawLine(IPropLine line, CPoint start, CPoint end) {
		paintShape.drawLine(line, start.point(), end.point());
	}

	private void drawPolygon(IPropBackground background, IPropLine line,
			CRect rect, int startAngle, int slice) {
		paintShapePolygon
				.drawPolygon(background, line, rect, startAngle, slice);
	}

	private void drawShape(IPropBackground background, IPropLine line,
			CRect rect, ShapeType shapeType) {
		paintShape.drawShape(background, line, rect, shapeType);
	}

	private void drawPath(IPropBackground propBackground, IPropLine propLine,
			Vector<Point> vtPoint) {
		paintShape.drawPath(propBackground, propLine, vtPoint);
	}
}
