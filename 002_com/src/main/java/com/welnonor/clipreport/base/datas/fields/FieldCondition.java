package com.welnonor.clipreport.base.datas.fields;

/**
 * FieldCondition 클래스
 *
 */
public class FieldCondition extends Field {

    @Override
    public int getObjectID() {
        // 1670 must match the ID FieldObjectFactory maps to this class.
        return 1670;
    }

    /**
     * '+' is also FieldCrosstabColumnLabel's letter, so the letter alone does not identify the
     * field class.
     */
    @Override
    public char getFieldLetter() {
        return '+';
    }
}
