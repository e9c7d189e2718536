/*
 * Leaf node of the record tree that wraps one data record, plus optional running total and formula
 * records sized by the counts given at construction. It stores its record number, which
 * RecordNodeList.fillIndex assigns and getRow and setPosition look up, alongside a resettable
 * number and a row index. The value getters return null or an empty string instead of failing when
 * a record is missing.
 */
package com.welnonor.clipreport.engine.context.recordsetview.node;

import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.data.recordset.RecordToString;

public class RecordNodeRow implements RecordNode {
    /**
     * Starts at -2 so an unnumbered row never matches a lookup; -1 is the value setPosition treats
     * as matching any row.
     */
    private int recordNumber = -2;
    private int resettableRecordNumber = -2;
    private int rowIndex;

    private Record dataRecord;
    private Record runningTotalRecord;
    private Record formulaRecord;


    /**
     * A count of zero leaves the matching running total or formula record null.
     */
    public RecordNodeRow(Record dataRecord, int runningTotalCount, int formulaCount) {
        this.dataRecord = dataRecord;
        createRunningTotalRecord(runningTotalCount);
        createFormulaRecord(formulaCount);
    }

    private void createRunningTotalRecord(int runningTotalCount) {
        if (runningTotalCount != 0) {
            runningTotalRecord = new RecordToString(runningTotalCount);
        } else {
            runningTotalRecord = null;
        }
    }

    /**
     * A nonzero count installs a new formula record of that size; zero sets the field to null.
     */
    public void createFormulaRecord(int formulaCount) {
        if (formulaCount != 0) {
            formulaRecord = new RecordToString(formulaCount);
        } else {
            formulaRecord = null;
        }
    }

    /**
     * keep spares only the data record; the running total and formula records are released either
     * way.
     */
    @Override
    public void deleteMe(boolean keep) {
        if(!keep && (dataRecord != null)) {
            dataRecord.deleteMe();
        }

        if(runningTotalRecord != null)
            runningTotalRecord.deleteMe();

        if(formulaRecord != null)
            formulaRecord.deleteMe();
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    /**
     * A row with no data record counts as empty, the same as one whose record reports itself
     * empty.
     */
    public boolean isEmptyRow()
    {
        if(dataRecord == null || dataRecord.isEmpty())
            return true;
        else
            return false;
    }

    @Override
    public RecordNodeList getNodeList() {
        // Rows have no children, so callers check isGroup before using the node list.
        return null;
    }

    public int getRecordNumber() {
        return recordNumber;
    }

    public void setRecordNumber(int number)
    {
        this.recordNumber = number;
    }

    public int getResettableRecordNumber() {
        return resettableRecordNumber;
    }

    public void setResettableRecordNumber(int number)
    {
        this.resettableRecordNumber = number;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int index)
    {
        this.rowIndex = index;
    }


    public Record getDataRecord() {
        return dataRecord;
    }

    public String getDataValue(int position) {
        if(dataRecord != null)
            return dataRecord.getValue(position);
        else
            return null;
    }


    public Record getFormulaRecord() {
        return formulaRecord;
    }

    /**
     * Gives null when there is no data record, even if a formula record exists.
     */
    public String getFormulaValue(int position) {
        if(dataRecord == null)
            return null;

        if(formulaRecord != null)
            return formulaRecord.getValue(position);
        else
            return null;
    }

    public Record getRunningTotalRecord() {
        return runningTotalRecord;
    }

    public void setRunningTotalRecord(Record runningTotalRecord)
    {
        this.runningTotalRecord = runningTotalRecord;
    }

    /**
     * With no data record this returns an empty string, but with data and no running total record
     * it returns null, so callers can see either value.
     */
    public String getRunningTotalValue(int position) {

        if(dataRecord == null)
            return "";

        if(runningTotalRecord != null)
            return runningTotalRecord.getValue(position);
        else
            return null;
    }
}
