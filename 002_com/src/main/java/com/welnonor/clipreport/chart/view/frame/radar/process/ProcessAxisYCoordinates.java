/*
 * Walks the Y axis iterator from its current position until it leaves its range, producing one
 * concentric grid rectangle, one label rectangle and one label text per tick. This walk advances
 * the iterator, so it ends out of range.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLabel;
import com.welnonor.clipreport.chart.view.common.text.TextFormat;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;

import java.util.ArrayList;

public class ProcessAxisYCoordinates {

	private IPropRadarAxisLabel propAxisYLabel;

	public ProcessAxisYCoordinates(IPropRadarAxisLabel propAxisYLabel) {
		this.propAxisYLabel = propAxisYLabel;
	}

	public ArrayList<RadarAxisYCoordinates> process(AxisIterator axisYIterator, CRect axisRect, CSize axisYLabelSize) {
		ArrayList<RadarAxisYCoordinates> resultList = new ArrayList<>();
		while (!axisYIterator.isOutOfRange()) {
			resultList.add(axisYCoordinates(axisYIterator, axisRect, axisYLabelSize));
			axisYIterator.next();
		}
		return resultList;
	}

	private RadarAxisYCoordinates axisYCoordinates(AxisIterator axisYIterator, CRect axisRect, CSize axisYLabelSize) {
		RadarAxisYCoordinates axisYCoordinates = new RadarAxisYCoordinates();
		CRect gridRect = gridRect(axisRect, axisWidthMetric(axisYIterator));
		axisYCoordinates.gridRect = gridRect;
		axisYCoordinates.labelRect = labelRect(axisYIterator.positionMetric(), gridRect, axisYLabelSize);
		axisYCoordinates.labelText = labelText(axisYIterator.positionValue());
		return axisYCoordinates;
	}

	/**
	 * Shrinks the axis rectangle so its height becomes twice the tick's distance from the center,
	 * and scales the width deflate by the aspect ratio to keep the shape. Example: a 400 by 200
	 * axis and a distance of 50 give deflateHeight 50 and deflateWidth 100.
	 */
	private CRect gridRect(CRect axisRect, double metricIncrement) {
		final double axisRectWidth = axisRect.width();
		final double axisRectHeight = axisRect.height();
		final double deflateHeight = (axisRectHeight - (metricIncrement * 2f)) / 2f;
		final double deflateWidth = deflateHeight * (axisRectWidth / axisRectHeight);
		return axisRect.copy().deflate((int) deflateWidth, (int) deflateHeight);
	}

	/**
	 * Distance in pixels of the tick from the start of the metric range.
	 */
	private double axisWidthMetric(AxisIterator axisYIterator) {
		return Math.abs(axisYIterator.positionMetric() - axisYIterator.rangeMetric().min());
	}

	/**
	 * Hidden labels still yield an entry, with an empty rectangle and empty text, so the list has
	 * one element per tick.
	 */
	private CRect labelRect(double metricPosition, CRect gridRect, CSize axisYLabelSize) {
		if (propAxisYLabel.getVisible()) {
			CPoint axisYLabelPoint = axisYLabelPoint(gridRect, metricPosition);
			return axisYLabelRect(90f, axisYLabelPoint, axisYLabelSize);
		}
		return new CRect();
	}

	/**
	 * The label point sits at gridRect.center() horizontally and at the tick's metric position
	 * vertically.
	 */
	private CPoint axisYLabelPoint(CRect gridRect, double metricPosition) {
		return new CPoint(gridRect.center(), (int) metricPosition);
	}

	private String labelText(double value) {
		if (propAxisYLabel.getVisible()) {
			return TextFormat.apply(value, propAxisYLabel.getFormat());
		}
		return "";
	}

	private CRect axisYLabelRect(float angle, CPoint posPoint, CSize labelSize) {
		return new CRect(labelSize)
				.alignMid(posPoint)
				.alignRight(posPoint);
	}

}
