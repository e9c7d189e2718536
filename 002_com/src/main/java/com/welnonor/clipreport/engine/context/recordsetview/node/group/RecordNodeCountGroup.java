/*
 * Group node that caps how many rows one group takes. rowCount starts at 1 for the row that opens
 * the group and rises with each accepted row; totalRowCount of -1 means no cap.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node.group;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.builder.SortCompareResult;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.group.FormGroup;

public class RecordNodeCountGroup extends RecordNodeGroup {

    private int rowCount = 1;
    private int totalRowCount = -1;

    public int getRowCount() {
        return rowCount;
    }

    public void setTotalRowCount(int rowCount) {
        this.totalRowCount = rowCount;
    }

    public void increaseRowCount() {
        rowCount++;
    }

    /**
     * Accepting a row also counts it. With a cap of 3, calls at counts 1 and 2 accept and raise
     * the count to 3, the next call rejects, so the group holds 3 rows.
     */
    public boolean compareGroup(RecordNodeRow row, FormGroup group, RecordSetViewManager recordsetViewMgr) {

        if ((totalRowCount == -1) || (rowCount < totalRowCount)) {
            rowCount++;
            return true;
        }

        return false;
    }

    public SortCompareResult compareGroupValue(RecordNodeGroup targetGroup) {
        return SortCompareResult.Same;
    }

    @Override
    public RecordNodeGroupType getGroupNodeType() {
        return RecordNodeGroupType.Count;
    }
}
