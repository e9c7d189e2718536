/*
 * One plotted radar value: its point, its label, and the condition style for its row, which is
 * null when that row has none. The constructor fills point and mark with empty objects, so Process
 * can assign the mark's fields directly.
 */
package com.welnonor.clipreport.chart.view.series.radar;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

public class ShapeRadar{

	public CPoint point;
	public ShapeRadarMark mark;
	public StyleStore conditionStyle;

	public ShapeRadar(){
		point = new CPoint(0,0);
		mark = new ShapeRadarMark();
	}

}
