/*
 * Draws smooth lines and filled bands through Catmull-Rom splines built from integer points. Every
 * stroke is wrapped by setAlpha and setPen before and by resetPenStroke and revertTransparency
 * after, so the graphics state is restored for the next caller. Fills go through PaintShape, and
 * drawShape here ignores its point, direction and duration arguments.
 */
package com.welnonor.clipreport.chart.view.paint.awt.shape;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.curve.CatmullRomSpline;

import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class PaintCurve {

	protected ChartGraphics paintGraphics;
	protected PaintShape paintShape;

	public PaintCurve(PaintShape paintShape) {
		this.paintShape = paintShape;
		paintGraphics = paintShape.paintGraphics;
	}

	/**
	 * @param vtPoint
	 *            요소가 2개 이상이 아니면 그려지지 않는다.
	 **/

	public void drawCurve(IPropLine propLine, float tension, Vector<Point> vtPoint, int direct, double dur) {

		// A null line or fewer than two points draws nothing and leaves the graphics state
		// untouched.
		if (isNull(propLine)) {
			return;
		}

		if (vtPoint.size() < 2) {
			return;
		}

		setAlpha(propLine.getAlpha());
		setPen(propLine, 1, 1);
		CatmullRomSpline spline = this.createSpline(vtPoint, tension, false);
		drawShape(spline.getShape(), vtPoint, direct, dur);
		resetPenStroke();
		revertTransparency();
	}

	public CatmullRomSpline createSpline(Vector<Point> vtPoint, float tension, boolean connect) {

		// The spline receives a new list rather than the caller's vector.
		List<Point2D> points = new Vector<Point2D>(vtPoint);
		CatmullRomSpline spline = new CatmullRomSpline(tension, connect);
		spline.setPoints(points);

		return spline;
	}

	protected void setAlpha(int alpha) {

		paintGraphics.setAlpha(alpha);
	}

	protected void setPen(IPropLine propLine, int capRound, int capRound2) {

		paintGraphics.setPen(propLine, capRound, capRound2);
	}

	protected void drawShape(Shape shape, Vector<Point> vtPoint, int direct, double dur) {

		paintGraphics.drawShape(shape);
	}

	protected void resetPenStroke() {

		paintGraphics.resetPenStroke();
	}

	protected void revertTransparency() {

		paintGraphics.revertTransparency();
	}

	protected boolean isNull(IPropLine lineInfo) {

		if (lineInfo == null) {
			return true;
		}
		return false;
	}

	protected boolean isNull(IPropBackground backgroundInfo) {

		if (backgroundInfo == null) {
			return true;
		}
		return false;
	}

	// /////////////////////////////////////////////////////////////////////////
	// CurveArea
	// /////////////////////////////////////////////////////////////////////////
	public void drawCurveArea(IPropBackground propBackground, IPropLine propLine, Vector<Point> top, float topTension, Vector<Point> bottom, float bottomTension, boolean isOnlyTopLine, int direct,
			double dur) {

		// Reverses the caller's bottom vector in place, so the outline runs forward along the top
		// and backward along the bottom. For top A,B,C and bottom D,E,F the outline is A..C, then
		// C to F, then F..D, and closePath returns to A. Both vectors must be non-empty, because
		// their ends are read directly.
		Collections.reverse(bottom);
		CatmullRomSpline shapeTop = this.createSpline(top, topTension, true);
		CatmullRomSpline shapeBottom = this.createSpline(bottom, bottomTension, true);
		GeneralPath shapeArea = new GeneralPath();

		// Curve시작점과 끝점을 Line으로 연결한다.
		Line2D.Float lineFront = new Line2D.Float(top.get(top.size() - 1), bottom.get(0));
		shapeArea.append(shapeTop.getShape(), true);
		shapeArea.append(lineFront, true);
		shapeArea.append(shapeBottom.getShape(), true);
		shapeArea.closePath();

		// Fill vertices are the top points followed by the reversed bottom points.
		Vector<Point> area = new Vector<Point>();
		area.addAll(top);
		area.addAll(bottom);

		paintShape.drawFillPath(propBackground, shapeArea, area);

		// The fill is always drawn; only the stroke needs a non-null line.
		if (isNull(propLine)) {
			return;
		}

		// Strokes either the top curve alone or the whole closed outline.
		if (isOnlyTopLine) {
			setAlpha(propLine.getAlpha());
			setPen(propLine, 1, 1);
			paintGraphics.drawShape(shapeTop.getShape());
			resetPenStroke();
			revertTransparency();
		}
		else {
			setAlpha(propLine.getAlpha());
			setPen(propLine, 1, 1);
			paintGraphics.drawShape(shapeArea);
			resetPenStroke();
			revertTransparency();
		}
	}
}
