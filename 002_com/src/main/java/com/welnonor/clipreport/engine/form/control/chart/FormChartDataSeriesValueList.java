/*
 * Ordered list of series values, filled through addNew. deleteMe calls each value's deleteMe and
 * then empties the list.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import java.util.ArrayList;

public class FormChartDataSeriesValueList {

	public void deleteMe() {
		for (FormChartDataSeriesValue value : valueList)
			value.deleteMe();

		valueList.clear();
	}

	private ArrayList<FormChartDataSeriesValue> valueList;

	public FormChartDataSeriesValueList() {
		valueList = new ArrayList<FormChartDataSeriesValue>();
	}

	public FormChartDataSeriesValue addNew() {
		FormChartDataSeriesValue value = new FormChartDataSeriesValue();
		valueList.add(value);
		return value;
	}

	public void remove(int index) {
		valueList.remove(index);
	}

	public void clear() {
		valueList.clear();
	}

	/**
	 * An index at or past the end yields a fresh empty value that is not stored. For example, with
	 * 2 values, get(5) returns a detached value whose items never reach this list. A negative
	 * index still throws.
	 */
	public FormChartDataSeriesValue get(int index) {
		if (index < valueList.size())
			return valueList.get(index);
		else
			return new FormChartDataSeriesValue();
	}

	public int count() {
		return valueList.size();
	}
}
