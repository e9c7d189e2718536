/*
 * Computes summary values such as sums, averages and min/max for the scopes detail, group, page
 * and report. Nodes are chosen by the summary type, then filtered by a condition and deduplicated
 * through SummaryNode, and finally reduced by SummaryFunctionZeroBase into a string. The
 * formula-condition path recomputes its value on every call. The other summaryValue first looks in
 * summaryResultList and stores any new result there. The clear methods remove cached results for
 * one scope so that later calls recompute.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.data.formula.FormulaCondition;
import com.welnonor.clipreport.engine.form.enums.FormSummaryType;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class Summary {

	/**
	 * This cache is shared by all calls on this instance, and its entries stay until a clear
	 * method or deleteMe removes them.
	 */
	private SummaryResultList summaryResultList = new SummaryResultList();
	
	public void deleteMe() {
		summaryResultList.deleteMe();
	}

	public String summaryValue(RecordSetView rsView, FormSummary formSummary, FormulaCondition formulaCondition, RecordSetViewManager recordSetViewManager) {
		// This path never reads or writes the cache.
		return formulaValue(rsView, formSummary, formulaCondition, recordSetViewManager);
	}
	
	private String formulaValue(RecordSetView rsView, FormSummary formSummary, FormulaCondition formulaCondition, RecordSetViewManager recordSetViewManager) {
		RecordNodeList nodeList = nodeBySummaryType(rsView, formSummary);
		nodeList = nodeByFormula(nodeList, formSummary, formulaCondition, recordSetViewManager);
		return value(nodeList, formSummary, recordSetViewManager);
	}
	
	private RecordNodeList nodeByFormula(RecordNodeList nodeList, FormSummary formSummary, FormulaCondition formulaCondition, RecordSetViewManager recordSetViewManager) {
		if( nodeList != null ) {
			return SummaryNode.selectFormulaCondition(nodeList, formSummary, formulaCondition, recordSetViewManager);
		}
		return null;
	}
	
	private RecordNodeList nodeBySummaryType(RecordSetView rsView, FormSummary formSummary) {
		// A type not listed here falls through to null, which value turns into "0" for Group and
		// "" for the other types.
		switch (formSummary.getType()) {
		case Detail:
			return SummaryNode.toList(rsView.getCurrentRow());
		case Group:
			// The current group at the summary's group level is expanded into its child nodes.
			return SummaryNode.toList(rsView.getCurrentGroup(formSummary.getGroupLevel()));
		case Page:
			return rsView.getPreviewPageNodeList();
		case Report:
			return rsView.getTotalNodeList();	
		}
		
		return null;
	}

	public String summaryValue(RecordSetView rsView, FormSummary formSummary, RecordSetViewManager recordSetViewManager) {
		return summaryResult(rsView, formSummary, recordSetViewManager).getResultValue();
	}

	private SummaryResult summaryResult(RecordSetView rsView, FormSummary formSummary, RecordSetViewManager recordSetViewManager) {
		// The lookup uses both the view and the summary, so a stored result is reused until its
		// scope is cleared.
		SummaryResult summaryResult = findSummaryResult(rsView, formSummary);
		if( summaryResult != null ) {
			return summaryResult;
		}
		
		String value = conditionValue(rsView, formSummary, recordSetViewManager);
		// Each computed value is cached as a new SummaryResult before it is returned.
		return addNewSummaryResult(formSummary, value);
	}

	private SummaryResult findSummaryResult(RecordSetView rsView, FormSummary formSummary) {
		return summaryResultList.findSummaryResultValue(rsView, formSummary);
	}

	private SummaryResult addNewSummaryResult(FormSummary formSummary, String value) {
		SummaryResult summaryResult = new SummaryResult(formSummary, value);
		summaryResultList.addNewSummaryResult(summaryResult);
		return summaryResult;
	}

	private String conditionValue(RecordSetView rsView, FormSummary formSummary, RecordSetViewManager recordSetViewManager) {
		RecordNodeList nodeList = nodeBySummaryType(rsView, formSummary);	
		nodeList = nodeByCondition(nodeList, formSummary, recordSetViewManager);
		return value(nodeList, formSummary, recordSetViewManager);
	}

	private RecordNodeList nodeByCondition(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager) {
		if( nodeList != null ) {
			return SummaryNode.selectFormCondition(nodeList, formSummary, recordSetViewManager);
		}
		return null;
	}
	
	private String value(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager) {
		if( nodeList != null ) {
			return callFunction(nodeList, formSummary, recordSetViewManager);
		}
		else { 
			// With no nodes, for example when there is no current row or group, a Group summary
			// yields "0" and any other type yields "".
			return formSummary.getType() == FormSummaryType.Group ? "0" : "";  
		}
	}

	/**
	 * Cached group results are dropped up to the given group level through the result list.
	 */
	public void clearSummaryGroupInfo(int maxGroupLevel) {
		summaryResultList.deleteGroupTotalSummaryResult(maxGroupLevel);
	}

	public void clearSummaryPageInfo() {
		summaryResultList.deletePageSummaryResult();
	}
	
	public void clearSummaryReportInfo() {
		summaryResultList.deleteReportTotalSummaryResult();
	}
	
	/**
	 * Summarizes a node list the caller supplies. It uses no type-based selection and no cache,
	 * but the form condition and distinct filtering still apply.
	 */
	public static String getValue(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager) {
		nodeList = SummaryNode.selectFormCondition(nodeList, formSummary, recordSetViewManager);
		return callFunction(nodeList, formSummary, recordSetViewManager);
	}

	private static String callFunction(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager) {
		// isGroupSummary is always false here, so formula fields are evaluated with the row node
		// passed in.
		return SummaryFunctionZeroBase.call(nodeList, formSummary, recordSetViewManager, false).toString();
	}	
}
