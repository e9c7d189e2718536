/*
 * Finds the corner point of a step between two points by taking one coordinate from each. The
 * vertical flag and the inverted flag each swap which point supplies x.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class StairCalculate {
	private boolean isInverted;
	private boolean isVertical;

	public StairCalculate(boolean isInverted, boolean isVertical) {
		this.isInverted = isInverted;
		this.isVertical = isVertical;
	}

	public CPoint calculate(CPoint ptStart, CPoint ptEnd) {
		if (!isInverted)
			return calculateMid(ptStart, ptEnd);
		else
			return calculateMidInverted(ptStart, ptEnd);
	}

	/**
	 * Example: for start (0,10) and end (5,20), vertical gives (5,10) and horizontal gives (0,20);
	 * the inverted form returns the other corner.
	 */
	private CPoint calculateMid(CPoint ptStart, CPoint ptEnd) {
		CPoint ptMid = new CPoint(0, 0);

		if (isVertical) {
			ptMid.x = ptEnd.x;
			ptMid.y = ptStart.y;
		} else {
			ptMid.x = ptStart.x;
			ptMid.y = ptEnd.y;
		}

		return ptMid;
	}

	private CPoint calculateMidInverted(CPoint ptStart, CPoint ptEnd) {
		CPoint ptMid = new CPoint(0, 0);

		if (isVertical) {
			ptMid.x = ptStart.x;
			ptMid.y = ptEnd.y;
		} else {
			ptMid.x = ptEnd.x;
			ptMid.y = ptStart.y;
		}

		return ptMid;
	}

}
