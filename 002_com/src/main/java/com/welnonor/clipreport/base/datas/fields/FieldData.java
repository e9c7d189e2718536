/*
 * Describes one data column as a Field with the letter '@': its position, an XML path, a DataType
 * and a size, all stored as given.
 */
package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * FieldData 클래스
 *
 */
public class FieldData extends Field {
    /**
     * The index starts at 0, so an unset index cannot be told apart from the first position.
     */
    private int index = 0;
    private String xmlPath = "";
    /**
     * DataType.Null and size 0 are the defaults until a setter runs.
     */
    private DataType dataType = DataType.Null;
    private long size = 0;

    @Override
    public int getObjectID() {
        return ObjectID.OID_FieldData;
    }

    @Override
    public char getFieldLetter() {
        return '@';
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getXMLPath() {
        return this.xmlPath;
    }

    public void setXMLPath(String xmlPath) {
        this.xmlPath = xmlPath;
    }

    public DataType getDataType() {
        return this.dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
