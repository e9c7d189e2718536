/*
 * Group node that accepts every row and compares as equal to any other group, so all rows fall
 * into a single group.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.builder.SortCompareResult;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.group.FormGroup;

public class RecordNodeAllGroup extends RecordNodeGroup {

    /**
     * Always true, whatever the row, form group or manager.
     */
    public boolean compareGroup(RecordNodeRow row, FormGroup group, RecordSetViewManager recordsetViewMgr) {
        return true;
    }

    public SortCompareResult compareGroupValue(RecordNodeGroup targetGroup) {
        return SortCompareResult.Same;
    }

    @Override
    public RecordNodeGroupType getGroupNodeType() {
        return RecordNodeGroupType.AllGroup;
    }
}
