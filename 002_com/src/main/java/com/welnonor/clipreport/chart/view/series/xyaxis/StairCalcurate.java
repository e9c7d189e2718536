/*
 * Finds the corner point of a step drawn between two points. The result takes x from one end and y
 * from the other. The inverted and vertical flags, fixed at construction, together decide which
 * end supplies which coordinate.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class StairCalcurate {

	private boolean isInverted;

	private boolean isVertical;



	public StairCalcurate(boolean isInverted, boolean isVertical) {
		this.isInverted = isInverted;
		this.isVertical = isVertical;
	}


	public CPoint calculate(CPoint ptStart, CPoint ptEnd)
	{
		if(!isInverted)// Normal mode
		{
			return calculateMid(ptStart , ptEnd);
		}
		else // Invertted mode.
		{
			return calculateMidInvertted(ptStart , ptEnd);
		}
	}

	/**
	 * With vertical set, x comes from ptEnd and y from ptStart, so (0,0) to (4,6) gives (4,0).
	 * Otherwise the result is (0,6).
	 */
	private CPoint calculateMid(CPoint ptStart, CPoint ptEnd) {

		CPoint ptMid = new CPoint(0,0);

		if(isVertical)// CPoint Down
		{
			ptMid.x = ptEnd.x;
			ptMid.y = ptStart.y;
		}
		else //CPoint Up
		{
			ptMid.x = ptStart.x;
			ptMid.y = ptEnd.y;
		}

		return ptMid;
	}
	/**
	 * Gives the opposite corner to calculateMid for the same flags: with vertical set, (0,0) to
	 * (4,6) gives (0,6).
	 */
	private CPoint calculateMidInvertted(CPoint ptStart, CPoint ptEnd)
	{
		CPoint ptMid = new CPoint(0,0);

		if(isVertical)// CPoint Down
		{
			ptMid.x = ptStart.x;
			ptMid.y = ptEnd.y;
		}
		else //CPoint Up
		{
			ptMid.x = ptEnd.x;
			ptMid.y = ptStart.y;
		}

		return ptMid;
	}

}
