/*
 * Builds a group node tree from a flat list of records and the chart's group definitions. Each
 * record becomes a RecordNodeRow that descends one level per FormGroup, using
 * RecordGroupCreator.find to get the group node at each level, and is appended to the innermost
 * node list. The finished tree then passes through empty-group checking, summary checking, sorting
 * and suppression, with node indexes renumbered after the empty-group pass and again at the end.
 * Any exception during building or finishing is printed and an empty RecordNodeList is returned
 * instead.
 */
package com.welnonor.clipreport.engine.builder.chart.data.group;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.builder.EmptyGroupChecker;
import com.welnonor.clipreport.engine.context.recordsetview.builder.GroupSorter;
import com.welnonor.clipreport.engine.context.recordsetview.builder.GroupSummaryChecker;
import com.welnonor.clipreport.engine.context.recordsetview.builder.GroupSuppressor;
import com.welnonor.clipreport.engine.context.recordsetview.builder.RecordSetViewBuilder;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.creator.RecordGroupCreator;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class GroupBuilderDetail
{
	private RecordSetViewManager recordSetViewManager;

	public GroupBuilderDetail(RecordSetViewManager recordSetViewManager)
	{
		this.recordSetViewManager = recordSetViewManager;
	}

	public RecordNodeList build(ArrayList<FormGroup> groupList, ArrayList<Record> recordList)
	{
		try
		{
			RecordNodeList nodeList = buildEach(groupList, recordList);
			// Finishing runs only after every record has been placed, so each pass sees the
			// complete tree.
			finishingWorks(groupList, nodeList);
			return nodeList;
		} catch (Exception e)
		{
			System.out.println("GroupBuilderDetail.build: " + e);
			e.printStackTrace();
		}

		// Reached only when an exception was caught; the partial tree is dropped and callers get
		// an empty list rather than null.
		return new RecordNodeList();
	}

	private RecordNodeList buildEach(ArrayList<FormGroup> groupList, ArrayList<Record> recordList)
	{
		RecordNodeList nodeList = new RecordNodeList();

		for(Record record : recordList)
		{
			buildNode(record, nodeList, groupList);
		}

		return nodeList;
	}

	private void finishingWorks(ArrayList<FormGroup> groupList, RecordNodeList nodeList)
	{

		emptyGroupCheck(nodeList, groupList);
		// Indexes are renumbered before the summary check and sort work on the tree, and again at
		// the end because sorting changes node order.
		initNodeIndex(nodeList);
		groupSummaryCheck(nodeList, groupList);
		groupSort(nodeList, groupList);
		groupSuppress(nodeList, groupList);
		initNodeIndex(nodeList);

	}

	// 그룹, 디테일 셋팅된이후에 정리해야될것들..
	private void initNodeIndex(RecordNodeList nodeList)
	{
		// Passes 0 for both starting arguments, so numbering restarts from the root list each
		// time.
		RecordSetViewBuilder.initNodeIndex(nodeList, 0, 0);
	}

	private void emptyGroupCheck(RecordNodeList nodeList, ArrayList<FormGroup> groupList)
	{
		EmptyGroupChecker.run(nodeList, groupList, recordSetViewManager.getRunningTotalFieldCount(), recordSetViewManager.getFormulaFieldCount());
	}

	private void groupSummaryCheck(RecordNodeList nodeList, ArrayList<FormGroup> groupList)
	{
		GroupSummaryChecker.run(nodeList, groupList, recordSetViewManager);
	}

	private void groupSort(RecordNodeList nodeList, ArrayList<FormGroup> groupList)
	{
		GroupSorter.run(nodeList, groupList);
	}

	private void groupSuppress(RecordNodeList nodeList, ArrayList<FormGroup> groupList)
	{
		GroupSuppressor.run(nodeList, groupList);
	}

	private void buildNode(Record record, RecordNodeList nodeList, ArrayList<FormGroup> formGroupList)
	{
		RecordNodeRow row = createNodeRow(record);
		RecordNodeList terminalNodeList = buildGroupNode(row, nodeList, formGroupList);
		// The row lands in the deepest level's node list; with an empty group list buildGroupNode
		// returns nodeList itself, so rows sit directly at the top level.
		terminalNodeList.add(row);
	}

	private  RecordNodeRow createNodeRow(Record record)
	{
		// Each row is sized with the manager's running-total and formula field counts, the same
		// counts passed to EmptyGroupChecker.
		return new RecordNodeRow(record, recordSetViewManager.getRunningTotalFieldCount(), recordSetViewManager.getFormulaFieldCount());
	}

	private RecordNodeList buildGroupNode(RecordNodeRow row, RecordNodeList nodeList, ArrayList<FormGroup> formGroupList)
	{
		RecordNodeList refNodeList = nodeList;

		for(FormGroup formGroup : formGroupList)
		{
			RecordNodeGroup nodeGroup = RecordGroupCreator.find(refNodeList, row, formGroup, recordSetViewManager);
			// Each iteration descends one level: with two groups, say region then city, the row is
			// routed to the region node in the root list, then to the city node inside that
			// region's list.
			refNodeList = nodeGroup.getNodeList();
		}

		return refNodeList;
	}
}
