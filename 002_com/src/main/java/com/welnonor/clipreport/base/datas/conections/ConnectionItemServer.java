/*
 * Holds the settings for a server-backed source: a URL, a password, a connection name, an
 * encoding, three separator strings for record sets, records and fields, and a useSAP flag. Every
 * value is stored as given with no checks. All strings default to empty and the flag defaults to
 * false.
 */
package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * ConnectionItemServer 클래스
 *
 */
public class ConnectionItemServer extends RexObject {
    protected String serverURL = "";
    protected String serverPassword = "";
    protected String serverConnectionName = "";
    /**
     * Separate from the encoding field on Connection; nothing here keeps the two in step.
     */
    protected String encoding = "";
    /**
     * All three separators start empty, and nothing here rejects an empty or repeated separator.
     */
    protected String recordSetSeparator = "";
    protected String recordSeparator = "";
    protected String fieldSeparator = "";
    /**
     * Only a stored flag; this class does not read ConnectionItemSAP.
     */
    protected boolean useSAP = false;

    @Override
    public int getObjectID() {
        return ObjectID.OID_ConnectionItemServer;
    }

    //properties
    public String getServerURL() {
        return this.serverURL;
    }

    public void setServerURL(String serverURL) {
        this.serverURL = serverURL;
    }

    public String getServerPassword() {
        return this.serverPassword;
    }

    public void setServerPassword(String serverPassword) {
        this.serverPassword = serverPassword;
    }

    public String getServerConnectionName() {
        return this.serverConnectionName;
    }

    public void setServerConnectionName(String serverConnectionName) {
        this.serverConnectionName = serverConnectionName;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getRecordSetSeparator() {
        return this.recordSetSeparator;
    }

    public void setRecordSetSeparator(String recordSetSeparator) {
        this.recordSetSeparator = recordSetSeparator;
    }

    public String getRecordSeparator() {
        return this.recordSeparator;
    }

    public void setRecordSeparator(String recordSeparator) {
        this.recordSeparator = recordSeparator;
    }

    public String getFieldSeparator() {
        return this.fieldSeparator;
    }

    public void setFieldSeparator(String fieldSeparator) {
        this.fieldSeparator = fieldSeparator;
    }

    public boolean getUseSAP() {
        return this.useSAP;
    }

    public void setUseSAP(boolean useSAP) {
        this.useSAP = useSAP;
    }
}
