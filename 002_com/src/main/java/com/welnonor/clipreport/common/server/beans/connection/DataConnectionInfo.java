/*
 * Holds the settings shared by every kind of data connection: a database name, encoding and
 * decoding strings, optional crypto properties and an untyped object for callable execution.
 * Subclasses supply the connection kind through getType. Crypto counts as enabled whenever a
 * properties object has been set.
 */
package com.welnonor.clipreport.common.server.beans.connection;

import com.welnonor.clipreport.common.properties.DataCryptoProperties;
import com.welnonor.clipreport.common.server.enums.DataConnectionType;

public abstract class DataConnectionInfo {
    private String dbName;

    private String encoding;
    private String decoding;
    private DataCryptoProperties dataCryptoProperties;


    private Object executeCallableObject;


    public DataConnectionInfo() {
        this.dbName = "";
        this.encoding = "";
        this.decoding = "";
        this.dataCryptoProperties = null;
    }

    /**
     * Stores the arguments as given, nulls included; getDBName and getEncoding later report a null
     * as "", while getDecoding returns null unchanged.
     */
    public DataConnectionInfo(String dbName, String encoding, String decoding) {
        this.dbName = dbName;
        this.encoding = encoding;
        this.decoding = decoding;

    }

    public abstract DataConnectionType getType();

    /**
     * Only the name is dropped, and getDBName then returns "", so a lookup by name no longer
     * matches this entry unless the name searched for is "".
     */
    public void deleteMe() {
        dbName = null;

    }

    public String getDBName() {
        if (dbName == null) {
            return "";
        }
        return dbName;
    }

    public void setDBName(String dbName) {
        this.dbName = dbName;
    }

    public String getEncoding() {
        if (encoding == null) {
            return "";
        }

        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getDecoding() {
        return decoding;
    }

    public void setDecoding(String decoding) {
        this.decoding = decoding;
    }

    public void setDataCryptoProperties(DataCryptoProperties dataCryptoProperties) {
        this.dataCryptoProperties = dataCryptoProperties;
    }

    public DataCryptoProperties getDataCryptoProperties() {
        return dataCryptoProperties;
    }

    public boolean isDataCrypto() {
        if (dataCryptoProperties != null) {
            return true;
        }
        return false;
    }

    public void setExecuteCallableObject(Object executeCallableObject) {
        this.executeCallableObject = executeCallableObject;
    }

    public Object getExecuteCallableObject() {
        return executeCallableObject;
    }
}
