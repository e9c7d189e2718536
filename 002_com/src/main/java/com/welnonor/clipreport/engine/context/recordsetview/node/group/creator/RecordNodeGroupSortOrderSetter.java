/*
 * Sets a group node's sort order from the form settings, telling ordering by group value (the
 * Group orders) apart from ordering by summary (the Summary orders). The FormGroup overload
 * decides which of the two applies and then hands the chosen order to a shared switch.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group.creator;

import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroupSortOrder;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroupType;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingField;
import com.welnonor.clipreport.engine.form.group.FormSortingOrder;

public class RecordNodeGroupSortOrderSetter {
	public static void setNodeGroupSortOrder(RecordNodeGroup nodeGroup,FormGroupingField groupingField) {
		// A grouping field's own order always counts as group ordering, so Ascending becomes
		// GroupAscending and never a summary order.
		setGroupSortOrder(nodeGroup, groupingField.getSortingOrder(),false);
	}
	
	public static void setNodeGroupSortOrder(RecordNodeGroup nodeGroup,FormGroup formGroup) {
		FormSortingOrder summarySort = formGroup.getSortInfo().getSortingOrder();
		// The summary sort is used when the node is a Count node or the summary order is Ascending
		// or Descending. For example, a Field node with summary Descending gets SummaryDescending,
		// while a Field node with summary Not and field grouping Ascending gets GroupAscending.
		if( nodeGroup.getGroupNodeType() != RecordNodeGroupType.Count && 
				summarySort !=FormSortingOrder.Ascending && 
				summarySort !=FormSortingOrder.Descending ) {

            FormGroupingField groupingField = getFindGroupingField(nodeGroup, formGroup);
            setNodeGroupSortOrder(nodeGroup, groupingField);

        }else {
			// For a Count node whose summary order is Not or DataOrdering, this sets the sort
			// order to Not.
			setGroupSortOrder(nodeGroup, summarySort,true);
		}
	}

	private static FormGroupingField getFindGroupingField(RecordNodeGroup nodeGroup, FormGroup formGroup) {
		FormGroupingField groupingField = null;
		if( nodeGroup.getGroupNodeType() == RecordNodeGroupType.Field) {
			groupingField = formGroup.getFieldGrouping();
		}else {
			groupingField = formGroup.getConditionGrouping().getRestDataDisplay().getRestGroupping();
		}
		return groupingField;
	}
	
	private static void setGroupSortOrder(RecordNodeGroup nodeGroup,FormSortingOrder formSortOrder,boolean isSummarySort) {
		switch (formSortOrder) {
		// Not and DataOrdering both mean no sorting. An unlisted order leaves the node's sort
		// order unchanged.
		case Not:
		case DataOrdering:
			nodeGroup.setSortOrder(RecordNodeGroupSortOrder.Not);
			break;
		case Ascending:
			if(isSummarySort  ) {
				nodeGroup.setSortOrder(RecordNodeGroupSortOrder.SummaryAscending);
			}else {
				nodeGroup.setSortOrder(RecordNodeGroupSortOrder.GroupAscending);
			}
			break;
		case Descending:
			if(isSummarySort) {
				nodeGroup.setSortOrder(RecordNodeGroupSortOrder.SummaryDescending);
			}else {
				nodeGroup.setSortOrder(RecordNodeGroupSortOrder.GroupDescending);
			}			
			break;
		default:
			break;
		}
	}
	
	
}
