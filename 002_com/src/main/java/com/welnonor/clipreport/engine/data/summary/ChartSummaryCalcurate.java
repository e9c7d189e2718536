/*
 * Computes one chart summary value. A group node contributes its child list, and a lone row is
 * wrapped in a new one-element list. The list is filtered by the summary's condition, then
 * narrowed by its distinct setting, before the aggregate function runs.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class ChartSummaryCalcurate {
	public static BigDecimal getValue(RecordNode node, FormSummary formSummary, RecordSetViewManager recordSetViewManager)
	{
		if(node.isGroup())
		{
			RecordNodeList nodeList = node.getNodeList();
			return calcurate(nodeList, formSummary, recordSetViewManager);
		}
		else
		{
			RecordNodeList nodeList = new RecordNodeList();
			nodeList.add(node);
			return calcurate(nodeList, formSummary, recordSetViewManager);
		}
	}
	
	public static BigDecimal getValue(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager)
	{
		return calcurate(nodeList, formSummary, recordSetViewManager);
	}
	
	private static BigDecimal calcurate(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager)
	{
		 RecordNodeList nodeListByCondition = SummaryCalcurateCondition.selectNodeList(nodeList, formSummary.getCondition(), recordSetViewManager);
		 RecordNodeList nodeListByDistinctMethod = SummaryCalcurateDistinct.selectNodeList(nodeListByCondition, formSummary);		 
		 // Passing false for report makes ChartSummaryFieldManager evaluate any formula value
		 // missing from a row through the node-aware overload instead of by row index alone.
		 return ChartSummaryCalcurateFunction.call(nodeListByDistinctMethod, formSummary, recordSetViewManager, false);
	}
}
