/*
 * Lays out the total-group area of a repeating report control by walking the current record set
 * view's total node tree depth first. Group nodes emit a group header, recurse into their
 * children, then emit a group footer, while plain nodes become the current row and emit the detail
 * section. Repeated group headers are pushed onto the page builder when a header is composed and
 * popped after the matching footer, so nesting depth and stack depth stay equal. After the tree is
 * walked, the inherited default section loop check runs.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.repeatsection;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.section.FormSection;

import java.util.HashMap;

public class ReportControlRepeatTotalGroupSectionBuilder extends ReportControlRepeatSectionBuilder {

	private FormReport report;
	private String reportName;

	public ReportControlRepeatTotalGroupSectionBuilder(Context context, ReportControlRepeatManager reportControlManager) {
		super(context, reportControlManager);

	}

	/**
	 * The report and name are stored in fields because the compose methods read them during the
	 * recursive walk, so they must be set before buildGroupNodes starts.
	 */
	public void build(FormReport report, String reportName, HashMap<String, TheReportFile> subReportFileList) {
		this.report = report;
		this.reportName = reportName;

		buildGroupNodes(this.context.getCurrentRecordSetView().getTotalNodeList(), this.report, subReportFileList);
		checkDefaultSectionLoop(subReportFileList);
	}

	public void deleteMe() {

	}

	/**
	 * Visits nodes in list order, so sections are emitted in record order; an empty list emits
	 * nothing.
	 */
	private void buildGroupNodes(RecordNodeList nodeList, FormReport report, HashMap<String, TheReportFile> subReportFileList) {
		final int count = nodeList.size();
		for (int index = 0; index < count; index++) {
			RecordNode node = nodeList.get(index);
			if (node.isGroup()) {
				buildGroup((RecordNodeGroup) node, report, subReportFileList);
			} else {
				// Any node that is not a group is treated as a row, so the list may only hold
				// groups and RecordNodeRow instances or the cast in buildDetail fails.
				buildDetail(node, subReportFileList);
			}
		}
	}

	/**
	 * An invisible group is skipped with all of its children, so none of its rows or nested groups
	 * are emitted. The summary info for the group level is cleared only after the footer, so the
	 * footer still sees the group's summaries. The keep-together block opened before the header is
	 * closed after the footer, wrapping the whole group.
	 */
	private void buildGroup(RecordNodeGroup groupNode, FormReport report, HashMap<String, TheReportFile> subReportFileList) {
		if (groupNode.isVisible()) {
			if (report.getGroupHeader(groupNode.getGroupLevel()).isGroupkeepTogether()) {
				this.reportControlManager.startKeepTogether(false);
			}

			composeGroupHeader(groupNode, subReportFileList);
			buildGroupNodes(groupNode.getNodeList(), report, subReportFileList);
			composeGroupFooter(groupNode, subReportFileList);

			this.context.getCurrentRecordSetView().clearSummaryGroupInfo(groupNode.getGroupLevel());

			if (report.getGroupHeader(groupNode.getGroupLevel()).isGroupkeepTogether()) {
				this.reportControlManager.endKeepTogether();
			}

		}
	}

	private void buildDetail(RecordNode node, HashMap<String, TheReportFile> subReportFileList) {
		this.context.getCurrentRecordSetView().setCurrentRow((RecordNodeRow) node);
		composeDetailSection(subReportFileList);
	}

	/**
	 * The view is moved to the group's first row before the header is built, so header fields read
	 * that row. The section is pushed as a repeated header before building; composeGroupFooter
	 * pops it, so the two calls must stay paired.
	 */
	private void composeGroupHeader(RecordNodeGroup groupNode, HashMap<String, TheReportFile> subReportFileList) {
		this.context.getCurrentRecordSetView().firstRowAt(groupNode);

		FormSection formSectionGH = report.getGroupHeader(groupNode.getGroupLevel());
		FormSection formRepeatSectionGH = new FormSection(formSectionGH);
		this.getPageBuilder().pushRepeatedGroupHeader(formSectionGH);
		// Uses the inherited three-argument buildGroup with a new FormSection made from the header
		// and the header itself, not the private node-walking buildGroup above.
		buildGroup(formRepeatSectionGH, formSectionGH, subReportFileList);
	}

	/**
	 * The view is moved to the group's last row so footer fields read it. The repeated header is
	 * popped only after the footer is built, so the header stays pushed while the footer is laid
	 * out.
	 */
	private void composeGroupFooter(RecordNodeGroup groupNode, HashMap<String, TheReportFile> subReportFileList) {
		this.context.getCurrentRecordSetView().lastRowAt(groupNode);
		FormSection formSectionGF = report.getGroupFooter(groupNode.getGroupLevel());
		build(formSectionGF, subReportFileList);
		this.getPageBuilder().popRepeatedGroupHeader();
	}

	private void composeDetailSection(HashMap<String, TheReportFile> subReportFileList) {
		build(this.report.getDetail(), subReportFileList);
	}

}
