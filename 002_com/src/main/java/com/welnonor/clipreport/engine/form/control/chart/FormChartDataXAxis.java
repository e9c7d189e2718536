/*
 * Groups the three x-axis definitions of a chart, by index, by group and by explicit values. Each
 * is created once by the constructor, alongside an axis type that stays null until setxAxisType is
 * called.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import com.welnonor.clipreport.engine.form.control.chart.enums.FormXAxisType;

public class FormChartDataXAxis {
	private FormXAxisType xAxisType;
	private FormChartDataXAxisIndex xAxisIndex;
	private FormChartDataXAxisGroup xAxisGroup;
	private FormChartDataXAxisValue xAxisValue;

	public FormChartDataXAxis() {
		xAxisIndex = new FormChartDataXAxisIndex();
		xAxisGroup = new FormChartDataXAxisGroup();
		xAxisValue = new FormChartDataXAxisValue();
	}

	public FormXAxisType getxAxisType() {
		return xAxisType;
	}

	public void setxAxisType(FormXAxisType xAxisType) {
		this.xAxisType = xAxisType;
	}

	public FormChartDataXAxisIndex getxAxisIndex() {
		return xAxisIndex;
	}

	/**
	 * Returns the group definition; like the index and value parts, it has a getter only and
	 * cannot be replaced.
	 */
	public FormChartDataXAxisGroup getxAxisGrouping() {
		return xAxisGroup;
	}

	public FormChartDataXAxisValue getxAxisValue() {
		return xAxisValue;
	}
}
