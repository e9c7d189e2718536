package com.welnonor.clipreport.engine.data.summary.chart;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.data.summary.SummaryNode;
import com.welnonor.clipreport.engine.data.summary.SummaryNodeCondition;
import com.welnonor.clipreport.engine.data.summary.SummaryNodeDistinct;
import com.welnonor.clipreport.engine.form.functions.FormCondition;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class SummaryNodeNullBase {
	
	public static BigDecimal getValue(RecordNode node, FormSummary formSummary
			, RecordSetViewManager recordSetViewManager) {
		
		RecordNodeList nodeList = SummaryNode.nodeList(node);
		
		return getValue(nodeList, formSummary, recordSetViewManager);
		
	}
	
	public static BigDecimal getValue(RecordNodeList nodeList, FormSummary formSummary
			, RecordSetViewManager recordSetViewManager) {
		
		RecordNodeList selectedNode = selectFormCondition(nodeList, formSummary, formSummary.getCondition(), recordSetViewManager);
		
		return callFunction(selectedNode, formSummary, recordSetViewManager);
		
	}
	
	private static RecordNodeList selectFormCondition(RecordNodeList nodeList, FormSummary formSummary
			, FormCondition formCondition, RecordSetViewManager recordSetViewManager) {
		
		RecordNodeList nodesByCondition = SummaryNodeCondition.selectForm(nodeList, formCondition, recordSetViewManager);
		
		RecordNodeList nodesByDistinct = SummaryNodeDistinct.select(nodesByCondition, formSummary);
		
		return nodesByDistinct;
	}
	
	private static BigDecimal callFunction(RecordNodeList selectedNode, FormSummary formSummary
			, RecordSetViewManager recordSetViewManager) {
		
		return SummaryFunctionNullBase.call(selectedNode, formSummary, recordSetViewManager, false);
		
	}
	
}
