/*
 * Builds a two-color gradient paint and installs it on a Graphics2D. The caller first sets the
 * type and both colors with the setters, then calls init with the graphics and target rectangle.
 * init stores these and runs one helper, which derives points from the rectangle's edges, corners
 * or center and calls setPaint. Linear types use GradientPaint, while the radial types use
 * RadialGradientPaint with radius half the larger side. The paint stays on the graphics after init
 * returns.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.util.Size;
import java.awt.MultipleGradientPaint;
import java.awt.RadialGradientPaint;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

/**
 * 그래디언트 브러쉬 객체
 * 
 */
public class GradientBrush {
	private GradientType gradientType;
	private Color startColor;
	private Color endColor;
	private Graphics2D g2;
	private Rectangle area;
	private Size offset;

	/**
	 * 초기화
	 * 
	 * @param g
	 *            - Graphics
	 * @param area
	 *            - 그림이 그려질 영역
	 * @param offset
	 *            - 중앙좌표 offset
	 */
	public void init(Graphics g, Rectangle area, Size offset) {
		// The cast throws ClassCastException unless the caller passes a Graphics2D.
		g2 = (Graphics2D) g;
		this.area = area;
		this.offset = offset;
		// gradientType must be set before init, because switching on a null enum throws
		// NullPointerException.
		switch (gradientType) {
		case TopBottom:
			initTopBottom();
			break;
		case BottomTop:
			initBottomTop();
			break;
		case LeftRight:
			initLeftRight();
			break;
		case RightLeft:
			initRightLeft();
			break;
		case DiagonalF:
			initDiagonalF();
			break;
		case DiagonalB:
			initDiagonalB();
			break;
		case Radial:
			initRadial();
			break;
		case RadialIn:
			initRadialIn();
			break;
		// A type with no handler leaves the graphics' current paint unchanged.
		default:
			break;
		}
	}

	/**
	 * 초기화
	 * 
	 * @param g
	 *            - Graphics
	 * @param area
	 *            - 그림이 그려질 영역
	 */
	public void init(Graphics g, Rectangle area) {
		// A zero offset keeps the radial center exactly on the area's center.
		init(g, area, new Size(0, 0));
	}

	/** 위쪽 아래쪽 그라디언트 적용 */
	private void initTopBottom() {
		// Both points share the center x, so the gradient runs purely vertically. The center is
		// truncated to int, so x=0 with width=5 gives 2.
		Point startPoint = new Point((int) area.getCenterX(), area.y);
		Point endPoint = new Point((int) area.getCenterX(), area.y
				+ area.height);
		g2.setPaint(new GradientPaint(startPoint.x, startPoint.y, startColor,
				endPoint.x, endPoint.y, endColor));
	}

	/** 아래쪽 위쪽 그라디언트 적용 */
	private void initBottomTop() {
		Point startPoint = new Point((int) area.getCenterX(), area.y
				+ area.height);
		Point endPoint = new Point((int) area.getCenterX(), area.y);
		g2.setPaint(new GradientPaint(startPoint.x, startPoint.y, startColor,
				endPoint.x, endPoint.y, endColor));
	}

	/** 왼쪽 오른쪽 그라디언트 적용 */
	private void initLeftRight() {
		Point startPoint = new Point(area.x, (int) area.getCenterY());
		Point endPoint = new Point(area.x + area.width, (int) area.getCenterY());
		g2.setPaint(new GradientPaint(startPoint.x, startPoint.y, startColor,
				endPoint.x, endPoint.y, endColor));
	}

	/** 오른쪽 왼쪽 그라디언트 적용 */
	private void initRightLeft() {
		Point startPoint = new Point(area.x + area.width,
				(int) area.getCenterY());
		Point endPoint = new Point(area.x, (int) area.getCenterY());
		g2.setPaint(new GradientPaint(startPoint.x, startPoint.y, startColor,
				endPoint.x, endPoint.y, endColor));
	}

	/** 대각선 (\) 그라디언트 적용 */
	private void initDiagonalF() {
		// The gradient runs corner to corner, from top-left to bottom-right.
		Point startPoint = new Point(area.x, area.y);
		Point endPoint = new Point(area.x + area.width, area.y + area.height);
		g2.setPaint(new GradientPaint(startPoint.x, startPoint.y, startColor,
				endPoint.x, endPoint.y, endColor));
	}

	/** 대각선 (/) 그라디언트 적용 */
	private void initDiagonalB() {
		Point startPoint = new Point(area.x + area.width, area.y);
		Point endPoint = new Point(area.x, area.y + area.height);
		g2.setPaint(new GradientPaint(startPoint.x, startPoint.y, startColor,
				endPoint.x, endPoint.y, endColor));
	}

	/** 중앙 그라디언트 적용 */
	private void initRadial() {
		Point2D center = null;
		// The offset is applied, doubled, only when the graphics class name lacks "SVG". For
		// example, center (50,30) with offset (3,-2) becomes (56,26), while SVG graphics use the
		// plain center.
		if (-1 == g2.getClass().getName().indexOf("SVG")) {
			center = new Point2D.Float((float) area.getCenterX() + offset.getCX()
					* 2, (float) area.getCenterY() + offset.getCY() * 2);
		} else {
			center = new Point2D.Float((float) area.getCenterX(),
					(float) area.getCenterY());
		}
		// This is integer division before the float conversion, so width 101 with height 40 gives
		// radius 50, not 50.5.
		float radius = Math.max(area.width, area.height) / 2;
		// Fraction 0 puts the first color at the center and fraction 1 puts the second at the
		// radius. NO_CYCLE fills beyond the radius with the last color.
		float[] dist = { 0.0f, 1.0f };
		Color[] colors = { startColor, endColor };
		g2.setPaint(new RadialGradientPaint(center, radius, dist, colors,
				MultipleGradientPaint.CycleMethod.NO_CYCLE));
	}

	/** 중앙-외곽 그라디언트 적용 */
	private void initRadialIn() {
		Point2D center = null;
		if (-1 == g2.getClass().getName().indexOf("SVG")) {
			center = new Point2D.Float((float) area.getCenterX() + offset.getCX()
					* 2, (float) area.getCenterY() + offset.getCY() * 2);
		} else {
			center = new Point2D.Float((float) area.getCenterX(),
					(float) area.getCenterY());
		}
		float radius = Math.max(area.width, area.height) / 2;
		float[] dist = { 0.0f, 1.0f };
		// The colors are swapped relative to initRadial, so endColor sits at the center and
		// startColor at the rim.
		Color[] colors = { endColor, startColor };
		g2.setPaint(new RadialGradientPaint(center, radius, dist, colors,
				MultipleGradientPaint.CycleMethod.NO_CYCLE));
	}

	/** 그라디언트 타입 반환 */
	public GradientType getGradientType() {
		return gradientType;
	}

	/** 그라디언트 타입 설정 */
	public void setGradientType(GradientType gradientType) {
		this.gradientType = gradientType;
	}

	/** 시작컬러 반환 */
	public Color getStartColor() {
		return startColor;
	}

	/** 시작컬러 설정 */
	public void setStartColor(Color startColor) {
		this.startColor = startColor;
	}

	/** 종료컬러 반환 */
	public Color getEndColor() {
		return endColor;
	}

	/** 종료컬러 설정 */
	public void setEndColor(Color endColor) {
		this.endColor = endColor;
	}
}
