/*
 * Paints one bar either as a flat rectangle or as a 3D box whose back face is the bar rectangle
 * shifted by a depth/angle offset. All drawing goes through the shared chart graphics, in layers:
 * hidden edges, side and roof, front face, then visible edges. The angle decides the layout. At 90
 * or less the side face sits on the right and the hidden back corner on the left; above 90 they
 * swap. Each group sets alpha and a pen or brush first and calls revertTransparency afterwards.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.view.common.color.ColorCorrection;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.common.enums.ShapeType;

import java.awt.Point;
import java.util.Vector;

public class PaintBarRectangle {

	protected PaintBarParam param;

	public PaintBarRectangle(PaintBarParam param) {
		this.param = param;
	}

	public void draw(boolean enable3D) {
		if (enable3D) {
			// Hidden edges are drawn first so the faces filled after them paint over them, and
			// visible edges come last so outlines stay on top.
			draw3D();
		} else {
			draw2D();
		}
	}

	// 2D
	protected void draw2D() {
		param.paintShape.drawShape(param.propBackground, param.propLine, param.barSpace, ShapeType.Rectangle);
	}

	// 3D
	protected void draw3D() {
		// 뒷면공간
		CRect back3DSpace = back3DSpace(param.barSpace, param.depth, param.angle);

		// 보이지 않는 선
		drawInvisibleLine(param.propLine, param.barSpace, back3DSpace, param.angle);

		// 옆면과 윗면
		fillSideRoof(param.propBackground, param.barSpace, back3DSpace, param.angle, param.sideLightness);

		// 앞면
		fillFront(param.propBackground, param.barSpace);

		// 보이는 선
		drawVisibleLine(param.propLine, param.barSpace, back3DSpace, param.angle);
	}
	
	// 뒷면 공간
	private CRect back3DSpace(CRect barSpace, double depth, double angle) {
		// The back face is barSpace.copy() moved by the offset's width horizontally and its
		// negated height vertically. Both parts are truncated to int, so an offset of (7.8, 5.6)
		// shifts by 7 and -5.
		CDoubleSize offset3D = Trigonometry.cosSin(depth, angle);
		return barSpace.copy().move((int)offset3D.width, (int)-offset3D.height);
	}

	// 옆면 & 윗면
	private void fillSideRoof(IPropBackground propBackground, CRect barSpace, CRect back3DSpace, double angle, float sideLightness) {
		// A null background leaves side and roof unfilled, while the edges are still drawn.
		if(isNull(propBackground)) { return; }//배경이 없어도 종료
		// Side and roof share one gradient box, the union of the front and back rectangles, so the
		// gradient runs across the whole box.
		CRect gradientSpace = gradientSpace(barSpace, back3DSpace);//그라디언트 영역을 구하고
		IPropBackground sideBrush = createSideBrush(propBackground, sideLightness);//새로운 브러쉬를 만든다 
		this.fillSide(sideBrush, barSpace, back3DSpace, gradientSpace, angle);//옆면을 채워넣는다
		this.fillRoof(sideBrush, barSpace, back3DSpace, gradientSpace);//윗면을 채워 넣는다 
	}
	
	//옆면과 윗면의 그라디언트 영역 
	private CRect gradientSpace(CRect barSpace,CRect back3DSpace) {		
		return barSpace.union(back3DSpace);
	}
	//옆면과 윗면에 채워넣을 브러쉬 
	private IPropBackground createSideBrush(IPropBackground propBackground, float sideLightness) {
		//브러쉬 색 구하기 
		int backColor = propBackground.getBackColor();
		int fillColor = propBackground.getFillColor();
		int gradientStartColor = propBackground.getGradientStartColor();
		int gradientEndColor = propBackground.getGradientEndColor();
		
		// A sideLightness of exactly zero keeps the original four colors; any other value corrects
		// all four through ColorCorrection.bright.
		if (sideLightness != 0) {
			backColor = this.colorCorrection(propBackground.getBackColor(), sideLightness);
			fillColor = this.colorCorrection(propBackground.getFillColor(), sideLightness);
			gradientStartColor = this.colorCorrection(propBackground.getGradientStartColor(), sideLightness);
			gradientEndColor = this.colorCorrection(propBackground.getGradientEndColor(), sideLightness);
		}
		// Gradient lightness is applied on top of the side correction, so with both set a gradient
		// color is corrected twice.
		if (propBackground.getGradientStartLightness() != 0) {
			gradientStartColor = this.colorCorrection(gradientStartColor, propBackground.getGradientStartLightness());
		}
		if (propBackground.getGradientEndLightness() != 0) {
			gradientEndColor = this.colorCorrection(gradientEndColor, propBackground.getGradientEndLightness());
		}
		//새로운 BACKGROUND 생성
		IPropBackground brush = new PropBackground(propBackground, true);
		brush.setBackColor(backColor);
		brush.setFillColor(fillColor);
		brush.setGradientStartColor(gradientStartColor);
		brush.setGradientEndColor(gradientEndColor);
		return brush;
	}
	
	//보이지 않는 라인
	private void drawInvisibleLine(IPropLine propLine,CRect barSpace,CRect back3DSpace,double angle) {
		// With a null line no hidden edges are drawn.
		if (isNull(propLine)) {return;}//라인이 없다면 종료
		//투명 설정
		this.setAlpha(propLine.getAlpha());
		//펜 설정 
		this.setPen(propLine);
		
		// At 90 or less, the hidden corner is the back face's left-bottom, where its vertical
		// edge, the depth edge from the front's left-bottom and the back's bottom edge meet. Above
		// 90, the same three edges meet at the back's right-bottom.
		if (angle <= 90.0) {
			this.drawLine(back3DSpace.leftTop(), back3DSpace.leftBottom());
			this.drawLine(barSpace.leftBottom(), back3DSpace.leftBottom());
			this.drawLine(back3DSpace.rightBottom(), back3DSpace.leftBottom());
		} else {
			this.drawLine(back3DSpace.rightTop(), back3DSpace.rightBottom());
			this.drawLine(barSpace.rightBottom(), back3DSpace.rightBottom());
			this.drawLine(back3DSpace.leftBottom(), back3DSpace.rightBottom());
		}
		// Restores transparency so the line alpha does not carry into the face fills that follow.
		this.revertTransparency();
	}
	//옆면 
	private void fillSide(IPropBackground sideBrush, CRect barSpace, CRect back3DSpace, CRect barGradientSpace, double angle) {
		//옆면 정점 좌표 모음 
		Vector<Point> sidePath = makeSidePath(barSpace, back3DSpace, angle);
		this.fillFace(sideBrush, sidePath, barGradientSpace);
	}
	//옆면 정점 좌표 유형 
	private Vector<Point> makeSidePath(CRect barSpace, CRect back3DSpace, double angle) {
		Vector<Point> pointList = new Vector<Point>();
		// At 90 or less the side quad joins the right edges of front and back, otherwise the left
		// edges. The vertices are listed in order around the face so the polygon does not cross
		// itself.
		if (angle <= 90.0) {
			pointList.add(barSpace.rightTop().point());
			pointList.add(back3DSpace.rightTop().point());
			pointList.add(back3DSpace.rightBottom().point());
			pointList.add(barSpace.rightBottom().point());
		} else {
			pointList.add(back3DSpace.leftTop().point());
			pointList.add(barSpace.leftTop().point());
			pointList.add(barSpace.leftBottom().point());
			pointList.add(back3DSpace.leftBottom().point());
		}
		return pointList;
	}
	//윗면 
	private void fillRoof(IPropBackground roofBrush, CRect barSpace, CRect back3DSpace, CRect barGradientSpace) {
		//윗면 정점 좌표 모음 
		Vector<Point> roofPath = makeRoofPath(barSpace, back3DSpace);
		this.fillFace(roofBrush, roofPath, barGradientSpace);
	}
	//윗면 정점 좌표 유형 
	private Vector<Point> makeRoofPath(CRect barSpace, CRect back3DSpace) {
		Vector<Point> pointList = new Vector<Point>();
		// The roof is the quad between the two top edges for every angle.
		pointList.add(back3DSpace.leftTop().point());
		pointList.add(back3DSpace.rightTop().point());
		pointList.add(barSpace.rightTop().point());
		pointList.add(barSpace.leftTop().point());
		return pointList;
	}
	
	//앞면
	private void fillFront(IPropBackground propBackground,CRect barSpace) {
		// A null background leaves the front unfilled, so only edge lines show.
		if(isNull(propBackground)) {return;}//배경이 없다면 종료
		//브러쉬 구하고 
		IPropBackground frontBrush = createFrontBrush(propBackground);
		Vector<Point> frontPath = makeFrontPath(barSpace);
		// The front uses its own rectangle as gradient box, unlike side and roof, which share the
		// union box.
		this.fillFace(frontBrush, frontPath, barSpace);
	}
	//앞면 브러쉬 
	private IPropBackground createFrontBrush(IPropBackground propBackground) {
		// The front brush corrects only the two gradient colors, with no check for a zero
		// lightness; back and fill colors are not set on it.
		int gradientStartColor = colorCorrection(propBackground.getGradientStartColor(), propBackground.getGradientStartLightness());
		int gradientEndColor = colorCorrection(propBackground.getGradientEndColor(), propBackground.getGradientEndLightness());
		IPropBackground frontBrush =  new PropBackground(propBackground, true);
		frontBrush.setGradientStartColor(gradientStartColor);
		frontBrush.setGradientEndColor(gradientEndColor);
		return frontBrush;
	}
	//앞면 정점 좌표 유형 
	private Vector<Point> makeFrontPath(CRect barSpace) {
		Vector<Point> pointList = new Vector<Point>();
		pointList.add(barSpace.leftTop().point());
		pointList.add(barSpace.rightTop().point());
		pointList.add(barSpace.rightBottom().point());
		pointList.add(barSpace.leftBottom().point());
		return pointList;
	}
	//면 채우기
	private void fillFace(IPropBackground propBackground,Vector<Point> path,CRect gradientRect) {
		// Each face fill sets alpha and brush, fills, then reverts transparency, so no face leaves
		// its alpha on the shared graphics.
		this.setAlpha(propBackground.getAlpha());
		this.setBrush(propBackground);
		this.fillPolygon(path,gradientRect);
		this.revertTransparency();
	}

	//보이는 선 
	private void drawVisibleLine(IPropLine propLine,CRect barSpace,CRect back3DSpace,double angle) {
		// With a null line no visible edges are drawn.
		if (isNull(propLine)) {return;}//라인이 없다면 종료
		//투명 설정
		this.setAlpha(propLine.getAlpha());
		//펜 설정 
		this.setPen(propLine);
		//윗면
		this.drawRoofLine(barSpace, back3DSpace);
		//옆면 
		this.drawSideLine(barSpace, back3DSpace, angle);
		//바닥라인 
		this.drawFloorLine(barSpace, back3DSpace, angle);
		this.revertTransparency();
	}
	//윗면라인 그리기  
	private void drawRoofLine(CRect barSpace, CRect back3DSpace) {
		// All four roof edges are drawn for every angle.
		this.drawLine(back3DSpace.leftTop(), back3DSpace.rightTop());
		this.drawLine(back3DSpace.rightTop(), barSpace.rightTop());
		this.drawLine(barSpace.rightTop(), barSpace.leftTop());
		this.drawLine(barSpace.leftTop(), back3DSpace.leftTop());
	}
	//옆면라인 그리기 
	private void drawSideLine(CRect barSpace, CRect back3DSpace, double angle) {
		// The front's two verticals are always drawn; the third is the back vertical on the shown
		// side, right at 90 or less and left otherwise.
		if (angle <= 90.0) {
			this.drawLine(barSpace.leftTop(), barSpace.leftBottom());
			this.drawLine(barSpace.rightTop(), barSpace.rightBottom());
			this.drawLine(back3DSpace.rightTop(), back3DSpace.rightBottom());
		} else {
			this.drawLine(back3DSpace.leftTop(), back3DSpace.leftBottom());
			this.drawLine(barSpace.leftTop(), barSpace.leftBottom());
			this.drawLine(barSpace.rightTop(), barSpace.rightBottom());
		}
	}
	//바닥 라인 그리기
	private void drawFloorLine(CRect barSpace, CRect back3DSpace, double angle) {
		// Only the front's bottom edge and the bottom depth edge on the shown side are drawn; the
		// back's bottom edge is drawn with the hidden lines.
		if (angle <= 90.0) {
			this.drawLine(barSpace.leftBottom(), barSpace.rightBottom());
			this.drawLine(barSpace.rightBottom(), back3DSpace.rightBottom());
		} else {
			this.drawLine(back3DSpace.leftBottom(), barSpace.leftBottom());
			this.drawLine(barSpace.leftBottom(), barSpace.rightBottom());
		}
	}
	
	
	//UTIL
	private void setAlpha(final float alpha) { this.param.paintGraphics.setAlpha(alpha); }
	private void revertTransparency() {	this.param.paintGraphics.revertTransparency(); }
	private int colorCorrection(int color, float factor) { return ColorCorrection.bright(color, factor); }
	private void setBrush(IPropBackground iPropBackground) { param.paintGraphics.setBrush(iPropBackground); }
	private void setPen(IPropLine iPropLine) { param.paintGraphics.setPen(iPropLine); }
	/**
	 * CPoint corners are converted to AWT points before drawing.
	 */
	private void drawLine(CPoint p1, CPoint p2) { this.param.paintGraphics.drawLine(p1.point(), p2.point()); }	
	/**
	 * The gradient rectangle is converted with rectangle() and passed to fillPolygon2 along with
	 * the vertices.
	 */
	private void fillPolygon(Vector<Point> points, CRect rect) { this.param.paintGraphics.fillPolygon2(points,rect.rectangle()); }
	private boolean isNull(Object obj) { if(obj == null) { return true; } else { return false;  } }
}
