/*
 * Draws a bar as an arrow-shaped polygon pointing in the bar's direction, filled and outlined
 * through the shared shape helper. The direction read from the param picks one of four builders.
 * Each builder first remaps the bounding rectangle into a Coordinates frame where the arrow points
 * toward barTop, then works out where the head meets the body and lists seven vertices from the
 * tip around the outline. The 3D flag leads to the same flat outline.
 */
package com.welnonor.clipreport.chart.view.paint.awt.bar;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.awt.tool.RectDirect;

import java.awt.Point;
import java.util.Vector;

public class PaintBarArrow
{
	/**
	 * Holds bounds, direction, fill, outline and the shape helper; it is read on each draw and
	 * never changed here.
	 */
	private PaintBarParam param;
	
	public PaintBarArrow(PaintBarParam param)
	{
		this.param = param;
	}
	
	public void draw(boolean b3D)
	{
		if(b3D)
			draw3D();
		else
			draw2D();
	}

	private void draw3D()
	{
		draw2D();
	}
	
	private void draw2D()
	{
		Vector<Point> pointList = makePath();
		
		drawPath(pointList);
	}
	
	private Vector<Point> makePath()
	{
		// The int direction is narrowed to short for RectDirect.valueOf; a direction that matches
		// no case falls through to an empty list, which drawPath then skips, so nothing is drawn.
		switch (RectDirect.valueOf((short) param.direct)) 
		{
		case LeftToRight:	
			return makePathLeftToRight();
		case TopToBottom:	
			return makePathTopToBottom();
		case RightToLeft:	
			return makePathRightToLeft();
		case BottomToTop:	
			return makePathBottomToTop();		
		}
		return new Vector<Point>();
	}
	
	private void drawPath(Vector<Point> pointList)
	{
		if(pointList.isEmpty())
		{
			return;
		}
		
		param.paintShape.drawPath(param.propBackground,param.propLine, pointList);
	}

	
	private Vector<Point> makePathLeftToRight()
	{	
		Coordinates c = leftToRightCoordinates(param.barSpace);
		
		int headBottom = headBottomMinus(c);
		
		return leftToRightPointList(c, headBottom);
	}
	
	/**
	 * Head base for tips at the larger coordinate (right or bottom): the head length is half the
	 * smaller of barWidth and barHeight, so a long thin bar gets a head half its width deep.
	 * Example: barTop 100, barWidth 20, barHeight 100 gives 100 - 10 = 90.
	 */
	private int headBottomMinus(Coordinates c)
	{
		if(c.barWidth < c.barHeight)
			return c.barTop - c.barWidth / 2;
		
		return c.barTop - c.barHeight / 2;
	}
	
	/**
	 * Bar pointing right: across values come from top and bottom, along values from right (the
	 * tip, barTop) and left (the tail, barBottom), so barWidth is the rect height.
	 */
	private Coordinates leftToRightCoordinates(CRect barSpace)
	{
		Coordinates c = new Coordinates();
		
		c.barWidth = barSpace.height();
		c.barHeight = barSpace.width();
		c.barLeft = barSpace.top;
		c.barTop = barSpace.right;
		c.barRight = barSpace.bottom;
		c.barBottom = barSpace.left;		
		
		return c;
	}
	
	private Vector<Point> leftToRightPointList(Coordinates c, int headBottom)
	{	
		// The body is the middle half of the bar's width, a quarter in from each side; points here
		// are (along, across), so x is the horizontal position. Example: left 0, top 0, right 100,
		// bottom 20 gives headBottom 90, body y from 5 to 15 and tip (100, 10).
		int bodyLeftX = c.barLeft + c.barWidth / 4;
		int bodyRightX = c.barRight - c.barWidth / 4;
		
		Point topCenter = new Point(c.barTop, c.barLeft + c.barWidth / 2); 			//상단 가운데
		Point headLeftBottom = new Point(headBottom, c.barLeft); 					//머리 왼쪽 아래
		Point bodyLeftTop = new Point(headBottom, bodyLeftX);						//몸 왼쪽 상단
		Point bodyLeftBottom = new Point(c.barBottom, bodyLeftX);					//몸 왼쪽 하단
		Point headRightBottom = new Point(headBottom, c.barRight);					//머리 오른쪽 하단
		Point bodyRightTop = new Point(headBottom, bodyRightX);						//몸 오른쪽 상단
		Point bodyRightBottom = new Point(c.barBottom, bodyRightX);					//몸 오른쪽 하단
		
		//반시계방향
		Vector<Point> pointList = new Vector<Point>();
		
		// Vertex order is tip, left head corner, down the left body side, across the tail, up the
		// right body side, right head corner; all four directions use this same order.
		pointList.add(topCenter);
		pointList.add(headLeftBottom);
		pointList.add(bodyLeftTop);
		pointList.add(bodyLeftBottom);
		pointList.add(bodyRightBottom);
		pointList.add(bodyRightTop);
		pointList.add(headRightBottom);
		
		return pointList;
	}
	
	private Vector<Point> makePathTopToBottom()
	{
		Coordinates c = topToBottomCoordinates(param.barSpace);
		
		int headBottom = headBottomMinus(c);

		return topToBottomPointList(c, headBottom);
	}
	
	/**
	 * Bar pointing down: barLeft is the rect right edge and barRight its left edge, so across
	 * offsets are subtracted from barLeft and added to barRight; the tip sits on the bottom edge.
	 */
	private Coordinates topToBottomCoordinates(CRect barSpace)
	{
		Coordinates c = new Coordinates();
		
		c.barWidth = barSpace.width();
		c.barHeight = barSpace.height();
		c.barLeft = barSpace.right;
		c.barTop = barSpace.bottom;
		c.barRight = barSpace.left;
		c.barBottom = barSpace.top;		
		
		return c;
	}
	
	private Vector<Point> topToBottomPointList(Coordinates c, int headBottom)
	{	
		// With barLeft holding the right edge, the body spans from right - width/4 to left +
		// width/4, the same middle half as in the other directions.
		int bodyLeftX = c.barLeft - c.barWidth / 4;
		int bodyRightX = c.barRight + c.barWidth / 4;
		
		Point topCenter = new Point(c.barLeft - c.barWidth / 2, c.barTop); 			
		Point headLeftBottom = new Point(c.barLeft, headBottom); 					
		Point bodyLeftTop = new Point(bodyLeftX, headBottom);						
		Point bodyLeftBottom = new Point(bodyLeftX, c.barBottom);					
		Point headRightBottom = new Point(c.barRight, headBottom);					
		Point bodyRightTop = new Point(bodyRightX, headBottom);						
		Point bodyRightBottom = new Point(bodyRightX, c.barBottom);
		
		//반시계방향
		Vector<Point> pointList = new Vector<Point>();
		
		pointList.add(topCenter);
		pointList.add(headLeftBottom);
		pointList.add(bodyLeftTop);
		pointList.add(bodyLeftBottom);
		pointList.add(bodyRightBottom);
		pointList.add(bodyRightTop);
		pointList.add(headRightBottom);
		
		return pointList;
	}
	
	private Vector<Point> makePathRightToLeft()
	{
		Coordinates c = rightToLeftCoordinates(param.barSpace);
		
		int headBottom = headBottomPlus(c);
		
		return rightToLeftPointList(c, headBottom);
	}
	
	/**
	 * Mirror of headBottomMinus for tips at the smaller coordinate (left or top): the head base
	 * lies half the smaller dimension past barTop.
	 */
	private int headBottomPlus(Coordinates c)
	{
		if(c.barWidth < c.barHeight)
			return c.barTop + c.barWidth / 2;
		
		return c.barTop + c.barHeight / 2;
	}
	
	/**
	 * Bar pointing left: the tip is at the rect left edge and the tail at its right edge; barLeft
	 * is the bottom edge and barRight the top edge.
	 */
	private Coordinates rightToLeftCoordinates(CRect barSpace)
	{
		Coordinates c = new Coordinates();
		
		c.barWidth = barSpace.height();
		c.barHeight = barSpace.width();
		c.barLeft = barSpace.bottom;
		c.barTop = barSpace.left;
		c.barRight = barSpace.top;
		c.barBottom = barSpace.right;		
		
		return c;
	}
	
	private Vector<Point> rightToLeftPointList(Coordinates c, int headBottom)
	{	
		int bodyLeftX = c.barLeft - c.barWidth / 4;
		int bodyRightX = c.barRight + c.barWidth / 4;
		
		// The tip's y is top + height/2 because barRight holds the top edge in this frame.
		Point topCenter = new Point(c.barTop, c.barRight + c.barWidth / 2); 			
		Point headLeftBottom = new Point(headBottom, c.barLeft); 					
		Point bodyLeftTop = new Point(headBottom, bodyLeftX);						
		Point bodyLeftBottom = new Point(c.barBottom, bodyLeftX);					
		Point headRightBottom = new Point(headBottom, c.barRight);					
		Point bodyRightTop = new Point(headBottom, bodyRightX);						
		Point bodyRightBottom = new Point(c.barBottom, bodyRightX);
		
		//반시계방향
		Vector<Point> pointList = new Vector<Point>();
		
		pointList.add(topCenter);
		pointList.add(headLeftBottom);
		pointList.add(bodyLeftTop);
		pointList.add(bodyLeftBottom);
		pointList.add(bodyRightBottom);
		pointList.add(bodyRightTop);
		pointList.add(headRightBottom);
		
		return pointList;
	}
	
	private Vector<Point> makePathBottomToTop()
	{
		Coordinates c = bottomToTopCoordinates(param.barSpace);
		
		int headBottom = headBottomPlus(c);

		return bottomToTopPointList(c, headBottom);
	}
	
	/**
	 * Upward bar: the rect maps straight onto the frame with no swap.
	 */
	private Coordinates bottomToTopCoordinates(CRect barSpace)
	{
		Coordinates c = new Coordinates();
		
		c.barWidth = barSpace.width();
		c.barHeight = barSpace.height();
		c.barLeft = barSpace.left;
		c.barTop = barSpace.top;
		c.barRight = barSpace.right;
		c.barBottom = barSpace.bottom;		
		
		return c;
	}
	
	private Vector<Point> bottomToTopPointList(Coordinates c, int headBottom)
	{	
		// Example: left 0, top 0, right 30, bottom 200 gives headBottom 15, body x from 7 to 23
		// (30/4 truncates to 7) and tip (15, 0).
		int bodyLeftX = c.barLeft + c.barWidth / 4;
		int bodyRightX = c.barRight - c.barWidth / 4;
		
		Point topCenter = new Point(c.barLeft + c.barWidth / 2, c.barTop); 			
		Point headLeftBottom = new Point(c.barLeft, headBottom); 					
		Point bodyLeftTop = new Point(bodyLeftX, headBottom);						
		Point bodyLeftBottom = new Point(bodyLeftX, c.barBottom);					
		Point headRightBottom = new Point(c.barRight, headBottom);					
		Point bodyRightTop = new Point(bodyRightX, headBottom);						
		Point bodyRightBottom = new Point(bodyRightX, c.barBottom);
		
		//반시계방향
		Vector<Point> pointList = new Vector<Point>();
		
		pointList.add(topCenter);
		pointList.add(headLeftBottom);
		pointList.add(bodyLeftTop);
		pointList.add(bodyLeftBottom);
		pointList.add(bodyRightBottom);
		pointList.add(bodyRightTop);
		pointList.add(headRightBottom);
		
		return pointList;
	}
	
	/**
	 * Bar bounds seen in the arrow's own frame: barWidth spans across the arrow, barHeight along
	 * it, barTop is the tip edge and barBottom the tail edge; which rect edges fill each field
	 * depends on direction.
	 */
	private class Coordinates
	{
		public int barWidth;
		public int barHeight;
		public int barLeft;
		public int barTop;
		public int barRight;
		public int barBottom;
	}
}
