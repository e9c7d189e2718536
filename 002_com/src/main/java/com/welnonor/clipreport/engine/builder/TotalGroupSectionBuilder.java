package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.builder.manager.DocumentManager;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.section.FormSection;

import java.util.HashMap;

/**
 * Builds the report by walking the total node tree: group nodes recurse, row nodes become detail
 * sections.
 */
public class TotalGroupSectionBuilder extends SectionBuilder
{
	private FormReport report;

	public TotalGroupSectionBuilder(Context context, DocumentManager documentManager) {
		super(context, documentManager);
		// Registers itself as the context's section builder on construction.
		context.setSectionBuilder(this);
	}

	/**
	 * Builds the report from the total node list of the current record set view.
	 */
	public void build(FormReport report, HashMap<String, TheReportFile> subReportFileList)
	{
		this.report = report;
		RecordNodeList list = context.getCurrentRecordSetView().getTotalNodeList();

		buildGroupNodes(list, report, subReportFileList);

		// Runs only after every group and detail node has been built.
		checkDefaultSectionLoop(subReportFileList);
	}

	/**
	 * Walks the node list, building groups and detail rows.
	 */
	private void buildGroupNodes(RecordNodeList nodeList, FormReport report, HashMap<String, TheReportFile> subReportFileList) {
		int count = nodeList.size();

		for (int i = 0; i < count; i++) {
			RecordNode node = nodeList.get(i);

			if (node.isGroup()) {
				// RecordNodeGroup
				buildGroup((RecordNodeGroup) node, report, subReportFileList);
			} else {
				// RecordNodeRow
				buildDetail(node, subReportFileList);
			}
		}
	}

	private void buildGroup(RecordNodeGroup groupNode, FormReport report, HashMap<String, TheReportFile> subReportFileList) {
		// An invisible group skips its header, children and footer altogether.
		if (groupNode.isVisible()) {
			if (report.getGroupHeader(groupNode.getGroupLevel()).isGroupkeepTogether()) {
				documentManager.startKeepTogether(false);
			}

			composeGroupHeader(groupNode, subReportFileList);
			// recurse into the group's child nodes
			buildGroupNodes(groupNode.getNodeList(), report, subReportFileList);
			composeGroupFooter(groupNode, subReportFileList);
			// Summary data for this level is cleared after the footer, so the next group at this
			// level starts from zero.
			context.getCurrentRecordSetView().clearSummaryGroupInfo(groupNode.getGroupLevel());

			// Ends the keep-together block started above, so it spans header through footer.
			if (report.getGroupHeader(groupNode.getGroupLevel()).isGroupkeepTogether()) {
				documentManager.endKeepTogether();
			}
		}
	}

	/**
	 * Builds the detail section for a RecordNodeRow.
	 */
	private void buildDetail(RecordNode node, HashMap<String, TheReportFile> subReportFileList) {
		// Every non-group node must be a RecordNodeRow, or this cast fails.
		context.getCurrentRecordSetView().setCurrentRow((RecordNodeRow) node);
		composeDetailSection(subReportFileList);
	}

	/**
	 * Builds the Group Header section.
	 */
	private void composeGroupHeader(RecordNodeGroup groupNode, HashMap<String, TheReportFile> subReportFileList) {
		// The header is evaluated against the group's first row.
		context.getCurrentRecordSetView().firstRowAt(groupNode);

		FormSection formSectionGH = report.getGroupHeader(groupNode.getGroupLevel());
		FormSection formRepeatSectionGH = new FormSection(formSectionGH);

		// nothing has been paged yet: treat this header as the first page
		if((getPageBuilder().getCurrentPage() == null) 
				&& (this.documentManager.subSectionBuffer != null)
				&& (getPageBuilder().getPageTotalCount() == 0)){
			this.afterPageChange = false;
			this.firstPage = true;
		}

		// remember the header so it can be repeated on following pages
		getPageBuilder().pushRepeatedGroupHeader(formRepeatSectionGH);

		buildGroup(formRepeatSectionGH, formSectionGH, subReportFileList);
		// Reset so only the first header built can claim the first page.
		this.firstPage = false;
	}

	/**
	 * Builds the Group Footer section.
	 */
	private void composeGroupFooter(RecordNodeGroup groupNode, HashMap<String, TheReportFile> subReportFileList) {
		// The footer is evaluated against the group's last row.
		context.getCurrentRecordSetView().lastRowAt(groupNode);

		FormSection formSectionGF = report.getGroupFooter(groupNode.getGroupLevel());
		build(formSectionGF, subReportFileList);

		// Popped only after the footer is built, so the header stays repeatable while the footer
		// pages.
		getPageBuilder().popRepeatedGroupHeader();
	}

	/**
	 * Builds the Detail section for the current row.
	 */
	private void composeDetailSection(HashMap<String, TheReportFile> subReportFileList) {
		build(report.getDetail(), subReportFileList);
	}

}
