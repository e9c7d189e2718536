/*
 * Reads axis labels and y values from record nodes through the context's record set view manager.
 * getX returns the field text for one row. getY finds the summary item at valueIndex and yIndex in
 * the form data series and evaluates it on one node or a node list. getY returns null when either
 * index is out of range, so callers fall back to their null handling.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType;

import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.SummaryFieldSelect;
import com.welnonor.clipreport.engine.data.summary.chart.SummaryNodeNullBase;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueItem;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public class PickUpValue {
	private Context context;

	public PickUpValue(Context context) {
		this.context = context;
	}

	/**
	 * A null from SummaryFieldSelect becomes an empty string, so a caller that parses the result
	 * as a number gets a NumberFormatException rather than a NullPointerException.
	 */
	public String getX(RecordNodeRow nodeRow, FormReferenceField field) {
		String xValue = SummaryFieldSelect.value(nodeRow, field, context.getRecordSetViewManager(), true, true);
		if (xValue != null) {
			return xValue;
		}
		return "";
	}

	public BigDecimal getY(RecordNode node, FormChartDataSeries formDataSeries, int yIndex, int valueIndex) {
		// For example, a series with two values asked for valueIndex 2 gets null here.
		if (formDataSeries.getSeriesValueList().count() <= valueIndex) {
			return null;
		}

		// For example, a series value with one item asked for yIndex 1, as the bubble W column
		// does, gets null here.
		if (formDataSeries.getSeriesValueList().get(valueIndex).getItemList().count() <= yIndex) {
			return null;
		}

		FormChartDataSeriesValueItem valueItem = formDataSeries.getSeriesValueList().get(valueIndex).getItemList().get(yIndex);
		return SummaryNodeNullBase.getValue(node, valueItem.getSummary(), context.getRecordSetViewManager());
	}

	/**
	 * Same lookup as the single-node form, but the summary is evaluated across the whole node
	 * list.
	 */
	public BigDecimal getY(RecordNodeList nodeList, FormChartDataSeries formDataSeries, int yIndex, int valueIndex) {
		if (formDataSeries.getSeriesValueList().count() <= valueIndex) {
			return null;
		}

		if (formDataSeries.getSeriesValueList().get(valueIndex).getItemList().count() <= yIndex) {
			return null;
		}
		FormChartDataSeriesValueItem valueItem = formDataSeries.getSeriesValueList().get(valueIndex).getItemList().get(yIndex);
		return SummaryNodeNullBase.getValue(nodeList, valueItem.getSummary(), context.getRecordSetViewManager());
	}
}
