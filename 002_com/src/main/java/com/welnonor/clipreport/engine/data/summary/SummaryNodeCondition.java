/*
 * Filters a tree of record nodes down to the leaf rows that meet a condition, and returns them as
 * one flat list with the group nodes removed. There is one entry point for formula conditions and
 * one for form conditions. When there is nothing to filter, each entry point returns the input
 * list itself. Otherwise it builds a new list and walks the groups depth-first, appending matching
 * rows in the order it meets them. Each row test goes to ConditionCheck.compare along with the
 * shared record set manager.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.ConditionCheck;
import com.welnonor.clipreport.engine.data.formula.FormulaCondition;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

public class SummaryNodeCondition {

	public static RecordNodeList selectFormula(RecordNodeList nodeList, FormulaCondition condition, RecordSetViewManager recordSetManager) {
		// With no condition the caller gets back the original list, which may still hold group
		// nodes, rather than a flattened copy.
		if(condition == null) {
			return nodeList;
		}
		
		RecordNodeList nodeListByCondition = new RecordNodeList();
		
		selectFormulaProc(nodeListByCondition, nodeList, condition, recordSetManager);
		
		return nodeListByCondition;
	}
	
	//그룹을 해제하면서 갱신
	private static void selectFormulaProc(RecordNodeList nodeListByCondition, RecordNodeList nodeList, FormulaCondition condition, RecordSetViewManager recordSetManager) {
		// Recursion keeps the document order, so rows from an earlier group come before rows from
		// a later group in the result.
		for(RecordNode node : nodeList) {
			if(node.isGroup()) {
				selectFormulaProc(nodeListByCondition, node.getNodeList(), condition, recordSetManager);
			}
			else {
				// Every non-group node is assumed to be a RecordNodeRow, because the cast happens
				// before the comparison.
				if(ConditionCheck.compare(condition, (RecordNodeRow) node, recordSetManager)) {
					nodeListByCondition.add(node);
				}
			}
		}
	}
	

	public static RecordNodeList selectForm(RecordNodeList nodeList, FormCondition condition, RecordSetViewManager recordSetManager) {
		// The condition must be non-null here. With the Always operator the input list is returned
		// unchanged and still grouped.
		if(condition.getCompareOperator() == CompareOperator.Always) {
			return nodeList;
		}
		
		RecordNodeList nodeListByCondition = new RecordNodeList();
		
		selectFormProc(nodeListByCondition, nodeList, condition, recordSetManager);
		
		return nodeListByCondition;
	}
	
	//그룹을 해제하면서 갱신
	private static void selectFormProc(RecordNodeList nodeListByCondition, RecordNodeList nodeList, FormCondition condition, RecordSetViewManager recordSetManager) {
		// Same depth-first walk as selectFormulaProc, but rows are tested against a form
		// condition.
		for(RecordNode node : nodeList) {
			if(node.isGroup()) {
				selectFormProc(nodeListByCondition, node.getNodeList(), condition, recordSetManager);
			}
			else {
				if(ConditionCheck.compare(condition, (RecordNodeRow) node, recordSetManager)) {
					nodeListByCondition.add(node);
				}
			}
		}
	}
	
	
}
