/*
 * Holds the placement computed for one radar X-axis label: an anchor point, a bounding rectangle
 * and the text. The fields are package-private, so code in this package fills them and other code
 * reads them through the accessors.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class RadarAxisXCoordinates {

	CPoint labelPoint;
	CRect labelRect;
	String labelText;
	
	public CPoint labelPoint() {
		return labelPoint;
	}

	public CRect labelRect() {
		return labelRect;
	}

	public String labelText() {
		return labelText;
	}

	@Override
	public String toString() {
		return "RadarAxisXCoordinates{" +
				"labelPoint=" + labelPoint +
				", labelRect=" + labelRect +
				", labelText='" + labelText + '\'' +
				'}';
	}
}
