/*
 * Holds one radar Y grid entry: the grid rectangle, its label rectangle and the label text. They
 * start zero-sized and empty, and each setter stores the given reference.
 */
package com.welnonor.clipreport.chart.view.frame.radar;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RadarAxisGridYPaintInfo {
	private CRect gridArea = new CRect(0, 0, 0, 0);
	private CRect labelArea = new CRect(0, 0, 0, 0);
	private String labelString = "";

	public RadarAxisGridYPaintInfo() {
		super();
	}

	public CRect getGridArea() {
		return gridArea;
	}

	public void setGridArea(CRect gridArea) {
		this.gridArea = gridArea;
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
