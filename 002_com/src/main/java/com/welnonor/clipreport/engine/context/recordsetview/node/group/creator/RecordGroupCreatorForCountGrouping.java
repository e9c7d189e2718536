/*
 * Builds count-based groups. Each row joins the last group if that group's compareGroup accepts
 * it, and otherwise a new count group is appended. A new group's target row count is taken from
 * the form's count list, indexed by the number of groups that already exist. Its name comes from
 * the configured name field, read from the row that opens the group. Only the last group is ever
 * checked, so groups fill strictly in list order.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group.creator;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeCountGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormGroupingCount;

import java.util.ArrayList;

/***
* Creator Factory class for Group
*/
public class RecordGroupCreatorForCountGrouping {

	/**
	 * 해당 그룹을 리스트에서 찾고, 없으면 새로 추가한다.
	 * */
	public static RecordNodeGroup find(RecordNodeList nodeList, RecordNodeRow row, FormGroup formGroup, RecordSetViewManager recordSetViewManager){

		RecordNodeGroup findGroup = findGroup(nodeList, row, formGroup, recordSetViewManager);
		if(findGroup == null){
			findGroup = addNewGroup(nodeList, row, formGroup, recordSetViewManager);
		}
		return findGroup;
	}

	private static RecordNodeGroup findGroup(RecordNodeList nodeList, RecordNodeRow row
			, FormGroup formGroup, RecordSetViewManager recordSetViewManager            
			) {
		// Earlier groups are never reconsidered, so once a group is passed over it gets no more
		// rows.
		return RecordGroupCreator.findAtPrevNode(nodeList, row, formGroup, recordSetViewManager);
	}
	
	/**
	 * 새 그룹을 생성하고 리스트에 추가한다.
	 * */
	private static RecordNodeGroup addNewGroup(RecordNodeList nodeList,
											  RecordNodeRow row,
											  FormGroup formGroup,
			                                  RecordSetViewManager recordSetViewManager) {
		// The list size before adding is the zero-based position of the new group.
		int currnetGroupCount = nodeList.size();
		RecordNodeGroup node = newGroupByCount(currnetGroupCount, row, formGroup.getCountGrouping(), recordSetViewManager);
		RecordNodeGroupSortOrderSetter.setNodeGroupSortOrder(node, formGroup);
		nodeList.add(node);
		return node;
	}


	private static RecordNodeGroup newGroupByCount(int currnetGroupCount, RecordNodeRow row,
												  FormGroupingCount countGrouping, RecordSetViewManager recordSetViewManager) {
		RecordNodeCountGroup node = new RecordNodeCountGroup();

		setTotolRowCount(currnetGroupCount, countGrouping, node);

		FormReferenceField nameField = countGrouping.getNameField();
		// The name comes from the first row of the group, because the name is set only when the
		// group is created.
		node.setGroupNameFromGroupNameField(row, nameField, recordSetViewManager);
		return node;
	}	
	
	/**
	 * 그룹 순번에 맞는 행 수를 설정한다. 목록보다 그룹이 많으면 마지막 값을 쓴다.
	 * */
	private static void setTotolRowCount(int currnetGroupCount, FormGroupingCount countGrouping, RecordNodeCountGroup node) {
		ArrayList<Integer> countList = countGrouping.getCountList();
		// For example, countList [10, 5] gives group 0 a count of 10 and group 1 a count of 5.
		// Groups 2 and later reuse 5. An empty list makes index -1, but that index is not used,
		// because the branch below sets -1 instead.
		int index = (currnetGroupCount >= countList.size()) ? countList.size() - 1: currnetGroupCount;
		if(countList.size() > 0){
			node.setTotalRowCount(countList.get(index));
		}else{
			node.setTotalRowCount(-1);
		}
	}
}
