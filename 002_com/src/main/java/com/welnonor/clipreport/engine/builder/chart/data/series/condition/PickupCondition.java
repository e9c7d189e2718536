/*
 * Applies series conditions to chart rows as records are picked up. init binds the series, builds
 * a ConditionCompare and installs a fresh StyleStore on the series. Each exec then tests every
 * condition in the series' property list against the current record, in list order. Every matching
 * condition writes its style entries into that store under the last row of the data table, so
 * several matches can write to the same row. init must run before exec, because exec relies on the
 * comparer and store that init sets.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.condition;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropCondition;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropConditionStyle;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropSeriesCondition;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;
import com.welnonor.clipreport.engine.builder.chart.data.series.PickupValue;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;

public class PickupCondition {

	private PickupValue pickupValue;

	private FormPropSeries formPropSeries;
	private FormChartDataSeries formDataSeries;
	private ConditionCompare conditionCompare;

	public PickupCondition(PickupValue pickupValue) {
		this.pickupValue = pickupValue;
	}

	private boolean isEnable() {
		return true;
	}

	public void init(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries, int seriesIndex) {
		this.formPropSeries = formPropSeries;
		this.formDataSeries = formDataSeries;
		conditionCompare = new ConditionCompare(formPropSeries, formDataSeries, pickupValue);
		// Installing a new store drops any styles recorded after an earlier init.
		this.formPropSeries.setConditionStyleStore(new StyleStore());
	}

	/**
	 * valueIndex and itemIndex are not used here; they are passed unchanged to
	 * ConditionCompare.exec.
	 */
	public void exec(RecordNodeList node, int valueIndex, int itemIndex) {
		if (!isEnable()) {
			return;
		}

		ChartPropObjectList<ChartPropSeriesCondition> propConditionList = propConditionList();
		for (int x = 0; x < propConditionList().size(); x++) {
			ChartPropSeriesCondition item = propConditionList.get(x);
			if (compare(node, item.getCondition(), valueIndex, itemIndex)) {
				// Styles always go to the last existing row, so the row for this record has to be
				// in the data table before exec runs.
				addCondition(currentRowIndex(), item.getStyle());
			}
		}
	}

	private boolean compare(RecordNodeList node, ChartPropCondition item, int valueIndex, int itemIndex) {
		return conditionCompare.exec(node, item, valueIndex, itemIndex);
	}

	private void addCondition(int rowIndex, ChartPropObjectList<ChartPropConditionStyle> items) {
		for (int x = 0; x < items.size(); x++) {
			addStyle(conditionStyleStore(), rowIndex, items.get(x));
		}
	}

	private void addStyle(StyleStore store, int rowIndex, ChartPropConditionStyle item) {
		// The category and the element are turned into ints that index the store. A value that is
		// not integer text makes parseInt throw NumberFormatException.
		saveStyle(store, rowIndex, item.getCategory().getValue(), item.getElement().getValue(),
				Integer.parseInt(item.getValue()));
	}

	private void saveStyle(StyleStore store, int rowIndex, int categoryIndex, int elementIndex, int value) {
		// The lookup is nested by row, then category, then element, and the number is written at
		// the innermost entry.
		store.get(rowIndex).get(categoryIndex).get(elementIndex).value().number(value);
	}

	private StyleStore conditionStyleStore() {
		return formPropSeries.getConditionStyleStore();
	}

	private ChartPropObjectList<ChartPropSeriesCondition> propConditionList() {
		return formPropSeries.getProp().getConditionList();
	}

	private int currentRowIndex() {
		// For a table of 5 rows this returns 4, and for an empty table it returns -1. The cast
		// requires the data table to be a PropSeriesDataTable.
		return ((PropSeriesDataTable) formPropSeries.getDataTable()).rowCount() - 1;
	}

	@Override
	public String toString() {
		// The text comes from the store installed by init, so this also needs init to have run.
		return conditionStyleStore().toString();
	}
}
