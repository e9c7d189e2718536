/*
 * Stores the path of the JSON file for a connection, empty until set, and identifies itself with
 * ObjectID.OID_ConnectionItemJSON.
 */
package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * ConnectionItemJSON 클래스
 *
 */
public class ConnectionItemJSON extends RexObject {
    protected String jsonFilepath = "";

    @Override
    public int getObjectID() {
        return ObjectID.OID_ConnectionItemJSON;
    }

    public String getJsonFilepath() {
        return this.jsonFilepath;
    }

    public void setJsonFilepath(String jsonFilepath) {
        this.jsonFilepath = jsonFilepath;
    }
}
