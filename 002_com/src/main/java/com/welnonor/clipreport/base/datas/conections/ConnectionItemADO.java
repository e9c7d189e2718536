/*
 * Holds the single connection string for an ADO connection, empty until set, and reports
 * ObjectID.OID_ConnectionItemADO as its type ID.
 */
package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * Connection Item ADO 클래스
 *
 */
public class ConnectionItemADO extends RexObject {
    protected String connectionString = "";

    @Override
    public int getObjectID() {
        return ObjectID.OID_ConnectionItemADO;
    }

    public String getConnectionString() {
        return this.connectionString;
    }

    public void setConnectionString(String connectionString) {
        this.connectionString = connectionString;
    }
}
