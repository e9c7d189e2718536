/*
 * Computes the corner point that joins two points of a stepped line by taking x from one end and y
 * from the other, and the inverted variant swaps which end supplies each coordinate.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class PointStair {
	public PointStair(){}
	
	/**
	 * Vertical gives (end.x, start.y) and horizontal gives (start.x, end.y), so (0,0) to (4,3)
	 * turns at (4,0) or (0,3).
	 */
	public CPoint calcMidPointStair(CPoint ptStart, CPoint ptEnd, IPropLine pLineInfo, boolean isVertical){
		CPoint ptMid = new CPoint(0, 0);
		if(isVertical){
			ptMid.x = ptEnd.x;
			ptMid.y = ptStart.y;
		}else{
			ptMid.x = ptStart.x;
			ptMid.y = ptEnd.y;
		}
		
		return ptMid;
	}
	
	/**
	 * Swaps the choice of calcMidPointStair, so vertical gives (start.x, end.y).
	 */
	public CPoint calcMidPointInvertedStair(CPoint ptStart, CPoint ptEnd, IPropLine pLineInfo, boolean isVertical){
		CPoint ptMid = new CPoint(0, 0);
		if(isVertical){
			ptMid.x = ptStart.x;
			ptMid.y = ptEnd.y;
		}else{
			ptMid.x = ptEnd.x;
			ptMid.y = ptStart.y;
		}
		
		return ptMid;
	}
}
