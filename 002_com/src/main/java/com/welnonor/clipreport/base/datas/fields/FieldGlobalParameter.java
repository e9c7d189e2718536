/*
 * A FieldParameter with the letter '?', the same as FieldDataSetParameter, plus a free-form tag
 * string that defaults to empty.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldGlobalParameter 클래스
 *
 */
public class FieldGlobalParameter extends FieldParameter {
    private String tag = "";

    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldGlobalParameter;
    }

    @Override
    public char getFieldLetter() {
        return '?';
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
