/*
 * Builds a seven-point arrow outline inside the bar's rectangle, pointing along the bar's
 * direction, and draws it as one path with the bar's background and line properties. The 3D
 * request currently falls back to the same 2D outline. For each direction, the rectangle's edges
 * are renamed so that one shared recipe works: tip at the far edge's centre, head as deep as half
 * the narrower side, body half as thick as the head, reaching back to the near edge.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;

import java.awt.Point;
import java.util.Vector;

public class ViewPaintAWTBarArrow {
	private ViewPaintAWTBarParam param;
	/**
	 * Null until a makePath method runs; drawPath skips drawing while it is null or empty.
	 */
	private Vector<Point> pointList;
	
	public ViewPaintAWTBarArrow(ViewPaintAWTBarParam param) {
		this.param = param;
	}
	
	public void draw(boolean enable3D) {
		if(enable3D) {
			draw3D();
		} else {
			draw2D();
		}
	}
	
	private void draw3D() {
		
		//TODO: 3D 모양 만들어야함
		
		draw2D();
	}
	
	
	private void draw2D() {
		// param.direct is narrowed to short before the RectDirect lookup.
		switch(RectDirect.valueOf((short) param.direct)) {
			case LeftToRight:makePathLeftToRight();break;
			case TopToBottom:makePathTopToBottom();break;
			case RightToLeft:makePathRightToLeft();break;
			case BottomToTop:makePathBottomToTop();break;
		}
		
		
		drawPath();
	}
	
	private void drawPath() {
		if(pointList == null) return;
		if(pointList.isEmpty()) return;
		
		param.paintShape.drawPath(param.propBackground, param.propLine, pointList);
	}
	
	/**
	 * 왼쪽 시작점에서 오른쪽으로 그리기
	 */
	private void makePathLeftToRight() {
		// Width and height are swapped and the edges are renamed so the arrow runs along x; the
		// Point constructors below take these names as (x, y) in swapped order.
		CRect barSpace = param.barSpace;
		int barWidth = barSpace.height();
		int barHeight = barSpace.width();
		
		int barLeft = barSpace.top;
		int barTop = barSpace.right;
		int barRight = barSpace.bottom;
		int barBottom = barSpace.left;
		
		int headBottom = 0;
		//세로 넓이가 더 넓으면
		if(barWidth < barHeight) {
			headBottom = barTop - (barWidth / 2);
		} else {
			headBottom = barTop - (barHeight / 2);
		}
		
		
		
		//1/4 지점
		int bodyLeftX = barLeft + (barWidth / 4);
		// Same example: body spans y 10..30, while the head spans 0..40.
		int bodyRightX = barRight - (barWidth / 4);
		
		//TOP
		Point ptTopCenter = new Point(barTop, barLeft + (barWidth / 2));
		
		//위에
		Point ptHeadLeftBottom = new Point(headBottom, barLeft);
		Point ptBodyLeftTop = new Point(headBottom, bodyLeftX);
		Point ptBodyLeftBottom = new Point(barBottom, bodyLeftX);
		
		Point ptHeadRightBottom = new Point(headBottom, barRight);
		Point ptBodyRightTop = new Point(headBottom, bodyRightX);
		Point ptBodyRightBottom = new Point(barBottom, bodyRightX);
		
		// Same example gives (100,20), (80,0), (80,10), (0,10), (0,30), (80,30), (80,40), walking
		// from the tip around the outline.
		pointList = new Vector<Point>();
		pointList.add(ptTopCenter);
		pointList.add(ptHeadLeftBottom);
		pointList.add(ptBodyLeftTop);
		pointList.add(ptBodyLeftBottom);
		pointList.add(ptBodyRightBottom);
		pointList.add(ptBodyRightTop);
		pointList.add(ptHeadRightBottom);
	}
	
	private void makePathTopToBottom() {
		
		System.out.println("Top To Bottom");
		
		// Edges are renamed so the tip lands at the bottom-centre and the head's base sits half
		// the smaller side above the bottom edge.
		CRect barSpace = param.barSpace;
		int barWidth = barSpace.width();
		int barHeight = barSpace.height();
		int barLeft = barSpace.right;
		int barTop = barSpace.bottom;
		int barRight = barSpace.left;
		int barBottom = barSpace.top;
		
		int headBottom = 0;
		//세로 넓이가 더 넓으면
		if(barWidth < barHeight) {
			headBottom = barTop - (barWidth / 2);
		} else {
			headBottom = barTop - (barHeight / 2);
		}
		
		
		//1/4 지점
		int bodyLeftX = barLeft - (barWidth / 4);
		int bodyRightX = barRight + (barWidth / 4);
		
		Point ptTopCenter = new Point(barLeft-(barWidth/2), barTop);
		Point ptHeadLeftBottom = new Point(barLeft, headBottom);
		Point ptBodyLeftTop = new Point(bodyLeftX, headBottom);
		Point ptBodyLeftBottom = new Point(bodyLeftX, barBottom);
		
		Point ptHeadRightBottom = new Point(barRight, headBottom);
		Point ptBodyRightTop = new Point(bodyRightX, headBottom);
		Point ptBodyRightBottom = new Point(bodyRightX, barBottom);
		
		pointList = new Vector<Point>();
		pointList.add(ptTopCenter);
		pointList.add(ptHeadLeftBottom);
		pointList.add(ptBodyLeftTop);
		pointList.add(ptBodyLeftBottom);
		pointList.add(ptBodyRightBottom);
		pointList.add(ptBodyRightTop);
		pointList.add(ptHeadRightBottom);
	}
	
	private void makePathRightToLeft() {
		// Edges are renamed so the tip lands on the left edge's midpoint and the tail on the right
		// edge; headBottom goes rightward from the left edge.
		CRect barSpace = param.barSpace;
		int barWidth = barSpace.height();
		int barHeight = barSpace.width();
		int barLeft = barSpace.bottom;
		int barTop = barSpace.left;
		int barRight = barSpace.top;
		int barBottom = barSpace.right;
		
		int headBottom = 0;
		//세로 넓이가 더 넓으면
		if(barWidth < barHeight) {
			headBottom = barTop + (barWidth / 2);
		} else {
			headBottom = barTop + (barHeight / 2);
		}
		
		
		//1/4 지점
		int bodyLeftX = barLeft - (barWidth / 4);
		int bodyRightX = barRight + (barWidth / 4);
		
		Point ptTopCenter = new Point(barTop, barRight + (barWidth / 2));
		Point ptHeadLeftBottom = new Point(headBottom, barLeft);
		Point ptBodyLeftTop = new Point(headBottom, bodyLeftX);
		Point ptBodyLeftBottom = new Point(barBottom, bodyLeftX);
		
		Point ptHeadRightBottom = new Point(headBottom, barRight);
		Point ptBodyRightTop = new Point(headBottom, bodyRightX);
		Point ptBodyRightBottom = new Point(barBottom, bodyRightX);
		
		pointList = new Vector<Point>();
		pointList.add(ptTopCenter);
		pointList.add(ptHeadLeftBottom);
		pointList.add(ptBodyLeftTop);
		pointList.add(ptBodyLeftBottom);
		pointList.add(ptBodyRightBottom);
		pointList.add(ptBodyRightTop);
		pointList.add(ptHeadRightBottom);
	}
	
	private void makePathBottomToTop() {
		// Edges map directly: tip at top-centre, head down to top plus half the smaller side, tail
		// at the bottom; e.g. rect 0,0,40,100 gives tip (20,0), head base y 20, body x 10..30.
		CRect barSpace = param.barSpace;
		int barWidth = barSpace.width();
		int barHeight = barSpace.height();
		int barLeft = barSpace.left;
		int barTop = barSpace.top;
		int barRight = barSpace.right;
		int barBottom = barSpace.bottom;
		
		int headBottom = 0;
		//세로 넓이가 더 넓으면
		if(barWidth < barHeight) {
			headBottom = barTop + (barWidth / 2);
		} else {
			headBottom = barTop + (barHeight / 2);
		}
		
		
		//1/4 지점
		int bodyLeftX = barLeft + (barWidth / 4);
		int bodyRightX = barRight - (barWidth / 4);
		
		Point ptTopCenter = new Point(barLeft+(barWidth/2), barTop);
		Point ptHeadLeftBottom = new Point(barLeft, headBottom);
		Point ptBodyLeftTop = new Point(bodyLeftX, headBottom);
		Point ptBodyLeftBottom = new Point(bodyLeftX, barBottom);
		
		Point ptHeadRightBottom = new Point(barRight, headBottom);
		Point ptBodyRightTop = new Point(bodyRightX, headBottom);
		Point ptBodyRightBottom = new Point(bodyRightX, barBottom);
		
		pointList = new Vector<Point>();
		pointList.add(ptTopCenter);
		pointList.add(ptHeadLeftBottom);
		pointList.add(ptBodyLeftTop);
		pointList.add(ptBodyLeftBottom);
		pointList.add(ptBodyRightBottom);
		pointList.add(ptBodyRightTop);
		pointList.add(ptHeadRightBottom);
	}
}
