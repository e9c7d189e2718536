/*
 * A Field that carries a crosstab column index and reports the letter '+'.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldCrosstabColumnLabel 클래스
 *
 */
public class FieldCrosstabColumnLabel extends Field {
    /**
     * -1 marks an index not yet set, and setColIndex accepts any int without a range check.
     */
    private int colIndex = -1;

    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldCrosstabColumnLabel;
    }

    @Override
    public char getFieldLetter() {
        return '+';
    }

    public int getColIndex() {
        return this.colIndex;
    }

    public void setColIndex(int colIndex) {
        this.colIndex = colIndex;
    }
}
