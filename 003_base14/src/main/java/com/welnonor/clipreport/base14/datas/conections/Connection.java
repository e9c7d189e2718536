/*
 * Holds one named data connection that owns a settings object for each of four kinds of source,
 * all created up front in the constructor, plus an int saying which kind is in use. Callers read
 * and edit those settings through the getters. None of the item references has a setter, so each
 * one stays the same object for the connection's whole life.
 */
package com.welnonor.clipreport.base14.datas.conections;

import com.welnonor.clipreport.base14.RexRefObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class Connection extends RexRefObject {

    protected String name = "";
    /**
     * Defaults to 0, and the setter stores any int without checking it against the four item
     * kinds.
     */
    protected int usingConnectionType = 0;

    protected ConnectionItemADO connectionItemADO;
    protected ConnectionItemCSVFile connectionItemCSVFile;
    protected ConnectionItemServer connectionItemServer;
    protected ConnectionItemXMLFile connectionItemXMLFile;

    /**
     * Each object returned by createObject is cast to its item type, so it must be that class or a
     * subclass for its ID, or the cast throws ClassCastException.
     */
    public Connection () {
        connectionItemADO = (ConnectionItemADO)createObject(ObjectID.OID_ConnectionItemADO);
        connectionItemCSVFile = (ConnectionItemCSVFile)createObject(ObjectID.OID_ConnectionItemCSVFile);
        connectionItemServer = (ConnectionItemServer)createObject(ObjectID.OID_ConnectionItemServer);
        connectionItemXMLFile = (ConnectionItemXMLFile)createObject(ObjectID.OID_ConnectionItemXMLFile);
    }


    public int getObjectID() {
        return ObjectID.OID_Connection;
    }


    public String getName() {
        return name;
    }

    public void setName (String name) {
        this.name = name;
    }

    public int getUsingConnectionType() {
        return usingConnectionType;
    }

    public void setUsingConnectionType (int usingConnectionType) {
        this.usingConnectionType = usingConnectionType;
    }


    public ConnectionItemADO getConnectionItemADO() {
        return connectionItemADO;
    }

    public ConnectionItemCSVFile getConnectionItemCSVFile() {
        return connectionItemCSVFile;
    }

    public ConnectionItemServer getConnectionItemServer() {
        return connectionItemServer;
    }

    public ConnectionItemXMLFile getConnectionItemXMLFile() {
        return connectionItemXMLFile;
    }
}
