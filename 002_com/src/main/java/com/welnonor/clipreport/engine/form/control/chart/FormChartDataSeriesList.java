/*
 * Owns an ordered list of chart series. addNew creates a default series, appends it and returns it
 * for the caller to configure, and get and remove by index follow ArrayList rules, throwing for a
 * bad index.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import java.util.ArrayList;

public class FormChartDataSeriesList {

	/**
	 * Unlike clear, this runs each series' deleteMe before emptying the list.
	 */
	public void deleteMe() {
		for (FormChartDataSeries chartDataSeries : seriesList)
			chartDataSeries.deleteMe();

		seriesList.clear();
	}

	private ArrayList<FormChartDataSeries> seriesList;

	public FormChartDataSeriesList() {

		seriesList = new ArrayList<FormChartDataSeries>();
	}

	public FormChartDataSeries addNew() {
		FormChartDataSeries series = new FormChartDataSeries();
		seriesList.add(series);
		return series;
	}

	public void remove(int index) {
		seriesList.remove(index);
	}

	public void clear() {
		seriesList.clear();
	}

	public FormChartDataSeries get(int index) {
		return seriesList.get(index);
	}

	public int count() {
		return seriesList.size();
	}
}
