/*
 * Holds one radar X-axis label: its X number, formatted text, measured size and rotation angle.
 * ConstructAxisX fills the package-private fields, and the defaults describe an empty, zero-size
 * label at angle zero.
 */
package com.welnonor.clipreport.chart.view.frame.radar.construct;

import com.welnonor.clipreport.chart.view.common.type.CSize;

public class RadarAxisXLabel {

	double value = 0;
	String text = "";
	CSize size = new CSize(0, 0);
	double rotation = 0;

	public double value() {
		return value;
	}

	public String text() {
		return text;
	}

	public CSize size() {
		return size;
	}

	public double rotation() {
		return rotation;
	}
}
