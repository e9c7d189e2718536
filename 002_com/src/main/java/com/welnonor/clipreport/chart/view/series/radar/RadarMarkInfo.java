/*
 * Holds one radar mark's text and rectangle, both created empty rather than null.
 */
package com.welnonor.clipreport.chart.view.series.radar;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RadarMarkInfo {
	public CRect rtMark;
	public String sMark;
	
	public RadarMarkInfo() {
		this.rtMark = new CRect();
		this.sMark = new String();
	}
}
