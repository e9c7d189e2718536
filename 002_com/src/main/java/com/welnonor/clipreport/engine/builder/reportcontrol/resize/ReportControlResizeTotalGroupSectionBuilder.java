/*
 * Lays out a report's total node list as a tree in which group nodes are built recursively and row
 * nodes are built as detail rows. Each visible group builds its header, then its children, then
 * its footer, optionally inside a keep-together block. Each group-level summary is cleared once
 * that footer is done. A copy of each group header is pushed to the page builder as a repeated
 * header before the header is built, and popped after the footer, so pushes and pops nest with the
 * recursion. The last detail run is padded at the end through checkDefaultSectionLoop.
 */
package com.welnonor.clipreport.engine.builder.reportcontrol.resize;

import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.form.FormReport;
import com.welnonor.clipreport.engine.form.section.FormSection;

import java.util.HashMap;

public class ReportControlResizeTotalGroupSectionBuilder extends ReportControlResizeSectionBuilder {
    private FormReport report;

    public ReportControlResizeTotalGroupSectionBuilder(Context context, ReportControlResizeManager manager) {
        super(context, manager);
    }

    // build
    public void build(FormReport report, HashMap<String, TheReportFile> subReportFileList) {
        // The stored report is read by the compose methods, so it must be set before the node walk
        // starts.
        this.report = report;

        buildGroupNodes(context.getCurrentRecordSetView().getTotalNodeList(), report, subReportFileList);

        // No section follows the last detail run here, so padding is triggered explicitly.
        checkDefaultSectionLoop(subReportFileList);
    }


    public void deleteMe() {

    }

    private void buildGroupNodes(RecordNodeList nodeList, FormReport report, HashMap<String, TheReportFile> subReportFileList) {
        int count = nodeList.size();
        for (int index = 0; index < count; index++) {
            RecordNode node = nodeList.get(index);
            if (node.isGroup()) {
                buildGroup((RecordNodeGroup) node, report, subReportFileList);
            } else {
                buildDetail(node, subReportFileList);
            }
        }
    }

    private void buildGroup(RecordNodeGroup groupNode, FormReport report, HashMap<String, TheReportFile> subReportFileList) {
        // An invisible group skips its header, children, footer and summary clearing.
        if (!groupNode.isVisible()) {
            return;
        }

        if (report.getGroupHeader(groupNode.getGroupLevel()).isGroupkeepTogether()) {
            reportControlManager.startKeepTogether(false);
        }

        composeGroupHeader(groupNode, subReportFileList);
        buildGroupNodes(groupNode.getNodeList(), report, subReportFileList);
        composeGroupFooter(groupNode, subReportFileList);

        // Cleared only after the footer is built, so footer fields still see this group's summary.
        context.getCurrentRecordSetView().clearSummaryGroupInfo(groupNode.getGroupLevel());

        if (report.getGroupHeader(groupNode.getGroupLevel()).isGroupkeepTogether()) {
            reportControlManager.endKeepTogether();
        }

    }

    private void buildDetail(RecordNode node, HashMap<String, TheReportFile> subReportFileList) {
        // The detail section is evaluated against this row.
        context.getCurrentRecordSetView().setCurrentRow((RecordNodeRow) node);
        composeDetailSection(subReportFileList);
    }

    private void composeGroupHeader(RecordNodeGroup groupNode, HashMap<String, TheReportFile> subReportFileList) {
        // The header reads the group's first row, and the footer reads its last row.
        context.getCurrentRecordSetView().firstRowAt(groupNode);
        FormSection formSectionGH = report.getGroupHeader(groupNode.getGroupLevel());
        // The copy is pushed before the build, and the inherited buildGroup adds each visible
        // header sub-section to it.
        FormSection formRepeatSectionGH = new FormSection(formSectionGH);
        getPageBuilder().pushRepeatedGroupHeader(formRepeatSectionGH);
        buildGroup(formRepeatSectionGH, formSectionGH, subReportFileList);
    }

    private void composeGroupFooter(RecordNodeGroup groupNode, HashMap<String, TheReportFile> subReportFileList) {
        context.getCurrentRecordSetView().lastRowAt(groupNode);
        FormSection formSectionGF = report.getGroupFooter(groupNode.getGroupLevel());
        build(formSectionGF, subReportFileList);
        // Pops the header pushed in composeGroupHeader for the same group.
        getPageBuilder().popRepeatedGroupHeader();
    }


    private void composeDetailSection(HashMap<String, TheReportFile> subReportFileList) {
        build(report.getDetail(), subReportFileList);
    }

}
