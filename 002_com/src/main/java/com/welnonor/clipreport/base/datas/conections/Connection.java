/*
 * Holds one data connection definition: a name, an encoding, the selected UsingConnectionType (ADO
 * by default), and one settings object for each kind of source. The constructor builds all six
 * item objects through createObject, and they are kept whichever connection type is selected.
 * During reference resolution, link runs the base class step first and then passes the same linker
 * to the ADO, CSV, server, XML and JSON items.
 */
package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.enums.UsingConnectionType;

/**
 * Connection 클래스
 *
 */
public class Connection extends RexRefObject {
    /**
     * Name and encoding start as empty strings, not null.
     */
    protected String name = "";
    /**
     * Only records which item applies; the six item objects exist regardless of this value.
     */
    protected UsingConnectionType usingConnectionType = UsingConnectionType.ADO;
    protected String encoding = "";
    protected ConnectionItemADO connectionItemADO;
    protected ConnectionItemCSVFile connectionItemCSVFile;
    protected ConnectionItemServer connectionItemServer;
    protected ConnectionItemXMLFile connectionItemXMLFile;
    protected ConnectionItemJSON connectionItemJSON;
    protected ConnectionItemSAP connectionItemSAP;

    public Connection() {
        // These IDs must stay in step with ConnectionObjectFactory, which maps 250 to
        // ConnectionItemADO, 300 to the CSV item, 225 to the server item, 325 to XML, 360 to JSON
        // and 370 to SAP, since each result is cast to that class.
        this.connectionItemADO = (ConnectionItemADO) this.createObject(250);
        this.connectionItemCSVFile = (ConnectionItemCSVFile) this.createObject(300);
        this.connectionItemServer = (ConnectionItemServer) this.createObject(225);
        this.connectionItemXMLFile = (ConnectionItemXMLFile) this.createObject(325);
        this.connectionItemJSON = (ConnectionItemJSON) this.createObject(360);
        this.connectionItemSAP = (ConnectionItemSAP) this.createObject(370);
    }

    //overrides
    @Override
    public int getObjectID() {
        // ConnectionObjectFactory maps 200 back to Connection.
        return 200;
    }

    /**
     * Base references are resolved before the child items receive the linker, so the children are
     * linked with the same linker state the parent used.
     */
    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);
        this.connectionItemADO.link(linker);
        this.connectionItemCSVFile.link(linker);
        this.connectionItemServer.link(linker);
        this.connectionItemXMLFile.link(linker);
        this.connectionItemJSON.link(linker);
    }

    //propertys

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UsingConnectionType getUsingConnectionType() {
        return this.usingConnectionType;
    }

    public void setUsingConnectionType(UsingConnectionType usingConnectionType) {
        this.usingConnectionType = usingConnectionType;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public ConnectionItemADO getConnectionItemADO() {
        return this.connectionItemADO;
    }

    public ConnectionItemCSVFile getConnectionItemCSVFile() {
        return this.connectionItemCSVFile;
    }

    public ConnectionItemServer getConnectionItemServer() {
        return this.connectionItemServer;
    }

    public ConnectionItemXMLFile getConnectionItemXMLFile() {
        return this.connectionItemXMLFile;
    }

    public ConnectionItemJSON getConnectionItemJSON() {
        return this.connectionItemJSON;
    }

    public ConnectionItemSAP getConnectionItemSAP() {
        return this.connectionItemSAP;
    }
}
