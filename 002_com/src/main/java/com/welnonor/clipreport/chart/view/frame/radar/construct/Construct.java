/*
 * Collects radar series as they are added and, on execute, builds them and derives the X-axis
 * labels, returning both with the label margin in a Result. Labels are read from the constructed
 * series, so all series must be added before execute.
 */
package com.welnonor.clipreport.chart.view.frame.radar.construct;

import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;
import java.util.TreeMap;

public class Construct {

	private ConstructSeries constructSeries;

	public Construct() {
		constructSeries = new ConstructSeries();
	}

	public void addSeries(IPropSeries a_propSeries, int a_color, ViewParam a_param) {
		constructSeries.add(a_propSeries, a_color, a_param);
	}

	public Result execute(ViewPaint a_viewPainter, IPropRadarAxisLabel a_propAxisXLabel, double a_startAngle, short a_circularDirect) {
		Result result = new Result();

		// Series are built first because the label step reads the data rows of this same list.
		result.seriesList = constructSeries.construct();
		result.axisXLabelList = new ConstructAxisX(a_viewPainter, a_propAxisXLabel).construct(result.seriesList, a_startAngle,
				a_circularDirect);
		result.axisXLabelMargin = a_propAxisXLabel.getMargin();

		return result;
	}

	/**
	 * Holder filled only by execute; its fields are package-private, so other code can only read
	 * them through the accessors.
	 */
	public class Result {

		ArrayList<ViewSeries> seriesList;
		TreeMap<Double, RadarAxisXLabel> axisXLabelList;
		float axisXLabelMargin;

		public ArrayList<ViewSeries> seriesList() {
			return seriesList;
		}

		public TreeMap<Double, RadarAxisXLabel> axisXLabelList() {
			return axisXLabelList;
		}

		public float axisXLabelMargin() {
			return axisXLabelMargin;
		}

	}

}
