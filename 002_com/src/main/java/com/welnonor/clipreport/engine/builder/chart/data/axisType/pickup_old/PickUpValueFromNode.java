/*
 * Reads chart values as strings from record nodes. X comes from a single row field: a formula
 * field is evaluated by script, and any other field is read by column index. Y and W are summary
 * values from the first series value entry. A missing value on any of these paths is returned as
 * "0.0", so callers always get text that parses as a number.
 */
package com.welnonor.clipreport.engine.builder.chart.data.axisType.pickup_old;

import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.SummaryCalcurate;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueItem;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormSeriesType;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.jsEngine.javascript.Script;

public class PickUpValueFromNode {

	private Context context;

	public PickUpValueFromNode(Context context) {
		this.context = context;
	}

	public String getX(RecordNodeRow nodeRow, FormReferenceField field) {
		// A formula field has no stored column value. Its script is taken from the current record
		// set view at the field's index and run against this row by the grouping formula
		// calculator.
		if (field.getType() == FormFieldType.Formula) {
			return getFormulaField(nodeRow, field);
		}
		
		// For non-formula fields, the field index selects the column in the row's data.
		String value = nodeRow.getDataValue(field.getIndex());
		if (value != null) {

			return value;
		}

		return "0.0";

	}

	public String getY(RecordNode node, FormChartDataSeries formDataSeries) {

		int yIndex = 0;
		// The first series value entry is always used, whatever the number of entries, and its
		// item 0 defines Y.
		FormChartDataSeriesValueItem valueItem = formDataSeries.getSeriesValueList().get(0).getItemList().get(yIndex);

		return getYByFieldType(node, valueItem);

	}

	public String getW(RecordNode node, FormChartDataSeries formDataSeries) {

		// A bubble series reads its weight from item 1 of the first entry. Every other series type
		// returns "0.0".
		if (formDataSeries.getType() == FormSeriesType.Bubble) {
			int wIndex = 1;
			FormChartDataSeriesValueItem valueItem = formDataSeries.getSeriesValueList().get(0).getItemList().get(wIndex);
			return getYByFieldType(node, valueItem);
		}

		return "0.0";

	}

	private String getYByFieldType(RecordNode node, FormChartDataSeriesValueItem valueItem) {
		Object result = SummaryCalcurate.getValue(node, valueItem.getSummary(), context.getRecordSetViewManager());
		// The summary is returned as a plain Object and converted with toString, so numeric result
		// types all become text. A null result becomes "0.0".
		String value = result != null ? result.toString() : null;
		if (value != null) {

			return value;

		}
		return "0.0";

	}

	private String getFormulaField(RecordNodeRow nodeRow, FormReferenceField xLabelField) {
		Script script = context.getRecordSetViewManager().getCurrentRecordSetView().getFormulaScript(xLabelField.getIndex());
		String value = context.getRecordSetViewManager().getFormulaCalculaterForGrouping().run(script, nodeRow);
		if (value != null) {
			return value;
		} else {
			return "0.0";
		}

	}

}
