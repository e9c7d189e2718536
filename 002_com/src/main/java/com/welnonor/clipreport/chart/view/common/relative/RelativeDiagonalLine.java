/*
 * Holds a two-point line in which one end is marked inside and the other outside. The inside and
 * outside setters and getters look up the start or end slot through the inside and outside index
 * fields, and each passed or returned point is wrapped in a new CPoint.
 */
package com.welnonor.clipreport.chart.view.common.relative;

import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class RelativeDiagonalLine {

	private CPoint[] pts = new CPoint[2]; 
	
	/**
	 * Each holds start (0) or end (1), and setInsideEnd and setInsideStart set both at once to
	 * opposite slots.
	 */
	int inside; 
	int outside;
	
	public static final int start = 0;
	public static final int end = 1;
	
	/**
	 * By default the end point is the inside one.
	 */
	public RelativeDiagonalLine()
	{
		setInsideEnd();
	}
	
	
	public void setInsideEnd()
	{
		inside = RelativeDiagonalLine.end;
		outside = RelativeDiagonalLine.start;
	}
	
	public void setInsideStart()
	{
		inside = RelativeDiagonalLine.start;
		outside = RelativeDiagonalLine.end;
	}
	
	public void setInside(CPoint point)
	{
		// Writes whichever slot inside names now, so a later setInsideStart makes this point read
		// as outside.
		pts[inside] = new CPoint(point);
	}
	
	public void setOutside(CPoint point)
	{
		pts[outside] = new CPoint(point);
	}
	
	public CPoint fnGetInside()
	{
		return new CPoint(pts[inside]);		
	}
	
	public CPoint setOutside()
	{
		return new CPoint(pts[outside]);
	}
	
	public CPoint getStartPoint()
	{
		return new CPoint(pts[RelativeDiagonalLine.start]);
	}
	
	public CPoint getEndPoint()
	{
		return new CPoint(pts[RelativeDiagonalLine.end]);
	}
}
