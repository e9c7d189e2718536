/*
 * Holds one radar Y-axis step: the rectangle for its grid line plus the label rectangle and text.
 * Code in this package fills the fields, and others read them through the accessors.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RadarAxisYCoordinates {

	CRect gridRect;
	CRect labelRect;
	String labelText;
	
	public CRect gridRect() {
		return gridRect;
	}
	
	public CRect labelRect() {
		return labelRect;
	}
	
	public String labelText() {
		return labelText;
	}
	
}
