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

public class ControlGroupBuilder {

    public static RecordNodeList build(ArrayList<FormGroup> groupList, ArrayList<Record> recordList, RecordSetViewManager recordSetViewManager) {
        RecordNodeList nodeList = new RecordNodeList();

        try {
            for (Record record:recordList) {
                // Build Node
                buildNode(record, nodeList, groupList, recordSetViewManager);
            }

            // Empty Group Check
            EmptyGroupChecker.run(nodeList, groupList, recordSetViewManager.getRunningTotalFieldCount(), recordSetViewManager.getFormulaFieldCount());

            // Init Node Index
            RecordSetViewBuilder.initNodeIndex(nodeList, 0, 0);

            // Summary Check
            GroupSummaryChecker.run(nodeList, groupList, recordSetViewManager);

            // Sort
            GroupSorter.run(nodeList, groupList);

            // Suppress
            GroupSuppressor.run(nodeList, groupList);

            // Init Node Index
            RecordSetViewBuilder.initNodeIndex(nodeList, 0, 0);
        }catch(Exception e) {
            throw new IllegalStateException("ControlGroupBuilder.build", e);
        }

        return nodeList;
    }

    private static void buildNode(Record record, RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, RecordSetViewManager recordSetViewManager) {
        RecordNodeRow row = new RecordNodeRow(record, recordSetViewManager.getRunningTotalFieldCount(), recordSetViewManager.getFormulaFieldCount());

        // Group Node
        RecordNodeList terminalNodeList = buildGroupNode(row, nodeList, formGroupList, recordSetViewManager);

        // Add Record Node
        terminalNodeList.add(row);
    }

    private static RecordNodeList buildGroupNode(RecordNodeRow row, RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, RecordSetViewManager recordSetViewManager) {
        RecordNodeList refNodeList = nodeList;

        for (FormGroup formGroup : formGroupList) {
            RecordNodeGroup nodeGroup = RecordGroupCreator.find(refNodeList, row, formGroup, recordSetViewManager);
            refNodeList = nodeGroup.getNodeList();
        }
        return refNodeList;
    }
}
