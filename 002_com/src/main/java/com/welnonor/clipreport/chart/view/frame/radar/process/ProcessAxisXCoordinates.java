/*
 * Turns each X axis label into drawing coordinates on the axis ellipse: the spoke end point at the
 * label's rotation, a label rectangle placed outside that point by the label margin, and the label
 * text. Results follow the ascending key order of the label map, and an empty map gives an empty
 * list.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.chart.view.common.circular.MarkAround;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.chart.view.frame.radar.construct.RadarAxisXLabel;

import java.util.ArrayList;
import java.util.TreeMap;

public class ProcessAxisXCoordinates {

	public ArrayList<RadarAxisXCoordinates> process(TreeMap<Double, RadarAxisXLabel> axisXLabelList, Ellipse axisRect, float axisXLabelMargin) {
		final ArrayList<RadarAxisXCoordinates> resultList = new ArrayList<>();
		for (RadarAxisXLabel axisXLabel : axisXLabelList.values()) {
			resultList.add(axisXCoordinates(axisXLabel, axisRect, axisXLabelMargin));
		}
		return resultList;
	}

	private RadarAxisXCoordinates axisXCoordinates(RadarAxisXLabel axisXLabel, Ellipse axisRect, float axisXLabelMargin) {
		RadarAxisXCoordinates axisXCoordinates = new RadarAxisXCoordinates();
		axisXCoordinates.labelPoint = labelPoint(axisRect, axisXLabel.rotation());
		axisXCoordinates.labelRect = labelRect(axisRect, axisXLabel.rotation(), axisXLabel.size(), axisXLabelMargin);
		axisXCoordinates.labelText = axisXLabel.text();
		return axisXCoordinates;
	}

	/**
	 * The label is anchored on a point pushed out from the ellipse by the margin, and MarkAround
	 * places the rectangle around that point according to the rotation.
	 */
	private CRect labelRect(Ellipse axisRect, double rotation, CSize labelSize, float axisXLabelMargin) {
		CPoint labelPoint = axisRect.pointMargin(rotation, axisXLabelMargin);
		return MarkAround.calculate(rotation, labelPoint, labelSize);
	}

	private CPoint labelPoint(Ellipse axisRect, double rotation) {
		return axisRect.point(rotation);
	}

}
