/*
 * Creates a radar view series for each added property series, gives it the property series, the
 * shared param and a base color, and keeps the series in insertion order. construct then runs each
 * series' own construct and returns this same list, not a copy.
 */
package com.welnonor.clipreport.chart.view.frame.radar.construct;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.radar.ViewSeriesRadar;

import java.util.ArrayList;

public class ConstructSeries {

	private ArrayList<ViewSeries> seriesList = new ArrayList<ViewSeries>();

	public ConstructSeries() {
	}

	public void add(IPropSeries a_propSeries, int a_color, ViewParam a_param) {
		ViewSeriesRadar series = createSeries(a_propSeries, a_param);
		assignBaseColor(series, a_color);
		seriesList.add(series);
	}

	private void assignBaseColor(ViewSeriesRadar series, int a_color) {
		series.color(a_color);
	}

	private ViewSeriesRadar createSeries(IPropSeries a_propSeries, ViewParam a_param) {
		ViewSeriesRadar series = new ViewSeriesRadar();
		series.propSeries(a_propSeries);
		series.param(a_param);
		return series;
	}

	/**
	 * Calling this more than once constructs every series again.
	 */
	public ArrayList<ViewSeries> construct() {
		for (ViewSeries series : seriesList) {
			series.construct();
		}
		return seriesList;
	}

}
