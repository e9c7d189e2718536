/*
 * Prepares node lists for summarizing. The selectors first filter the list by a formula condition
 * or by the summary's form condition through SummaryNodeCondition, then apply SummaryNodeDistinct
 * according to the summary. toList turns a single row or group into a list.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.data.formula.FormulaCondition;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class SummaryNode {

	public static RecordNodeList selectFormulaCondition(RecordNodeList nodeList, FormSummary formSummary, FormulaCondition formulaCondition, RecordSetViewManager recordSetViewManager) {
		nodeList = SummaryNodeCondition.selectFormula(nodeList, formulaCondition, recordSetViewManager);
		return SummaryNodeDistinct.select(nodeList, formSummary);
	}
	
	public static RecordNodeList selectFormCondition(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager) {
		nodeList = SummaryNodeCondition.selectForm(nodeList, formSummary.getCondition(), recordSetViewManager);
		return SummaryNodeDistinct.select(nodeList, formSummary);
	}
	
	public static RecordNodeList toList(RecordNode node) {
		// A missing node gives null, which Summary reports as "0" or "".
		if( node == null ) return null;
		if( node.isGroup() ) {
			// A group contributes its own child node list.
			return node.getNodeList();
		}
		// A single row is wrapped in a new list of one element.
		RecordNodeList nodeList = new RecordNodeList();
		nodeList.add(node);
		return nodeList;
	}
}
