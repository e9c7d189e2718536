/*
 * Walks the current record set view's total node tree depth first and composes form sections from
 * it. Each group node gets its group header, then its children, then its group footer, and each
 * other node gets a detail section. The recursion runs buildGroupNodes, then buildGroup, then
 * buildGroupNodes again. build stores the report and name in fields that the compose methods read,
 * so it must run before them. Every level checks the manager's isEndReportControl flag and stops
 * when it is false. Keep-together is opened and closed around groups whose header asks for it.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.fixedsize;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.section.FormSection;

import java.util.HashMap;

public class ReportControlFixedSizeTotalGroupSectionBuilder extends ReportControlFixedSizeSectionBuilder
{
	public ReportControlFixedSizeTotalGroupSectionBuilder(Context context, ReportControlFixedSizeManager reportControlManager)
	{
		super(context, reportControlManager);
	}
	
	/**
	 * Set only by build and read by the compose methods, which take no report argument of their
	 * own.
	 */
	private FormReport report;
	private String reportName;
	
	public void build(FormReport report, String reportName, HashMap<String, TheReportFile> subReportFileList)
	{
		this.report = report;
		this.reportName = reportName;
		
		// Starts from the top-level node list of the view; nested groups are reached through the
		// recursion in buildGroup.
		buildGroupNodes(context.getCurrentRecordSetView().getTotalNodeList(), report, subReportFileList);
		
		checkDefaultSectionLoop(subReportFileList);
	}
	
	public void deleteMe()
	{
	}
	
	private void buildGroupNodes(RecordNodeList nodeList, FormReport report, HashMap<String, TheReportFile> subReportFileList)
	{
		// When the flag turns false during a nested build, this loop keeps iterating, but each
		// child call returns at its own identical check.
		if(reportControlManager.isEndReportControl() == false)
		{
			return;
		}
		
		int count = nodeList.size();
		for(int index = 0; index < count; index++)
		{
			RecordNode node = nodeList.get(index);
			// Non-group nodes go to buildDetail, which casts them to RecordNodeRow.
			if(node.isGroup())
			{
				buildGroup((RecordNodeGroup)node, report, subReportFileList);
			}
			else
			{
				buildDetail(node, subReportFileList);
			}
		}
	}
	
	private void buildGroup(RecordNodeGroup groupNode, FormReport report, HashMap<String, TheReportFile> subReportFileList)
	{
		if(reportControlManager.isEndReportControl() == false)
		{
			return;
		}
		
		// A hidden group is skipped as a whole: its header, children and footer.
		if(groupNode.isVisible() == false)
		{
			return;
		}
		
		// The header's keep-together flag is read again after the footer, so startKeepTogether and
		// endKeepTogether stay paired as long as the flag does not change between the two reads.
		if(report.getGroupHeader(groupNode.getGroupLevel()).isGroupkeepTogether())
		{
			reportControlManager.startKeepTogether(false);
		}
		
		composeGroupHeader(groupNode, subReportFileList);
		
		buildGroupNodes(groupNode.getNodeList(), report, subReportFileList);
		
		composeGroupFooter(groupNode, subReportFileList);
		
		// The footer is composed before this level's summary info is cleared.
		context.getCurrentRecordSetView().clearSummaryGroupInfo(groupNode.getGroupLevel());
		
		if(report.getGroupHeader(groupNode.getGroupLevel()).isGroupkeepTogether())
		{
			reportControlManager.endKeepTogether();
		}
	}
	
	private void buildDetail(RecordNode node, HashMap<String, TheReportFile> subReportFileList)
	{
		if(reportControlManager.isEndReportControl() == false)
		{
			return;
		}
		
		// Order: the row is made current, the detail is composed, and only then is the row
		// registered under reportName through addSubReportRow.
		context.getCurrentRecordSetView().setCurrentRow((RecordNodeRow)node);
		
		composeDetailSection(subReportFileList);

		context.getRecordSetViewManager().addSubReportRow(reportName, (RecordNodeRow)node);
	}
	
	private void composeGroupHeader(RecordNodeGroup groupNode, HashMap<String, TheReportFile> subReportFileList)
	{
		// Positions the view on the group's first row before the header section is built.
		context.getCurrentRecordSetView().firstRowAt(groupNode);
		FormSection formSectionGH = report.getGroupHeader(groupNode.getGroupLevel());
		formSectionGH.setPageSubSection(report.isPageSubSection());
		
		// A copy of the header is pushed onto the page builder's repeated-header stack, while the
		// original section goes to the build call; composeGroupFooter pops it after the footer, so
		// each group's push and pop pair up.
		FormSection formRepeatSectionGH = new FormSection(formSectionGH);
		formRepeatSectionGH.setPageSubSection(report.isPageSubSection());
		
		getPageBuilder().pushRepeatedGroupHeader(formRepeatSectionGH);

		buildGroup(formRepeatSectionGH, formSectionGH, subReportFileList);
	}
	
	private void composeGroupFooter(RecordNodeGroup groupNode, HashMap<String, TheReportFile> subReportFileList)
	{
		// Moves the view to the group's last row before the footer is built; the repeated header
		// stays on the stack until after the footer.
		context.getCurrentRecordSetView().lastRowAt(groupNode);
		FormSection formSectionGF = report.getGroupFooter(groupNode.getGroupLevel());
		formSectionGF.setPageSubSection(report.isPageSubSection());
		
		build(formSectionGF, subReportFileList);
		getPageBuilder().popRepeatedGroupHeader();
	}
	
	private void composeDetailSection(HashMap<String, TheReportFile> subReportFileList)
	{
		// The one detail section is reused for every row, so its page-subsection flag is set from
		// the report on each call.
		report.getDetail().setPageSubSection(report.isPageSubSection());
		build(report.getDetail(), subReportFileList);
	}
}
