/*
 * Maps a grouping field's sorting data type onto a group node's sort data type. It works either
 * directly from a FormGroupingField or by first choosing, within a FormGroup, the grouping field
 * that fits the node's type.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group.creator;

import com.welnonor.clipreport.base.enums.SortDataTypeCasting;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroupSortDataType;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroupType;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingField;

public class RecordNodeGroupSortDataTypeSetter {
	
	public static void setSortDataType(RecordNodeGroup nodeGroup,FormGroupingField groupingField) {
		switch (groupingField.getSortingDataType()) {
		// Not falls back to String sorting. A value outside these three cases leaves the node's
		// current sort data type unchanged.
		case Not:
		case String:
			nodeGroup.setSortDataType(RecordNodeGroupSortDataType.String);
			break;
		case Number:
			nodeGroup.setSortDataType(RecordNodeGroupSortDataType.Number);
			break;
		default:
			break;
		}		
	}
	
	
	public static void setSortDataType(RecordNodeGroup nodeGroup , FormGroup formGroup) {
		// Count nodes keep whatever sort data type they already have. A null grouping field is
		// skipped as well, without raising an error.
		if( nodeGroup.getGroupNodeType() != RecordNodeGroupType.Count) {

            FormGroupingField groupingField = getFindGroupingField(nodeGroup, formGroup);
            if (groupingField != null)
                setSortDataType(nodeGroup, groupingField);
        }

	}

	// Field groups use the field grouping; other groups use the rest-data grouping
	private static FormGroupingField getFindGroupingField(RecordNodeGroup nodeGroup, FormGroup formGroup) {
		FormGroupingField groupingField = null;
		if( nodeGroup.getGroupNodeType() ==  RecordNodeGroupType.Field) {
			groupingField = formGroup.getFieldGrouping();
		}else {
			groupingField = formGroup.getConditionGrouping().getRestDataDisplay().getRestGroupping();
		}
		return groupingField;
	}
    
    
}
