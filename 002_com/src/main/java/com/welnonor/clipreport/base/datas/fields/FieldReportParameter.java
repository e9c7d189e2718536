/*
 * A FieldParameter with no extra state that reports OID_FieldReportParameter and the letter '~',
 * shared with FieldCrosstabRowLabel.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldReportParameter 클래스
 *
 */
public class FieldReportParameter extends FieldParameter {

    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldReportParameter;
    }

    @Override
    public char getFieldLetter() {
        return '~';
    }

}
