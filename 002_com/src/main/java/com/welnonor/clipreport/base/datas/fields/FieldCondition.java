/*
 * A Field subtype with no extra state that reports ObjectID.OID_FieldCondition and the letter '+',
 * the same letter FieldCrosstabColumnLabel returns.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldCondition 클래스
 *
 */
public class FieldCondition extends Field {

    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldCondition;
    }

    @Override
    public char getFieldLetter() {
        return '+';
    }
}
