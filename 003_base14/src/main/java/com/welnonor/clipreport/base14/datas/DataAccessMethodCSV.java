/*
 * Holds the recordset index for a CSV data access method, zero by default, and reports
 * OID_DataAccessMethodCSV as its id.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class DataAccessMethodCSV extends RexObject {

    protected int recordsetIndex = 0;

    @Override
    public int getObjectID() {
        return ObjectID.OID_DataAccessMethodCSV;
    }

    public int getRecordsetIndex() {
        return recordsetIndex;
    }

    public void setRecordsetIndex(int recordsetIndex) {
        this.recordsetIndex = recordsetIndex;
    }
}
