/*
 * Holds one radar X grid entry: a point, a label rectangle and the label text. They start as a
 * zero point, a zero rectangle and an empty string, and each setter stores the reference it
 * receives.
 */
package com.welnonor.clipreport.chart.view.frame.radar;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RadarAxisGridXPaintInfo {
	private CPoint point = new CPoint(0, 0);
	private CRect labelArea = new CRect(0, 0, 0, 0);
	private String labelString = "";

	public RadarAxisGridXPaintInfo() {
		super();
	}

	public CPoint getPoint() {
		return point;
	}

	public void setPoint(CPoint point) {
		this.point = point;
	}

	public CRect getLabelArea() {
		return labelArea;
	}

	public void setLabelArea(CRect labelArea) {
		this.labelArea = labelArea;
	}

	public String getLabelString() {
		return labelString;
	}

	public void setLabelString(String labelString) {
		this.labelString = labelString;
	}
	
	
	
}
