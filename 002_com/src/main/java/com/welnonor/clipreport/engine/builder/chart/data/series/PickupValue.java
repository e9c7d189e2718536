/*
 * Reads single field values and summary results from record nodes for chart series. The string
 * methods look only at the first row of a node list and differ in what they return when there is
 * no value: string2 gives null, string gives an empty string. summary first narrows the nodes with
 * SummaryNode.selectFormCondition, then applies the FormSummary's function through a
 * SummaryFunction built on SummaryFunctionActNullBase.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.summary.SummaryFieldSelect;
import com.welnonor.clipreport.engine.data.summary.SummaryNode;
import com.welnonor.clipreport.engine.data.summary.chart.SummaryFunctionActNullBase;
import com.welnonor.clipreport.engine.data.summary.function.SummaryFunction;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class PickupValue
{
	public RecordSetViewManager recordSetViewManager;
	private SummaryFunction summaryFunction;

	public PickupValue(RecordSetViewManager recordSetViewManager)
	{
		this.recordSetViewManager = recordSetViewManager;
		// One SummaryFunction is built per PickupValue and reused for every summary call.
		summaryFunction = new SummaryFunction(new SummaryFunctionActNullBase(recordSetViewManager));
	}

	public String string2(RecordNodeList node, FormReferenceField field)
	{
		if(!node.isEmpty())
		{
			// Precondition: the first node must be a RecordNodeRow, since it is cast without a
			// check.
			return string2((RecordNodeRow)node.get(0), field);
		}

		return null;
	}

	public String string2(RecordNodeRow nodeRow, FormReferenceField field)
	{
		return SummaryFieldSelect.value(nodeRow, field, recordSetViewManager, true);
	}

	public String string(RecordNodeList node, FormReferenceField field)
	{
		if(!node.isEmpty())
		{
			return string((RecordNodeRow)node.get(0), field);
		}

		return "";
	}

	public String string(RecordNodeRow nodeRow, FormReferenceField field)
	{
		String value = SummaryFieldSelect.value(nodeRow, field, recordSetViewManager, true);
		// A null from SummaryFieldSelect is turned into an empty string, unlike string2, which
		// passes it through.
		return value != null ? value : "";
	}

	public BigDecimal summary(RecordNodeList nodeList, FormSummary formSummary)
	{
		// Filtering happens before the function runs, so the function only sees nodes that meet
		// the summary's condition.
		return callFunction(selectNode(nodeList, formSummary), formSummary);
	}

	private RecordNodeList selectNode(RecordNodeList nodeList, FormSummary formSummary)
	{
		return SummaryNode.selectFormCondition(nodeList, formSummary, recordSetViewManager);
	}

	private BigDecimal callFunction(RecordNodeList nodeList, FormSummary formSummary)
	{
		return summaryFunction.call(nodeList, formSummary); 
	}
}
