/*
 * A Field subtype with no state of its own that only reports ObjectID.OID_FieldGlobalSpecial and
 * the letter '%'.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldGlobalSpecial 클래스
 *
 */
public class FieldGlobalSpecial extends Field {

    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldGlobalSpecial;
    }

    @Override
    public char getFieldLetter() {
        return '%';
    }

}
