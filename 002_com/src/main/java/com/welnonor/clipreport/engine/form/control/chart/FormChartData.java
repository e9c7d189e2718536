/*
 * Top-level data of a chart: an x-axis and a list of series, both created empty by the constructor
 * and replaceable by setters, plus a group level.
 */
package com.welnonor.clipreport.engine.form.control.chart;

public class FormChartData {
	private FormChartDataXAxis xAxis;
	private FormChartDataSeriesList seriesList;
	private int groupLevel;

	/**
	 * groupLevel has no setter, so it can only be chosen here.
	 */
	public FormChartData(int groupLevel) {
		xAxis = new FormChartDataXAxis();
		seriesList = new FormChartDataSeriesList();

		this.groupLevel = groupLevel;
	}

	public FormChartDataXAxis getXAxis() {
		return xAxis;
	}

	public void setXAxis(FormChartDataXAxis value) {
		xAxis = value;
	}

	public FormChartDataSeriesList getSeriesList() {
		return seriesList;
	}

	public void setSeriesList(FormChartDataSeriesList value) {
		seriesList = value;
	}

	public int getGroupLevel() {
		return groupLevel;
	}
}
