/*
 * Collects the records a chart should cover and hands them to GroupBuilderDetail to be arranged
 * into a tree of group nodes. When the chart's sub-section sits under a Detail section, only the
 * current row's record is used. Otherwise the records come from the current record set view: its
 * whole node list when the chart's group level is -1, or the node list of the current group at
 * that level. All lookups go through the shared RecordSetViewManager, so the result depends on
 * where that manager's current view and row are when build is called.
 */
package com.welnonor.clipreport.engine.builder.chart.data.group;

import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.form.control.chart.FormChartData;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.section.FormSectionType;

import java.util.ArrayList;

public class GroupBuilder
{
	private RecordSetViewManager recordSetViewManager;
	private FormChartData formData;
	private SubSectionKeepBuffer subSection;

	private GroupBuilderDetail groupBuilderDetail;

	public GroupBuilder(RecordSetViewManager recordSetViewManager, FormChartData formData, SubSectionKeepBuffer subSection)
	{
		this.recordSetViewManager = recordSetViewManager;
		this.formData = formData;
		this.subSection = subSection;
		groupBuilderDetail = new GroupBuilderDetail(recordSetViewManager);
	}

	public RecordNodeList build(ArrayList<FormGroup> groupList)
	{
		ArrayList<Record> recordList = createRecordList();

		return groupBuilderDetail.build(groupList, recordList);
	}

	private ArrayList<Record> createRecordList()
	{
		if(isDetail()){
			return createRecordListDetail();
		}else{
			return createRecordListGroup();
		}
	}

	private boolean isDetail() {
		if(subSection.getParentSection().getFormSectionType() == FormSectionType.Detail) {
			return true;
		}
		return false;
	}

	private ArrayList<Record> createRecordListDetail()
	{
		ArrayList<Record> recordList = new ArrayList<Record>();
		// Produces a one-element list, so the chart is built from the single row the view is
		// positioned on.
		recordList.add(currentRecordSetView().getCurrentRow().getDataRecord());
		return recordList;
	}


	private ArrayList<Record> createRecordListGroup()
	{
		int groupLevel = formData.getGroupLevel();
		// A group level of -1 selects the view's total node list instead of one group's list; any
		// other value is passed to getCurrentGroup as the level.
		if(groupLevel == -1){
			return addNewRecordList(currentRecordSetView().getTotalNodeList());
		}else{
			return addNewRecordList(currentRecordSetView().getCurrentGroup(groupLevel).getNodeList());
		}
	}

	private ArrayList<Record> addNewRecordList(RecordNodeList nodeList)
	{
		ArrayList<Record> recordList = new ArrayList<Record>();
		// addRecordList fills the fresh list in place, which is why the empty list is created
		// first and then returned.
		recordSetViewManager.addRecordList(recordList, null, nodeList);
		return recordList;
	}

	private RecordSetView currentRecordSetView()
	{
		return recordSetViewManager.getCurrentRecordSetView();
	}
}
