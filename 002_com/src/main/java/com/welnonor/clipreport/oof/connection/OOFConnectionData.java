/*
 * Describes a data connection identified by a database name and an optional DataConnectionInfo.
 * Content entries are database parameters added through addContentParamDB, and toString writes the
 * name as the 'dbname' config parameter.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfo;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamDB;

public class OOFConnectionData extends OOFConnection {
    private String dbname;
    /**
     * Held in memory only; toString never writes it.
     */
    private DataConnectionInfo connInfo;

    public OOFConnectionData() {
        this.dbname = "";
        this.connInfo = null;
    }

    public OOFConnectionData(final String namespace, final String dbname) {
        setNamespace(namespace);
        setDBName(dbname);
    }

    @Override
    public OOFConnectionType getType() {
        return OOFConnectionType.Data;
    }

    public String getDBName() {
        return this.dbname;
    }

    public void setDBName(final String dbname) {
        this.dbname = dbname;
    }
    
    public DataConnectionInfo getConnectionInfo() {
    	return connInfo;
    }
    
    public void setConnectionInfo(DataConnectionInfo connInfo) {
    	this.connInfo = connInfo;
    }

    /**
     * Registers the new entry on this connection and returns that same instance, so later changes
     * to it show up when the connection is serialised.
     */
    public OOFContentParamDB addContentParamDB(final String namespace) {
        final OOFContentParamDB cp = new OOFContentParamDB(namespace);
        this.addContent(cp);
        return cp;
    }

    @Override
    public void toString(final StringBuffer sb) {
        sb.append("<connection type='data' ").append("namespace='").append(this.getNamespace()).append("'>");
        sb.append("<config-param-list>");
        sb.append("<config-param name='dbname'>").append(this.dbname).append("</config-param>");
        sb.append("</config-param-list>");
        this.toStringForContents(sb);
        sb.append("</connection>");
    }
}
