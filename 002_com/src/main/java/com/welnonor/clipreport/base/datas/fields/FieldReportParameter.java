package com.welnonor.clipreport.base.datas.fields;

/**
 * FieldReportParameter 클래스
 *
 */
public class FieldReportParameter extends FieldParameter {

    @Override
    public int getObjectID() {
        // 2300 must match the ID FieldObjectFactory maps to this class.
        return 2300;
    }

    @Override
    public char getFieldLetter() {
        // '~' is also FieldCrosstabRowLabel's letter, so getObjectID is what tells the two apart.
        return '~';
    }

}
