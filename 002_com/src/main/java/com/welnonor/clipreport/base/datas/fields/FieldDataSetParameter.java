/*
 * A FieldParameter for data set parameters with the letter '?', adding a prepared-parameter flag
 * and a replacement format string.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldDataSetParameter 클래스
 *
 */
public class FieldDataSetParameter extends FieldParameter {
    /**
     * This is a boxed Boolean, so setPreparedParameter accepts null and getPreparedParameter then
     * returns null; unboxing that result throws NullPointerException.
     */
    private Boolean preparedParameter = false;
    private String replacementFormat = "";

    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldDataSetParameter;
    }

    @Override
    public char getFieldLetter() {
        return '?';
    }

    public Boolean getPreparedParameter() {
        return this.preparedParameter;
    }

    public void setPreparedParameter(Boolean preparedParameter) {
        this.preparedParameter = preparedParameter;
    }

    public String getReplacementFormat() {
        return this.replacementFormat;
    }

    public void setReplacementFormat(String replacementFormat) {
        this.replacementFormat = replacementFormat;
    }
}
