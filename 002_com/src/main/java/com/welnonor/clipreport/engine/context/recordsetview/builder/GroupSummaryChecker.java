/*
 * For each group whose level sorts ascending or descending, stores a summary value computed over
 * that group's children, visiting the tree top-down. Each group's own level picks its form group.
 * Summary.getValue returns the summary as text, which is then parsed into a BigDecimal.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.summary.Summary;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.form.group.FormSortGroupInfo;
import com.welnonor.clipreport.engine.form.group.FormSortingOrder;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GroupSummaryChecker {
    public static void run(RecordNodeList recordNodeList, ArrayList<FormGroup> groupList, RecordSetViewManager recordSetViewManager) {
        // An empty root list is skipped outright.
        if (recordNodeList.size() == 0)
            return;
        setGroupSummaryResultValue(recordNodeList, groupList, recordSetViewManager);
    }

    private static void setGroupSummaryResultValue(RecordNodeList recordNodeList, ArrayList<FormGroup> groupList, RecordSetViewManager recordSetViewManager) {
        setResultValue(recordNodeList.getNodeList(), groupList, recordSetViewManager);
        setForChildGroup(recordNodeList, groupList, recordSetViewManager);
    }

    private static void setResultValue(ArrayList<RecordNode> nodeList, ArrayList<FormGroup> groupList, RecordSetViewManager recordSetViewManager) {
        for (RecordNode node : nodeList) {
            if (node.isGroup() == false)
                continue;
            RecordNodeGroup nodeGroup = (RecordNodeGroup)node;
            FormSortGroupInfo sortGroupInfo = groupList.get(nodeGroup.getGroupLevel()).getSortInfo();
            // Groups at levels with any other sort order are skipped and keep whatever summary
            // value they already had.
            if (sortGroupInfo.getSortingOrder() != FormSortingOrder.Ascending && sortGroupInfo.getSortingOrder() != FormSortingOrder.Descending)
                continue;
            // The summary string must be numeric text that BigDecimal accepts; otherwise the
            // constructor throws NumberFormatException.
            String summaryResultValue = Summary.getValue(node.getNodeList(), sortGroupInfo.getSummaryInfo(), recordSetViewManager);
            ((RecordNodeGroup)node).setSummaryResultValue(new BigDecimal(summaryResultValue));
        }
    }

    /**
     * Only group nodes are descended into, so the recursion stops at lists of rows.
     */
    private static void setForChildGroup(RecordNodeList nodeList, ArrayList<FormGroup> groupList, RecordSetViewManager recordSetViewManager) {
        for (RecordNode node: nodeList) {
            if (node.isGroup() == false)
                continue;
            setGroupSummaryResultValue(node.getNodeList(), groupList, recordSetViewManager);
        }
    }
}
