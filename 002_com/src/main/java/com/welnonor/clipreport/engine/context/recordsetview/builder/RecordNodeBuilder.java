/*
 * Builds the record-node tree by placing each record, in list order, as a row under one group per
 * grouping level. For each row, RecordGroupCreator.find is asked for the group at the current
 * level within the current list. That group's child list becomes the list searched at the next
 * level. The row is appended to the list reached after the last level, so with no form groups the
 * rows go straight into the total node list.
 */
package com.welnonor.clipreport.engine.context.recordsetview.builder;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.creator.RecordGroupCreator;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class RecordNodeBuilder {
    public static void build(RecordSetView recordSetView, ArrayList<Record> recordList, ArrayList<FormGroup> formGroupList, FormData formData, RecordSetViewManager recordSetViewManager) {
        for (Record record: recordList)
            buildNode(record, recordSetView.getTotalNodeList(), formGroupList, formData, recordSetViewManager);
    }

    private static void buildNode(Record record, RecordNodeList nodeList, ArrayList<FormGroup> formGroupList, FormData formData, RecordSetViewManager recordSetViewManager) {
        // The row is sized by the number of running-total fields and formula fields in the form
        // data.
        RecordNodeRow row = new RecordNodeRow(record, formData.getRunningTotalFieldList().size(), formData.getFormulaFieldList().size());
        RecordNodeList terminalNodeList = buildGroupNode(row, nodeList, formGroupList, recordSetViewManager);
        terminalNodeList.add(row);
    }

    private static RecordNodeList buildGroupNode(RecordNodeRow row, RecordNodeList nodeList,
                                                 ArrayList<FormGroup> formGroupList, RecordSetViewManager recordSetViewManager) {
        RecordNodeList refNodeList = nodeList;
        for (FormGroup formGroup: formGroupList) {
            RecordNodeGroup nodeGroup = RecordGroupCreator.find(refNodeList, row, formGroup, recordSetViewManager);
            refNodeList = nodeGroup.getNodeList();
        }
        return refNodeList;
    }
}
