/*
 * One value of a series, holding a list of items; deleteMe leaves that list untouched.
 */
package com.welnonor.clipreport.engine.form.control.chart;

public class FormChartDataSeriesValue {

	public void deleteMe() {
	}

	private FormChartDataSeriesValueItemList itemList;

	public FormChartDataSeriesValue() {
		itemList = new FormChartDataSeriesValueItemList();
	}

	public FormChartDataSeriesValueItemList getItemList() {
		return itemList;
	}
}
