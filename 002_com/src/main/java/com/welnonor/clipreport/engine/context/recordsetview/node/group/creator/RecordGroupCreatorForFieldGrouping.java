/*
 * Finds the group node a record row belongs to under field grouping, reusing an existing group
 * when one is found and otherwise building, configuring and appending a new one to the node list.
 * A new group first takes its value and its name from the row. Its sort order and sort data type
 * are then set twice: first from the field grouping alone, then from the whole form group, so the
 * form-group settings take effect last.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group.creator;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeFieldGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingField;
import com.welnonor.clipreport.engine.form.group.FormSortingOrder;

public class RecordGroupCreatorForFieldGrouping {
	
	/**
	 * Lookup comes before creation: when findGroup returns a group, nothing is added to nodeList
	 * and that existing group is returned.
	 */
	public static RecordNodeGroup find(RecordNodeList nodeList,RecordNodeRow row, FormGroup formGroup,RecordSetViewManager recordSetViewManager	) {
		RecordNodeGroup selectedNode = findGroup( nodeList, row,  formGroup,recordSetViewManager);
		if( selectedNode == null)
			selectedNode = addNewGroup(nodeList, row,  formGroup,recordSetViewManager);
		return selectedNode;
	}

	
	private static RecordNodeGroup findGroup(RecordNodeList nodeList,RecordNodeRow row, FormGroup formGroup,RecordSetViewManager recordSetViewManager	) {
		// When the field grouping's sort order is Not, the search goes through findAtPrevNode; any
		// other order, including DataOrdering, goes through findAtAllNode.
		if( formGroup.getFieldGrouping().getSortingOrder() == FormSortingOrder.Not)
			return RecordGroupCreator.findAtPrevNode( nodeList, row,  formGroup,recordSetViewManager);

		return RecordGroupCreator.findAtAllNode( nodeList, row,  formGroup,recordSetViewManager);
	}	

	private static RecordNodeGroup addNewGroup(RecordNodeList nodeList,RecordNodeRow row,FormGroup fieldGroup,RecordSetViewManager recordSetViewManager) {
		RecordNodeGroup newNode = newGroupByField(  row,  fieldGroup.getFieldGrouping(),recordSetViewManager);
		
		// These FormGroup-based setters run after the field-based ones in newGroupByField and may
		// overwrite them. For example, a form-group summary sort of Ascending turns GroupAscending
		// into SummaryAscending.
		RecordNodeGroupSortOrderSetter.setNodeGroupSortOrder(newNode, fieldGroup);
		RecordNodeGroupSortDataTypeSetter.setSortDataType(newNode, fieldGroup);
		
		// The node is appended only after its value, name, sort order and sort data type are all
		// set.
		nodeList.add(newNode);
		return newNode;
	}
	
	
	protected static RecordNodeGroup newGroupByField(RecordNodeRow row,FormGroupingField fieldGrouping,RecordSetViewManager recordSetViewManager) {
		RecordNodeFieldGroup newGroup = new RecordNodeFieldGroup();
		// The value is set before the name, and both are read from the same row.
		setGroupValue(row, newGroup, fieldGrouping,recordSetViewManager);
		setGroupNodeName(row, newGroup, fieldGrouping,recordSetViewManager);
		
		RecordNodeGroupSortOrderSetter.setNodeGroupSortOrder(newGroup, fieldGrouping);
		RecordNodeGroupSortDataTypeSetter.setSortDataType(newGroup, fieldGrouping);
		
		return newGroup;
	}

	
	private static void setGroupNodeName(RecordNodeRow row,RecordNodeGroup nodeGroup,FormGroupingField formGroupingField,RecordSetViewManager recordSetViewManager) {
		// The alternate name field is used whenever its type is not NULL; otherwise the name comes
		// from the grouping field itself.
		if( formGroupingField.getOtherNameField().getType() != FormFieldType.NULL ) {
			nodeGroup.setGroupNameFromGroupNameField(row, formGroupingField.getOtherNameField(),recordSetViewManager);
		}else {
			nodeGroup.setGroupNameFromGroupingField(row, formGroupingField.getGroupingField(),recordSetViewManager);
		}
	}	

	private static void setGroupValue(RecordNodeRow row,RecordNodeGroup group,FormGroupingField formGroupingField,RecordSetViewManager recordSetViewManager) {
		// The cast holds because newGroupByField, the only caller here, passes a freshly built
		// RecordNodeFieldGroup.
		RecordNodeFieldGroup fieldGroup = (RecordNodeFieldGroup)group;
		fieldGroup.setGroupValue(row, formGroupingField.getGroupingField(),recordSetViewManager);
	}
	
	
	
}
