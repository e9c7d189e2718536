/*
 * Paints one bar as a flat rectangle, or in 3D as a box made of a front face, a side face and a
 * roof. draw3D first derives a back face by shifting the bar space by an offset from depth and
 * angle, then a gradient box covering both faces. It then strokes hidden back edges, fills side,
 * roof and front, and finally strokes the visible edges, so later steps paint over earlier ones.
 * Angles up to 90 put the side face and its edges on the right, larger angles on the left. Alpha,
 * pen and brush are set on the shared graphics before each step, and alpha is reverted after it.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.color.ColorCorrection;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.rect.RectAdjust;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class ViewPaintAWTBarRectangle {
	protected ViewPaintAWTBarParam param;

	public ViewPaintAWTBarRectangle(ViewPaintAWTBarParam drawParam) {
		param = drawParam;
	}

	public void draw(boolean is3DChart) {

		if (is3DChart) {
			draw3D();
		} else {
			draw2D();
		}
	}

	protected void draw2D() {
		param.paintShape.drawShape(param.propBackground, param.propLine, param.barSpace, ShapeType.Rectangle);
	}

	/** [ 3D 제작 ] */
	protected void draw3D() {
		// The back space must come first, because the gradient box takes its top and sides from
		// it.
		calculateBackSpace();
		calculateGradientSpace();

		// Hidden edges are stroked before any fill so opaque faces cover them; with a translucent
		// background alpha they can show through the faces.
		drawInvisibleLine();

		// 측면을 채운다
		fillSide();

		// 지붕 채우기
		fillRoof();

		// 전면 채우기
		fillFront();

		// 보이는 3D 테두리 그리기
		drawVisibleLine();
	}

	/** [ 보조 영역 계산 ] */
	protected CRect back3DSpace;

	private void calculateBackSpace() {
		double depth = param.depth;
		double angle = param.angle;
		CRect barSpace = param.barSpace;

		CDoubleSize offset3D = Trigonometry.cosSin(depth, angle);

		back3DSpace = new CRect(barSpace);
		// A new CRect is shifted with RectAdjust.move by the offset width and the negated offset
		// height, so param.barSpace itself is not moved.
		RectAdjust.move(back3DSpace, (int) offset3D.width, (int) -offset3D.height);
	}

	protected CRect barGradientSpace;

	private void calculateGradientSpace() {
		CRect barSpace = param.barSpace;

		// The box bounds both faces so side and roof share one gradient. With bar (10,100,110,200)
		// and back face (30,90,130,190) it becomes (10,90,130,200); min and max keep it right when
		// the back face lies left of the front.
		barGradientSpace = new CRect();

		// 왼쪽은 두 면 중 더 왼쪽 기준
		barGradientSpace.left = Math.min(barSpace.left, back3DSpace.left);

		// 위는 뒷면 기준
		barGradientSpace.top = back3DSpace.top;

		// 오른쪽은 두 면 중 더 오른쪽 기준
		barGradientSpace.right = Math.max(barSpace.right, back3DSpace.right);

		// 바닥은 앞면 기준
		barGradientSpace.bottom = barSpace.bottom;
	}

	/** [ 비가시선 그리기 ] */
	private void drawInvisibleLine() {
		IPropLine propLine = param.propLine;

		// 외곽선 출력을 하지 않을 경우 pen을 만들 필요 없음
		if (isNull(propLine)) {
			return;
		}

		setAlpha(param.propLine.getAlpha());
		setPen(propLine.getStyle(), propLine.getWidth(), propLine.getColor());

		double angle = param.angle;
		CRect barSpace = param.barSpace;

		// These three edges meet at the back face's hidden bottom corner: the left corner for
		// angles up to 90, where the side face is on the right, and the right corner otherwise.
		if (angle <= 90.0) {
			drawLine(back3DSpace.left, back3DSpace.top, back3DSpace.left, back3DSpace.bottom);
			drawLine(barSpace.left, barSpace.bottom, back3DSpace.left, back3DSpace.bottom);
			drawLine(back3DSpace.right, back3DSpace.bottom, back3DSpace.left, back3DSpace.bottom);
		} else {
			drawLine(back3DSpace.right, back3DSpace.top, back3DSpace.right, back3DSpace.bottom);
			drawLine(barSpace.right, barSpace.bottom, back3DSpace.right, back3DSpace.bottom);
			drawLine(back3DSpace.left, back3DSpace.bottom, back3DSpace.right, back3DSpace.bottom);
		}

		revertTransparentcy();
	}

	/** [ 측면을 채운다 ] */
	private void fillSide() {
		fillSideOrRoof(makeSidePath());
	}

	// 지붕이나 측면을 채운다
	private void fillSideOrRoof(Vector<Point> path) {
		IPropBackground propBackground = param.propBackground;

		if (isNull(propBackground)) {
			return;
		}

		int backColor = propBackground.getBackColor();
		int fillColor = propBackground.getFillColor();
		int gradientStartColor = propBackground.getGradientStartColor();
		int gradientEndColor = propBackground.getGradientEndColor();

		// 측면 밝기
		float sideLightness = param.sideLightness;

		// A side lightness of zero leaves the colours as they are; any other value corrects all
		// four colours through ColorCorrection.bright, and the roof gets the same correction as
		// the side.
		if (sideLightness != 0.0) {
			backColor = colorCorrection(propBackground.getBackColor(), sideLightness);
			fillColor = colorCorrection(propBackground.getFillColor(), sideLightness);
			gradientStartColor = colorCorrection(propBackground.getGradientStartColor(), sideLightness);
			gradientEndColor = colorCorrection(propBackground.getGradientEndColor(), sideLightness);
		}

		// 그라데이션 시작 밝기 적용
		if (propBackground.getGradientStartLightness() != 0.0) {
			gradientStartColor = colorCorrection(gradientStartColor, propBackground.getGradientStartLightness());
		}

		// 그라데이션 끝 밝기 적용
		if (propBackground.getGradientEndLightness() != 0.0) {
			gradientEndColor = colorCorrection(gradientEndColor, propBackground.getGradientEndLightness());
		}

		// 투명도 설정
		setAlpha(propBackground.getAlpha());

		// 브러시 설정
		setBrush(propBackground.getBackStyle(), backColor, propBackground.getFillStyle(), fillColor,
				propBackground.getGradientType(), gradientStartColor, gradientEndColor);

		// The gradient is laid over barGradientSpace rather than the polygon's own bounds, so side
		// and roof colours line up across the whole bar.
		fillPolygon(path, barGradientSpace.rectangle());

		revertTransparentcy();
	}

	private Vector<Point> makeSidePath() {
		double angle = param.angle;
		CRect barSpace = param.barSpace;

		Vector<Point> pointList = new Vector<Point>();

		// The side quad joins front and back edges on the right for angles up to 90 and on the
		// left otherwise, matching the side chosen in drawInvisibleLine and drawSideLine.
		if (angle <= 90.0) {
			pointList.add(new Point(barSpace.right, barSpace.top));

			pointList.add(new Point(back3DSpace.right, back3DSpace.top));

			pointList.add(new Point(back3DSpace.right, back3DSpace.bottom));

			pointList.add(new Point(barSpace.right, barSpace.bottom));
		} else {
			pointList.add(new Point(back3DSpace.left, back3DSpace.top));

			pointList.add(new Point(barSpace.left, barSpace.top));

			pointList.add(new Point(barSpace.left, barSpace.bottom));

			pointList.add(new Point(back3DSpace.left, back3DSpace.bottom));
		}

		return pointList;
	}

	/** [ 지붕을 채운다 ] */
	private void fillRoof() {
		fillSideOrRoof(makeRoofPath());
	}

	private Vector<Point> makeRoofPath() {
		CRect barSpace = param.barSpace;

		Vector<Point> pointList = new Vector<Point>();

		// The roof runs back-left, back-right, front-right, front-left across the two top edges
		// and fits any angle, so it needs no branch.
		pointList.add(new Point(back3DSpace.left, back3DSpace.top));

		pointList.add(new Point(back3DSpace.right, back3DSpace.top));

		pointList.add(new Point(barSpace.right, barSpace.top));

		pointList.add(new Point(barSpace.left, barSpace.top));

		return pointList;
	}

	/** [ 전면 칠하기 ] */
	private void fillFront() {
		fillFront(makeFrontPath());
	}

	// 측면이나 지붕과 달리 측면 밝기를 적용하지 않는다
	private void fillFront(Vector<Point> path) {
		IPropBackground prop = param.propBackground;
		CRect barSpace = param.barSpace;

		if (isNull(prop)) {
			return;
		}

		// Lightness is applied here without a zero check and without the side lightness; the back
		// and fill colours are used unchanged.
		int gradientStartColor = colorCorrection(prop.getGradientStartColor(), prop.getGradientStartLightness());
		int gradientEndColor = colorCorrection(prop.getGradientEndColor(), prop.getGradientEndLightness());

		setAlpha(prop.getAlpha());

		setBrush(prop.getBackStyle(), prop.getBackColor(),
				prop.getFillStyle(), prop.getFillColor(),
				prop.getGradientType(), gradientStartColor, gradientEndColor);

		// The front face's gradient spans only the bar space, unlike side and roof.
		fillPolygon(path, barSpace.rectangle());

		revertTransparentcy();
	}

	// 전면 경로
	private Vector<Point> makeFrontPath() {
		CRect barSpace = param.barSpace;

		Vector<Point> pointList = new Vector<Point>();

		pointList.add(new Point(barSpace.left, barSpace.top));

		pointList.add(new Point(barSpace.right, barSpace.top));

		pointList.add(new Point(barSpace.right, barSpace.bottom));

		pointList.add(new Point(barSpace.left, barSpace.bottom));

		return pointList;
	}

	/** [ 3D 테두리 그리기 ] */
	private void drawVisibleLine() {
		IPropLine prop = param.propLine;

		// 테두리를 설정하지 않으면 펜을 만들 필요가 없기 때문에 return
		if (isNull(prop)) {
			return;
		}

		setAlpha(prop.getAlpha());
		setPen(prop.getStyle(), prop.getWidth(), prop.getColor());

		drawRoofLine();
		drawSideLine();
		drawFloorLine();

		revertTransparentcy();
	}

	private void drawRoofLine() {
		CRect barSpace = param.barSpace;

		drawLine(back3DSpace.left, back3DSpace.top, back3DSpace.right, back3DSpace.top);
		drawLine(back3DSpace.right, back3DSpace.top, barSpace.right, barSpace.top);
		drawLine(barSpace.right, barSpace.top, barSpace.left, barSpace.top);
		drawLine(barSpace.left, barSpace.top, back3DSpace.left, back3DSpace.top);
	}

	private void drawSideLine() {
		double angle = param.angle;
		CRect barSpace = param.barSpace;

		// For angles up to 90 the back-right edge is visible and for larger angles the back-left
		// one; both front verticals are drawn in either case.
		if (angle <= 90.0) {
			drawLine(barSpace.left, barSpace.top, barSpace.left, barSpace.bottom);
			drawLine(barSpace.right, barSpace.top, barSpace.right, barSpace.bottom);
			drawLine(back3DSpace.right, back3DSpace.top, back3DSpace.right, back3DSpace.bottom);
		} else {
			drawLine(back3DSpace.left, back3DSpace.top, back3DSpace.left, back3DSpace.bottom);
			drawLine(barSpace.left, barSpace.top, barSpace.left, barSpace.bottom);
			drawLine(barSpace.right, barSpace.top, barSpace.right, barSpace.bottom);
		}
	}

	private void drawFloorLine() {
		double angle = param.angle;
		CRect barSpace = param.barSpace;

		// The floor shows the front bottom edge plus the depth edge on the same side as the side
		// face.
		if (angle <= 90.0) {
			drawLine(barSpace.left, barSpace.bottom, barSpace.right, barSpace.bottom);
			drawLine(barSpace.right, barSpace.bottom, back3DSpace.right, back3DSpace.bottom);
		} else {
			drawLine(back3DSpace.left, back3DSpace.bottom, barSpace.left, barSpace.bottom);
			drawLine(barSpace.left, barSpace.bottom, barSpace.right, barSpace.bottom);
		}
	}

	/** [ Private 보조 도구] */
	private void setAlpha(float alpha) {
		// Every setAlpha in this class comes after its method's null check and is matched by
		// revertTransparentcy at the method's end, so an early return leaves alpha untouched.
		param.paintGraphics.setAlpha(alpha);
	}

	private void revertTransparentcy() {
		param.paintGraphics.revertTransparentcy();
	}

	private int colorCorrection(int color, float lightness) {
		return ColorCorrection.bright(color, lightness);
	}

	private void setBrush(
			BackStyleType backStyle, int backColor,
			FillStyle fillStyle, int fillColor,
			GradientType gradientType, int gradientColor1, int gradientColor2) {

		// Brush and pen are set on the shape painter reached through paintAWT and stay set for the
		// fill or line calls that follow.
		param.paintGraphics.paintAWT.getShapePainter().setBrush(
				backStyle, backColor, fillStyle, fillColor,
				gradientType, gradientColor1, gradientColor2);
	}

	private void setPen(LineStyle style, LineWidth width, int color) {
		param.paintGraphics.paintAWT.getShapePainter().setPen(style, width, color);
	}

	private void drawLine(int x1, int y1, int x2, int y2) {
		param.paintGraphics.paintAWT.getShapePainter().drawLine(x1, y1, x2, y2);
	}

	private void fillPolygon(Vector<Point> pointList, Rectangle rectGradient) {
		param.paintGraphics.paintAWT.getShapePainter().fillPolygon(pointList, rectGradient);
	}

	private boolean isNull(Object obj) {

		if (obj == null) {
			return true;
		}
		return false;
	}
}
