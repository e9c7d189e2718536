/*
 * Reads chart values from record nodes as typed results rather than text. X is a string resolved
 * through ChartSummaryFieldManager. Y is a BigDecimal summary, and the caller picks the series
 * entry and item by index. Unlike PickUpValueFromNode, it returns null for an index out of range
 * and passes a null summary through, so callers must handle null themselves. Overloads compute the
 * summary over either a single node or a whole node list.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType.pickup_old;

import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.ChartSummaryCalcurate;
import com.welnonor.clipreport.engine.data.summary.ChartSummaryFieldManager;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueItem;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.math.BigDecimal;

public class PickUpValueFromNode2 {
	private Context context;

	public PickUpValueFromNode2(Context context) {
		this.context = context;
	}

	public String getX(RecordNodeRow nodeRow, FormReferenceField field) {

		String xValue = ChartSummaryFieldManager.getFieldValueString(nodeRow, field, context.getRecordSetViewManager(), false);

		// A missing X value becomes an empty string instead of "0.0", so the label is blank rather
		// than a zero.
		if (xValue != null) {
			return xValue;
		}

		return "";

	}

	public BigDecimal getY(RecordNode node, FormChartDataSeries formDataSeries, int yIndex, int valueIndex) {
		
		// The entry bound is checked before the item bound, so the item list is only read when the
		// entry exists. For example, valueIndex 2 with two entries returns null straight away.
		if (formDataSeries.getSeriesValueList().count() <= valueIndex) {
			return null;
		}
		
		
		if (formDataSeries.getSeriesValueList().get(valueIndex).getItemList().count() <= yIndex) {
			return null;
		}
		
		FormChartDataSeriesValueItem valueItem = formDataSeries.getSeriesValueList().get(valueIndex).getItemList().get(yIndex);

		// The summary result is returned unchanged and may be null.
		return ChartSummaryCalcurate.getValue(node, valueItem.getSummary(), context.getRecordSetViewManager());
		
	}

	
	/**
	 * This overload runs the same bound checks but computes the summary over the whole node list.
	 */
	public BigDecimal getY(RecordNodeList nodeList, FormChartDataSeries formDataSeries, int yIndex, int valueIndex) {
		if (formDataSeries.getSeriesValueList().count() <= valueIndex) {
			return null;
		}
		
		
		if (formDataSeries.getSeriesValueList().get(valueIndex).getItemList().count() <= yIndex) {
			return null;
		}
		
		FormChartDataSeriesValueItem valueItem = formDataSeries.getSeriesValueList().get(valueIndex).getItemList().get(yIndex);

		return ChartSummaryCalcurate.getValue(nodeList, valueItem.getSummary(), context.getRecordSetViewManager());
		
	}

}
