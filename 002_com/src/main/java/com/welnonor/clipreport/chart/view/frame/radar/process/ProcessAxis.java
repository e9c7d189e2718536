/*
 * Lays out a radar chart's axes inside the frame. It fixes the axis ellipse, builds the Y value
 * iterator and measures its label, then derives Y ring coordinates and X label coordinates from
 * them. The construct result supplies the X labels, their margin and the series used for the Y
 * value range. The order in process matters because both coordinate lists depend on the axis
 * ellipse, and the Y list also depends on the iterator and the label size.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.frame.radar.construct.Construct;
import com.welnonor.clipreport.chart.view.frame.radar.construct.RadarAxisXLabel;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;
import java.util.TreeMap;

public class ProcessAxis {

	private final ViewPaint painter;
	private IPropRadarAxis propRadarAxis;
	private Construct.Result constructResult;

	public ProcessAxis(ViewPaint painter, IPropRadarAxis propRadarAxis, Construct.Result constructResult) {
		this.painter = painter;
		this.propRadarAxis = propRadarAxis;
		this.constructResult = constructResult;
	}

	/**
	 * Gives every field an empty object before process overwrites them.
	 */
	private Result defaultResult() {
		Result result = new Result();
		result.axisCoordinates = new RadarAxisCoordinates();
		result.axisYIterator = new AxisIterator();
		result.axisRect = new Ellipse();
		return result;
	}

	public Result process(CRect frameRect) {
		Result result = defaultResult();
		final Ellipse axisRect = axisRect(frameRect);
		result.axisRect = axisRect;
		result.axisCoordinates.rect = axisRect.rect();
		result.axisCoordinates.centerPoint = axisRect.rect().centerPoint();
		// Both later calls to iterator() return the same instance, so walking it for the Y
		// coordinates also advances the iterator stored in the result.
		final ProcessAxisYIterator processAxisY = processAxisY(axisRect);
		result.axisYIterator = processAxisY.iterator();
		result.axisCoordinates.axisY = axisYCoordinatesList(processAxisY.iterator(), axisRect.rect(), processAxisY.labelSize());
		result.axisCoordinates.axisX = axisXCoordinatesList(constructResult.axisXLabelList(), axisRect, constructResult.axisXLabelMargin());
		return result;
	}

	private Ellipse axisRect(CRect frameRect) {
		final CRect axisRect = new ProcessAxisRect(propRadarAxis)
				.execute(frameRect, constructResult.axisXLabelList(), constructResult.axisXLabelMargin());
		return new Ellipse(axisRect);
	}

	private ProcessAxisYIterator processAxisY(Ellipse axisRect) {
		final ProcessAxisYIterator processAxisY = new ProcessAxisYIterator(painter, propRadarAxis);
		final Range axisYValue = axisYValue(constructResult.seriesList());
		final Range axisYMetric = axisYMetric(axisRect);
		processAxisY.process(axisYValue, axisYMetric);
		return processAxisY;
	}

	private Range axisYValue(ArrayList<ViewSeries> viewSeries) {
		return new ProcessAxisYValue().merge(viewSeries);
	}

	/**
	 * The Y metric runs from the ellipse center y to its top edge, so Y values map onto the upper
	 * vertical radius.
	 */
	private Range axisYMetric(Ellipse axisRect) {
		return new Range(
				axisRect.rect().centerPoint().y,
				axisRect.rect().top
		);
	}

	private ArrayList<RadarAxisYCoordinates> axisYCoordinatesList(AxisIterator axisYIterator, CRect axisRect, CSize axisYLabelSize) {
		return new ProcessAxisYCoordinates(propRadarAxis.getLabelY()).process(axisYIterator, axisRect, axisYLabelSize);
	}

	private ArrayList<RadarAxisXCoordinates> axisXCoordinatesList(TreeMap<Double, RadarAxisXLabel> axisXLabelList, Ellipse axisRect, float axisXLabelMargin) {
		return new ProcessAxisXCoordinates().process(axisXLabelList, axisRect, axisXLabelMargin);
	}

	/**
	 * Inner, non-static holder whose package-private fields are assigned directly by process.
	 */
	public class Result {
		RadarAxisCoordinates axisCoordinates;
		AxisIterator axisYIterator;
		Ellipse axisRect;

		public RadarAxisCoordinates axisCoordinates() {
			return axisCoordinates;
		}
		public AxisIterator axisIterator() {
			return axisYIterator;
		}
		public Ellipse axisRect() { return axisRect; }
	}

}
