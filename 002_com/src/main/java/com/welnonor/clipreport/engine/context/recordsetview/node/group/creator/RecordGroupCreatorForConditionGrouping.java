/*
 * Handles conditional grouping. On the first row of an empty list it creates one condition group
 * per configured condition, in configured order, and each takes the form's sort order. Each row
 * then goes to the first group whose compareGroup accepts it. If no group accepts the row, a group
 * for leftover rows is built from the rest-data setting. EachItem builds a field group through the
 * inherited newGroupByField, OneGroup builds a visible all-group named by the rest group name, and
 * Not builds a hidden, unnamed all-group. Leftover groups are always appended after the condition
 * groups.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group.creator;

import com.welnonor.clipreport.base.enums.RestGroupDisplayMethod;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeAllGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeConditionGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroupType;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingCondition;
import com.welnonor.clipreport.engine.form.group.FormGroupingType;
import com.welnonor.clipreport.engine.form.group.FormSortingOrder;
import com.welnonor.clipreport.engine.form.group.conditionalgroup.FormConditionalGroup;
import com.welnonor.clipreport.engine.form.group.conditionalgroup.FormRestDataDisplay;

public class RecordGroupCreatorForConditionGrouping extends RecordGroupCreatorForFieldGrouping{

	/**
	 * 조건부 그룹에 설정되어있는 '나머지 항목 그룹화 설정'에 따라 그룹을 추가하거나 찾는다.
	 * */
	public static RecordNodeGroup find(RecordNodeList nodeList, RecordNodeRow row, FormGroup formGroup, RecordSetViewManager recordSetViewManager) {
		// The list is filled with condition groups only while it is empty, so this happens once
		// per list, on its first row.
		if(formGroup.getType() == FormGroupingType.Condition && nodeList.size() == 0){
			addAllConditionalGroup(nodeList, row, formGroup);
		}
		// A null result means neither a condition group nor an existing leftover group accepted
		// the row.
		RecordNodeGroup findGroup = findGroup(nodeList, row, formGroup, recordSetViewManager);
		if(findGroup == null){
			findGroup = addNewGroup(nodeList, row, formGroup, recordSetViewManager);
		}
		return findGroup;
	}
	
	/**
	 * 조건부 그룹을 모두 build 해 list 에 추가한다.
	 * */
	private static void addAllConditionalGroup(RecordNodeList nodeList, RecordNodeRow row, FormGroup formGroup) {
		FormGroupingCondition conditionGrouping = formGroup.getConditionGrouping();
		for(FormConditionalGroup conditionalGroup : conditionGrouping.getConditionalGroupList()){
			// Condition groups go in ahead of any leftover group, so findAtAllNode tests the
			// conditions before any leftover group.
			RecordNodeGroup compareConditionNodeGroup = newCompareConditionNodeGroup(row, conditionalGroup, formGroup);
			nodeList.add(compareConditionNodeGroup);
		}
	}

	private static RecordNodeGroup newCompareConditionNodeGroup(RecordNodeRow row, FormConditionalGroup conditionalGroup, FormGroup formGroup) {
		RecordNodeConditionGroup conditionGroup = new RecordNodeConditionGroup();
		conditionGroup.setGroupName(conditionalGroup.getName());
		conditionGroup.setCondition(conditionalGroup.getCondition());
		RecordNodeGroupSortOrderSetter.setNodeGroupSortOrder(conditionGroup, formGroup);
		return conditionGroup;
	}	
	
	/**
	 * 해당 그룹이 리스트에 있는지 찾는다.
	 * */
	private static RecordNodeGroup findGroup(RecordNodeList nodeList, RecordNodeRow row
											,FormGroup formGroup, RecordSetViewManager recordSetViewManager            
                                             ) {
		return compareByCondition(nodeList, row, formGroup, recordSetViewManager);
	}

	/**
	 * 조건부 그룹의 기준과 나머지 레코드 처리 방식이 일치하는지 확인한다.
	 * */
	private static RecordNodeGroup compareByCondition(RecordNodeList nodeList,
													RecordNodeRow row ,
													FormGroup formGroup,
                                                    RecordSetViewManager recordSetViewManager
                                                   ){
		/**
		 * 그룹에 대해 조건비교 후 그룹을 찾을 수 없을 경우
		 * 조건부 그룹의 나머지 레코드 처리도 같이 해준다.
		 * */
		
		/*********************************************************
		 * 1. 조건부 그룹의 나머지 레코드 처리 방식이  EachItem
		 * 2. 나머지 레코드 처리 그룹 정렬 방식이 없음
		 * 3. 현재 그룹 타입이 필드 그룹
		 * 1, 2, 3 만족할 경우 마지막 그룹과만 비교함
		 **********************************************************/
		RecordNodeGroup findGroup = RecordGroupCreator.findAtAllNode(nodeList, row, formGroup, recordSetViewManager);
		// When leftover rows form one field group per value, with no sort, and the match is such a
		// field group, only the last group may take the row. A value that comes back after another
		// value then opens a new group. For example, leftover values A, B, A give groups A, B, A.
		// A match on a condition group is never narrowed this way.
		if(formGroup.getConditionGrouping().getRestDataDisplay().getDisplayMethod() == RestGroupDisplayMethod.EachItem
				&& formGroup.getConditionGrouping().getRestDataDisplay().getRestGroupping().getSortingOrder() == FormSortingOrder.Not
				&& findGroup != null
				&& findGroup.getGroupNodeType() == RecordNodeGroupType.Field){
			// Condition groups sit before every leftover group, so the last node here is a
			// leftover field group.
			findGroup = RecordGroupCreator.findAtPrevNode(nodeList, row, formGroup, recordSetViewManager);
		}
		return findGroup;
	}

	/**
	 * 찾고자 했던 그룹이 없다면 조건부 그룹의 '조건에 맞지 않는 레코드 처리방식'에 따라 새 그룹을 리스트에 추가한다.
	 * */
	private static RecordNodeGroup addNewGroup(RecordNodeList nodeList,
											  RecordNodeRow row,
											  FormGroup formGroup,
											  RecordSetViewManager recordSetViewManager) {

		// newGroupForRestData returns null only for a display method outside the three cases.
		// Nothing is added then, and find returns null.
		RecordNodeGroup findGroup = newGroupForRestData(row, formGroup, recordSetViewManager);
		if(findGroup != null){
			nodeList.add(findGroup);
		}
		return findGroup;
	}


	/**
	 * 조건부 그룹의 '조건에 맞지 않는 레코드 처리방식'에 따라 새 그룹을 생성한다.
	 * */
	private static RecordNodeGroup newGroupForRestData(RecordNodeRow row,
													   FormGroup formGroup,
													   RecordSetViewManager recordSetViewManager) {
		FormRestDataDisplay restDataDisplay = formGroup.getConditionGrouping().getRestDataDisplay();
		switch(restDataDisplay.getDisplayMethod()){
			case EachItem:
				// Builds a field group keyed by the row's value of the rest-grouping field,
				// through the field grouping creator's helper.
				return newGroupByField(row, restDataDisplay.getRestGroupping(), recordSetViewManager);

			case OneGroup:
				return newOneGroupForRestData(restDataDisplay);

			case Not:
				return newUnvisibleGroupForRestData(restDataDisplay);
			}
		return null;
	}

	/**
	 * Rows that match no condition go into an AllGroup that is hidden and has an empty name.
	 */
	private static RecordNodeGroup newUnvisibleGroupForRestData(FormRestDataDisplay restDataDisplay) {
		RecordNodeAllGroup node = new RecordNodeAllGroup();
		node.setVisible(false);
		node.setGroupName("");
		return node;
	}

	/**
	 * Rows that match no condition share one visible AllGroup, named by the configured rest group
	 * name.
	 */
	private static RecordNodeGroup newOneGroupForRestData(FormRestDataDisplay restDataDisplay) {
		RecordNodeAllGroup node = new RecordNodeAllGroup();
		node.setVisible(true);
		node.setGroupName(restDataDisplay.getRestGroupName());
		return node;
	}

}
