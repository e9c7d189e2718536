/*
 * Paints one bar as a cylinder in 3D charts or as a plain rectangle otherwise. draw3D fills the
 * fields in a fixed order. It computes a back offset from depth and angle, then the front, back
 * and middle boxes. Then, chosen by bar direction, it builds two end-ellipse boxes, a body outline
 * and a gradient box. The bottom ellipse, the body and the top ellipse are then painted in that
 * order through the param's PaintShape.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.rect.RectAdjust;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public class ViewPaintAWTBarCylinder {

	private ViewPaintAWTBarParam param;

	public ViewPaintAWTBarCylinder(ViewPaintAWTBarParam param) {
		this.param = param;
	}

	public void draw(boolean is3DChart) {

		if (is3DChart) {
			draw3D();
		} else {
			draw2D();
		}
	}

	private void draw2D() {
		param.paintShape.drawShape(param.propBackground, param.propLine, param.barSpace, ShapeType.Rectangle);
	}

	/** 3D 방향으로 그리기 */
	private void draw3D() {
		// The offset must be measured first and the front box before the back and middle boxes,
		// since both are built from the front box and shifted by the offset; preparePaintInfo then
		// reads all four.
		measureBackOffset();
		measureFrontSpace();
		measureBackSpace();
		measureMidSpace();

		preparePaintInfo();

		paintBottom();
		paintFront();
		paintTop();
	}

	/** 앞면 영역 계산 */
	private CRect frontSpace;

	private void measureFrontSpace() {
		// Refers to the same CRect object as param.barSpace, not a copy.
		frontSpace = param.barSpace;
	}

	/** 뒤 거리 계산 */
	private CDoubleSize backOffset;

	private void measureBackOffset() {
		double depth = param.depth; // 깊이
		double angle = param.angle; // 각도
		backOffset = Trigonometry.cosSin(depth, angle);
	}

	/** 뒷면 영역 계산 */
	private CRect backSpace;

	private void measureBackSpace() {
		backSpace = new CRect(frontSpace);
		RectAdjust.move(backSpace, (int) backOffset.width, (int) -backOffset.height);
	}

	/** 중간 영역 계산 */
	private CRect midSpace;

	private void measureMidSpace() {
		midSpace = new CRect(frontSpace);
		// The int cast binds before the division, so each value is truncated and then halved with
		// integer division: a width of 7.8 gives 7 then 3, a height of 5.6 gives -5 then -2.
		RectAdjust.move(midSpace, (int) backOffset.width / 2, (int) -backOffset.height / 2);
	}

	/** 방향에 대한 페인트 정보를 준비한다 */
	private CRect bottomSpace;
	private CRect topSpace;
	private GeneralPath frontPath;
	private Rectangle gradientSpace;

	private void preparePaintInfo() {
		switch (RectDirect.valueOf((short) param.direct)) {
		case LeftToRight:
		case RightToLeft:
			preparePaintInfoHorizontal();
			break;

		case TopToBottom:
		case BottomToTop:
			preparePaintInfoVertical();
			break;
		}
	}

	/** 수평 방향에 대한 페인트 정보를 준비한다 */
	private void preparePaintInfoHorizontal() {
		bottomSpace = new CRect();
		bottomSpace.left = frontSpace.left;
		// For a horizontal bar the bottom ellipse sits at the left end, as wide as the offset and
		// as tall as the bar, raised by half the offset height. With front (10,100,110,130) and
		// offset 20 by 10, the back box is (30,90,130,120) and this box is (10,95,30,125).
		bottomSpace.top = (int) (frontSpace.top - backOffset.height / 2.0);
		bottomSpace.right = backSpace.left;
		bottomSpace.bottom = (int) (frontSpace.bottom - backOffset.height / 2.0);

		topSpace = new CRect(bottomSpace);
		topSpace.left = frontSpace.right;
		topSpace.right = backSpace.right;

		frontPath = makeFrontPath(90.0);
		gradientSpace = union(bottomSpace, midSpace).rectangle();
	}

	/** 수직 방향에 대한 페인트 정보를 준비한다 */
	private void preparePaintInfoVertical() {
		bottomSpace = new CRect();
		bottomSpace.left = (int) (frontSpace.left + backOffset.width / 2.0);
		bottomSpace.top = backSpace.bottom;
		bottomSpace.right = (int) (frontSpace.right + backOffset.width / 2.0);
		bottomSpace.bottom = frontSpace.bottom;

		topSpace = new CRect(bottomSpace);
		topSpace.top = backSpace.top;
		topSpace.bottom = frontSpace.top;

		frontPath = makeFrontPath(180.0);
		gradientSpace = union(bottomSpace, midSpace).rectangle();
	}

	/** 측면 경로 제작 */
	private GeneralPath makeFrontPath(double bottomStart) {
		final double bottomExtent = 180.0;
		final double topStart = bottomStart + bottomExtent;
		final double topExtent = -180.0;

		GeneralPath path = new GeneralPath();

		// Arc2D angles start at three o'clock and run counterclockwise on screen. With start 90
		// the bottom arc traces the left half of the left ellipse, and the top arc (from 270,
		// extent -180) the left half of the right ellipse. With start 180 both arcs trace the
		// lower halves of the vertical ellipses.
		Arc2D.Double bottomArc = new Arc2D.Double(
				bottomSpace.left, bottomSpace.top, bottomSpace.width(), bottomSpace.height(),
				bottomStart, bottomExtent, Arc2D.OPEN);
		Arc2D.Double topArc = new Arc2D.Double(
				topSpace.left, topSpace.top, topSpace.width(), topSpace.height(),
				topStart, topExtent, Arc2D.OPEN);

		Line2D.Double lineRight = new Line2D.Double(
				bottomArc.getEndPoint(), topArc.getStartPoint());

		path.append(bottomArc, true);
		path.append(lineRight, true);
		path.append(topArc, true);
		path.closePath();

		return path;
	}

	/** 바닥원 그리기 */
	private void paintBottom() {
		param.paintShape.drawShape(param.propBackground, param.propLine, bottomSpace, ShapeType.Ellipse);
	}

	/** 앞면 그리기 */
	private void paintFront() {
		param.paintShape.drawPath(param.propBackground, param.propLine, frontPath, gradientSpace);
	}

	/** 천장원 그리기 */
	private void paintTop() {
		// The top ellipse is painted last so it covers the inner half-arc of the body path.
		param.paintShape.drawShape(param.propBackground, param.propLine, topSpace, ShapeType.Ellipse);
	}

	public CRect union(CRect target, CRect equalRect) {

		Rectangle unionRect = new Rectangle();
		Rectangle.union(equalRect.rectangle(), target.rectangle(), unionRect);

		return new CRect(unionRect);
	}

}
