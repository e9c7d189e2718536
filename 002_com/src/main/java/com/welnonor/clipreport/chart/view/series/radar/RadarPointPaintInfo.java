/*
 * Bundles what is needed to paint one radar point (position, bounding rectangle, color and mark),
 * with every object field created non-null.
 */
package com.welnonor.clipreport.chart.view.series.radar;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RadarPointPaintInfo {
	public CPoint ptPoint;
	public CRect rtPoint;
	public int color;
	public RadarMarkInfo mark;
	public RadarPointPaintInfo() {
		ptPoint = new CPoint(0,0);
		rtPoint = new CRect(0,0,0,0);
		color = -1;
		mark = new RadarMarkInfo();		
	}

}
