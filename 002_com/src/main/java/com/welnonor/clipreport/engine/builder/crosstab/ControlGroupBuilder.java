/*
 * Builds a grouped node tree from the records of a record set view. Each record becomes a row
 * node. The row is placed under nested group nodes, one level per form group, in list order. The
 * filled tree then passes through empty-group checking, group summary checking, sorting and
 * suppression. Node indexes are renumbered once before the summary check and again after sorting
 * and suppression, which change the tree's order and contents.
 */
package com.welnonor.clipreport.engine.builder.crosstab;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.builder.EmptyGroupChecker;
import com.welnonor.clipreport.engine.context.recordsetview.builder.GroupSorter;
import com.welnonor.clipreport.engine.context.recordsetview.builder.GroupSummaryChecker;
import com.welnonor.clipreport.engine.context.recordsetview.builder.GroupSuppressor;
import com.welnonor.clipreport.engine.context.recordsetview.builder.RecordSetViewBuilder;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.creator.RecordGroupCreator;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class ControlGroupBuilder
{
	/**
	 * Fills the caller's nodeList in place; a groupIndex of -1 takes every node of the current
	 * view, otherwise only the nodes of the current group at that level. Any exception is rethrown
	 * unchecked.
	 */
	public static void build(RecordNodeList nodeList, ArrayList<FormGroup> groupList, RecordSetViewManager recordSetViewManager, int groupIndex)
	{
		try
		{
			ArrayList<Record> runningTotalRecordList = new ArrayList<Record>();
			ArrayList<Record> recordList = getRecordNodeList(recordSetViewManager, runningTotalRecordList, groupIndex);
			int count = recordList.size();
			for (int index = 0; index < count; index++)
			{
				Record record = recordList.get(index);
				// Assumes the running-total list is index-aligned with recordList; a shorter list
				// throws IndexOutOfBoundsException.
				Record runningTotalRecord = runningTotalRecordList.get(index);
				ControlGroupBuilder.buildNode(record, runningTotalRecord, nodeList, groupList, recordSetViewManager);
			}
			
			EmptyGroupChecker.run(nodeList, groupList, recordSetViewManager.getRunningTotalFieldCount(), recordSetViewManager.getFormulaFieldCount());
			
			// Indexes must be set before the summary check reads the tree.
			RecordSetViewBuilder.initNodeIndex(nodeList, 0, 0);
			
			GroupSummaryChecker.run(nodeList, groupList, recordSetViewManager);
			GroupSorter.run(nodeList, groupList);
			GroupSuppressor.run(nodeList, groupList);
			
			// Renumbers again because sorting and suppression changed the node order and contents.
			RecordSetViewBuilder.initNodeIndex(nodeList, 0, 0);
			
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	private static ArrayList<Record> getRecordNodeList(RecordSetViewManager recordSetViewManager, ArrayList<Record> runningTotalRecordList, int groupIndex)
	{
		ArrayList<Record> recordList = new ArrayList<Record>();

		if (groupIndex == -1)
		{
			recordSetViewManager.addRecordList(recordList, runningTotalRecordList, recordSetViewManager.getCurrentRecordSetView().getTotalNodeList());
		}
		else
		{
			RecordNode node = recordSetViewManager.getCurrentRecordSetView().getCurrentGroup(groupIndex);
			recordSetViewManager.addRecordList(recordList, runningTotalRecordList, node.getNodeList());
		}
		return recordList;
	}
	
	/**
	 * The row is sized for the manager's running-total and formula field counts and is appended to
	 * the innermost group list; with an empty group list it goes straight into nodeList.
	 */
	private static void buildNode(Record record, Record runningTotalRecord, RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, RecordSetViewManager recordSetViewManager)
	{
		RecordNodeRow row = new RecordNodeRow(record, recordSetViewManager.getRunningTotalFieldCount(), recordSetViewManager.getFormulaFieldCount());
		row.setRunningTotalRecord(runningTotalRecord);
		RecordNodeList terminalNodeList = buildGroupNode(row, nodeList, formGroupList, recordSetViewManager);
		terminalNodeList.add(row);
	}
	
	private static RecordNodeList buildGroupNode(RecordNodeRow row, RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, RecordSetViewManager recordSetViewManager)
	{
		RecordNodeList refNodeList = nodeList;
		
		// descend through the group levels, returning the innermost node list
		for (FormGroup formGroup : formGroupList)
		{
			// Gets the group node for this row at the current level, so with groups [A, B] the row
			// ends up in nodeList → A group → B group's node list.
			RecordNodeGroup nodeGroup = RecordGroupCreator.find(refNodeList, row, formGroup, recordSetViewManager);
			refNodeList = nodeGroup.getNodeList();
		}
		return refNodeList;
	}
}
