/*
 * Label of a radar point: its text and the rectangle it is drawn in. Both start empty rather than
 * null.
 */
package com.welnonor.clipreport.chart.view.series.radar;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class ShapeRadarMark{

	public CRect rect;
	public String text;

	public ShapeRadarMark(){
		rect = new CRect();
		text = new String();
	}

}
