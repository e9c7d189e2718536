/*
 * A Field carrying a crosstab row index that reports the letter '~', which FieldReportParameter
 * also returns.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldCrosstabRowLabel 클래스
 *
 */
public class FieldCrosstabRowLabel extends Field {
    /**
     * Starts at -1 until set; no range check is made on the value.
     */
    private int rowIndex = -1;

    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldCrosstabRowLabel;
    }

    @Override
    public char getFieldLetter() {
        return '~';
    }

    public int getRowIndex() {
        return this.rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
}
