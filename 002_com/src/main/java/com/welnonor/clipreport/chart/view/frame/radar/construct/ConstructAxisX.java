/*
 * Builds the radar X-axis labels from the data rows of all series and gives each label an angle
 * around the circle. Labels are keyed by the row's X number in a TreeMap, so they come out in
 * ascending X order and rows that share an X value collapse into one label. Angles are then handed
 * out in that order by a CircularIterator that starts at the given angle and steps by an equal
 * share of 360 degrees.
 */
package com.welnonor.clipreport.chart.view.frame.radar.construct;

import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLabel;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.circular.CircularIterator;
import com.welnonor.clipreport.chart.view.common.text.TextFormat;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;
import java.util.TreeMap;

public class ConstructAxisX {

	private ViewPaint painter;
	private IPropRadarAxisLabel propAxisXLabel;

	public ConstructAxisX(ViewPaint a_painter, IPropRadarAxisLabel a_propAxisXLabel) {

		painter = a_painter;
		propAxisXLabel = a_propAxisXLabel;

	}

	public TreeMap<Double, RadarAxisXLabel> construct(ArrayList<ViewSeries> a_viewSeriesList, double a_startAngle, short a_circularDirect) {
		TreeMap<Double, RadarAxisXLabel> result = createAxisXLabelList(a_viewSeriesList);
		CircularIterator polygonIterator = createPolygonIterator(a_startAngle, result, a_circularDirect);
		assignRotateAngle(result, polygonIterator);
		return result;
	}

	private TreeMap<Double, RadarAxisXLabel> createAxisXLabelList(ArrayList<ViewSeries> a_seriesList) {
		TreeMap<Double, RadarAxisXLabel> result = new TreeMap<Double, RadarAxisXLabel>();
		for (ViewSeries viewSeries : a_seriesList) {
			createAndAddAxisXLabel(result, viewSeries.dataRows());
		}
		return result;
	}

	private void createAndAddAxisXLabel(TreeMap<Double, RadarAxisXLabel> a_axisXLabelList, ArrayList<PropSeriesDataRow> a_datarows) {
		for (PropSeriesDataRow row : a_datarows) {
			// Rows without an X value or a name get no label and take no angle slot.
			if (row.X().isNull() || row.name().isNull()) {
				continue;
			}
			RadarAxisXLabel axisXLabel = createAxisXLabel(row.X(), row.name());
			// A later row with the same X number replaces the earlier label, including rows from
			// different series.
			a_axisXLabelList.put(axisXLabel.value, axisXLabel);
		}
	}

	private RadarAxisXLabel createAxisXLabel(DataValue a_valueX, DataValue a_valueName) {
		RadarAxisXLabel result = new RadarAxisXLabel();
		result.value = a_valueX.number();
		result.text = textX(a_valueName);
		result.size = calculateSize(result.text);
		return result;
	}

	private String textX(DataValue a_valueName) {
		// When labels are hidden the text is empty, but the entry is still kept and still takes an
		// angle slot.
		if (propAxisXLabel.getVisible())
			return TextFormat.apply(a_valueName.string(), propAxisXLabel.getFormat());
		else
			return "";
	}

	private CSize calculateSize(String a_labelX) {

		// Hidden labels measure as zero size, so they take no layout space.
		if (propAxisXLabel.getVisible())
			return painter.measureTextNormal(propAxisXLabel.getFont(), propAxisXLabel.getTextAlignment(), a_labelX);
		else
			return CSize.Zero;
	}

	private void assignRotateAngle(TreeMap<Double, RadarAxisXLabel> a_axisXLabelList, CircularIterator a_polygonIterator) {
		// values() runs in ascending key order, so X values 3, 1 and 2 receive the first, second
		// and third angles in the order 1, 2, 3.
		for (RadarAxisXLabel axisXLabel : a_axisXLabelList.values()) {
			axisXLabel.rotation = a_polygonIterator.current();
			a_polygonIterator.rotateNext();
		}
	}

	private CircularIterator createPolygonIterator(double a_startAngle, TreeMap<Double, RadarAxisXLabel> a_axisXLabelList, short a_circularDirect) {
		// Four labels give a 90 degree step. With an empty map the double division gives Infinity,
		// and the assign loop then has nothing to visit.
		double sweepAngle = 360.0 / a_axisXLabelList.size();
		return new CircularIterator(a_startAngle, sweepAngle, a_circularDirect);
	}

}
