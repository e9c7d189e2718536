/*
 * Public mutable fields for an X position, rotation, label text and label size.
 */
package com.welnonor.clipreport.chart.view.frame.radar;

import com.welnonor.clipreport.chart.view.common.type.CSize;

public class RadarAxisPositionInfo {
	
	public double dX = 0.0;
	public double rotation = 0.0;
	public String labelX = "";
	public CSize labelSize = new CSize(0, 0);
	
}
