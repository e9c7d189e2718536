/*
 * Routes a row to the creator for its FormGroup type: Field, Count or Condition. Each creator
 * finds or makes the group the row belongs to. It also supplies two lookup helpers that those
 * creators share. findAtPrevNode tests only the last group in the list, while findAtAllNode scans
 * every group in order. Both cast list elements to RecordNodeGroup, so the lists they search must
 * hold only groups.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group.creator;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.group.FormGroup;

/***
* Creator Factory class for Group
*/
public class RecordGroupCreator {

	/**
	 * 리스트에서 그룹을 찾는다.
	 * */
	public static RecordNodeGroup find(RecordNodeList nodeList, RecordNodeRow row, FormGroup formGroup, RecordSetViewManager recordSetViewManager){

		switch(formGroup.getType()){
			case Field       : return RecordGroupCreatorForFieldGrouping.find(nodeList, row, formGroup, recordSetViewManager);
			case Count       : return RecordGroupCreatorForCountGrouping.find(nodeList, row, formGroup, recordSetViewManager);
			case Condition   : return RecordGroupCreatorForConditionGrouping.find(nodeList, row, formGroup, recordSetViewManager);
		}
		// Reached for any type without a case, and the caller then gets no group.
		return null;
	}


	/**
	 * 현재 row가 리스트의 마지막 그룹에 해당하면 그 그룹을 반환한다.
	 * */
	public static RecordNodeGroup findAtPrevNode(RecordNodeList nodeList,RecordNodeRow row, FormGroup formGroup, RecordSetViewManager recordSetViewManager){
		RecordNodeGroup lastGroup = (RecordNodeGroup)nodeList.getLast();
		// Checking only the last group means a row whose key matched an earlier group, but not the
		// last one, gets null here. The caller then starts a new group.
		if(lastGroup != null && lastGroup.compareGroup(row,formGroup, recordSetViewManager)){
			return lastGroup;
		}
		return null;
	}

	/**
	 * 리스트에서 row에 해당하는 그룹을 찾는다.
	 * */
	public static RecordNodeGroup findAtAllNode(RecordNodeList nodeList,RecordNodeRow row, FormGroup formGroup, RecordSetViewManager recordSetViewManager){
		RecordNodeGroup group;
		for(Object object : nodeList){
			group = (RecordNodeGroup)object;
			// The first matching group in list order wins, even if a later group would also accept
			// the row.
			if(group.compareGroup(row, formGroup, recordSetViewManager)){
				return group;
			}
		}
		return null;
	}
}
