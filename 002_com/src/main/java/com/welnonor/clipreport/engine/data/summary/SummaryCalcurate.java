/*
 * Computes one summary value for a report node or node list and returns it as text. Each public
 * getValue turns its input into a RecordNodeList and passes it to a private calcurate. calcurate
 * runs three steps in a fixed order: it filters rows by a condition, thins them by the
 * FormSummary's distinct rule, then aggregates them with SummaryCalcurateFunction with the report
 * flag set to false. The two families of overloads differ only in where the condition comes from.
 * One uses the FormSummary's own FormCondition; the other uses a FormulaCondition passed in by the
 * caller, where null means no filtering.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.data.formula.FormulaCondition;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;

public class SummaryCalcurate {

	// 조건, 수치 등을 이용하여 연산 처리
	public static String getValue(RecordNode node, FormSummary formSummary, RecordSetViewManager recordSetViewManager){
		// A group contributes its child list, while a single row is wrapped in a new one-element
		// list, so both cases go through the same list-based pipeline.
		if(node.isGroup()){
			RecordNodeList nodeList = node.getNodeList();
			return calcurate(nodeList, formSummary, recordSetViewManager).toString();
		}else{
			RecordNodeList nodeList = new RecordNodeList();
			nodeList.add(node);
			return calcurate(nodeList, formSummary, recordSetViewManager).toString();
		}
	}

	// 조건, 수치 등을 이용하여 연산 처리
	public static String getValue(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager){
		return calcurate(nodeList, formSummary, recordSetViewManager).toString();
	}

	// 조건, 수치 등을 이용하여 연산 처리
	private static BigDecimal  calcurate(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager){
		// Filtering must come before distinct; otherwise a row rejected by the condition could be
		// kept first and hide a later matching row that has the same distinct value.
		RecordNodeList nodeListByCondition = SummaryCalcurateCondition.selectNodeList(nodeList, formSummary.getCondition(), recordSetViewManager);

		RecordNodeList nodeListByDistinctMethod = SummaryCalcurateDistinct.selectNodeList(nodeListByCondition, formSummary);

		return SummaryCalcurateFunction.call(nodeListByDistinctMethod, formSummary, recordSetViewManager, false);
	}

	
	public static String getValue(RecordNode node, FormSummary formSummary, FormulaCondition condition, RecordSetViewManager recordSetViewManager){
		if(node.isGroup()){
			RecordNodeList nodeList = node.getNodeList();
			return calcurate(nodeList, formSummary, condition, recordSetViewManager).toString();
		}else{
			RecordNodeList nodeList = new RecordNodeList();
			nodeList.add(node);
			return calcurate(nodeList, formSummary, condition, recordSetViewManager).toString();
		}
	}

	// 조건, 수치 등을 이용하여 연산 처리
	public static String getValue(RecordNodeList nodeList, FormSummary formSummary, FormulaCondition condition, RecordSetViewManager recordSetViewManager){
		return calcurate(nodeList, formSummary, condition, recordSetViewManager).toString();
	}


	// 조건, 수치 등을 이용하여 연산 처리
	private static BigDecimal  calcurate(RecordNodeList nodeList, FormSummary formSummary, FormulaCondition condition, RecordSetViewManager recordSetViewManager){
		RecordNodeList nodeListByCondition = SummaryCalcurateCondition.selectNodeList(nodeList, condition, recordSetViewManager);

		RecordNodeList nodeListByDistinctMethod = SummaryCalcurateDistinct.selectNodeList(nodeListByCondition, formSummary);

		return SummaryCalcurateFunction.call(nodeListByDistinctMethod, formSummary, recordSetViewManager, false);
	}


}
