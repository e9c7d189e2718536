/*
 * Selects the rows of a node list that satisfy a report condition, before the summary pipeline
 * applies distinct and aggregation. Each selectNodeList overload has a short-circuit that returns
 * the input list itself. Otherwise it collects matches into a new list through a recursive helper.
 * The helper walks groups depth first and tests only rows with ConditionCheck.compare. So a
 * filtered result is a flat list of rows in traversal order, while a short-circuited result keeps
 * its group nesting.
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

/*  summary, iterator 사용을 위한 조건 처리 전용 클래스
* */

class SummaryCalcurateCondition {

	// 조건에 맞는 필드만 선정 - summary, distinct 전용
	static RecordNodeList selectNodeList(RecordNodeList nodeList, FormCondition formCondition, RecordSetViewManager recordSetViewManager){
		// Returns the caller's list instance rather than a copy, so later steps see the original
		// group structure; the aggregation functions recurse into groups, so either shape works
		// downstream.
		if(formCondition.getCompareOperator() == CompareOperator.Always){
			return nodeList;
		}
		RecordNodeList nodeListByCondition = new RecordNodeList();
		selectByConditionProc(nodeListByCondition, nodeList, formCondition, recordSetViewManager);

		return nodeListByCondition;
	}
	
	// 조건 체크 후 리스트 처리
	private static void selectByConditionProc(RecordNodeList nodeListByCondition, RecordNodeList nodeList, FormCondition formCondition,
											  RecordSetViewManager recordSetViewManager){

		for (RecordNode node : nodeList) {
			if(node.isGroup()){
				selectByConditionProc(nodeListByCondition, node.getNodeList() , formCondition, recordSetViewManager);
			}else{
				// Any node that is not a group is cast to RecordNodeRow; rows that pass are
				// appended, and group nodes themselves are never added.
				if(ConditionCheck.compare(formCondition, (RecordNodeRow)node, recordSetViewManager)){
					nodeListByCondition.add(node);
				}
			}
		}
	}

	// 조건에 맞는 필드만 선정 - summary, distinct 전용
	static RecordNodeList selectNodeList(RecordNodeList nodeList, FormulaCondition condition, RecordSetViewManager recordSetViewManager){
		if(condition == null) return nodeList;
		RecordNodeList nodeListByCondition = new RecordNodeList();
		selectByConditionProc(nodeListByCondition, nodeList, condition, recordSetViewManager);

		return nodeListByCondition;
	}

	// 조건 체크 후 리스트 처리
	private static void selectByConditionProc(RecordNodeList nodeListByCondition, RecordNodeList nodeList, FormulaCondition condition,
											  RecordSetViewManager recordSetViewManager){

		for (RecordNode node : nodeList) {
			if(node.isGroup()){
				selectByConditionProc(nodeListByCondition, node.getNodeList() , condition, recordSetViewManager);
			}else{
				if(ConditionCheck.compare(condition, (RecordNodeRow)node, recordSetViewManager)){
					nodeListByCondition.add(node);
				}
			}
		}
	}
}
