/*
 * Builds series rows for a value-type X axis. Each axis value item pairs with the series value
 * entry at the same index, and Y and W are summaries computed over the whole node list rather than
 * a single row. Labels are either fixed text or a field value read from the context. Any summary
 * that yields null is sent on as "0.0", so addRow always receives numeric text. init must be
 * called first to set the target series and its definition.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType.pickup_old;

import com.welnonor.clipreport.engine.builder.chart.data.common.FormPropSeries;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.data.summary.SummaryCalcurate;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueItem;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisValueItem;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormNameApplyType;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormSeriesType;

public class PickUpSeriesValueOld {
	private FormPropSeries formPropSeries;
	private FormChartDataSeries formDataSeries;
	private Context context;

	public PickUpSeriesValueOld(Context context) {
		this.context = context;
	}

	public void init(FormPropSeries formPropSeries, FormChartDataSeries formDataSeries) {
		this.formPropSeries = formPropSeries;
		this.formDataSeries = formDataSeries;

	}

	public void addRow(RecordNodeList nodeList, FormChartDataXAxisValueItem value, int valueIndex) {
		// Axis items with no matching series entry are skipped without error. For example, with
		// three axis items and two series entries, index 2 adds no row.
		if (valueIndex < formDataSeries.getSeriesValueList().count()) {
			String xLabel = getXLabel(value);
			String yValue = getY(nodeList, formDataSeries, valueIndex);
			String wValue = getW(nodeList, formDataSeries, valueIndex);
			formPropSeries.addRow(xLabel, wValue, valueIndex, yValue);
		}

	}

	private String getXLabel(FormChartDataXAxisValueItem value) {
		// Text mode uses the stored text as the label. Any other apply type reads the named
		// field's current value from the context.
		if (value.getNameApplyType() == FormNameApplyType.Text) {
			return value.getText();
		} else {
			return context.getFieldValue(value.getField());
		}
	}

	public String getY(RecordNodeList nodeList, FormChartDataSeries formDataSeries, int valueIndex) {
		int yIndex = 0;
		// Item 0 of the entry selected by valueIndex is the Y definition. This differs from
		// PickUpValueFromNode, which always reads entry 0.
		FormChartDataSeriesValueItem valueItem = formDataSeries.getSeriesValueList().get(valueIndex).getItemList().get(yIndex);
		return getYByFieldType(nodeList, valueItem);
	}

	public String getW(RecordNodeList nodeList, FormChartDataSeries formDataSeries, int valueIndex) {
		// Only bubble series read a weight, and they take it from item 1, so each bubble entry
		// needs at least two items. Every other series type gets "0.0".
		if (formDataSeries.getType() == FormSeriesType.Bubble) {
			int wIndex = 1;
			FormChartDataSeriesValueItem valueItem = formDataSeries.getSeriesValueList().get(valueIndex).getItemList().get(wIndex);
			return getYByFieldType(nodeList, valueItem);
		}
		return "0.0";
	}

	private String getYByFieldType(RecordNodeList nodeList, FormChartDataSeriesValueItem valueItem) {
		// The summary runs over the whole node list through the record set view manager held by
		// the context.
		String yValue = SummaryCalcurate.getValue(nodeList, valueItem.getSummary(), context.getRecordSetViewManager());
		if (yValue != null) {
			return yValue;

		}
		return "0.0";

	}

}
