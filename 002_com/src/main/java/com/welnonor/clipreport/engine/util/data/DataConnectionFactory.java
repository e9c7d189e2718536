/*
 * Copies the class name, URL, user, password, encoding and decoding of a JDBC connection
 * definition into a new JDBCConnectionInfo; no connection is opened here.
 */
package com.welnonor.clipreport.engine.util.data;

import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.oof.connection.OOFConnectionJDBC;

public class DataConnectionFactory
{
    public static JDBCConnectionInfo create(OOFConnectionJDBC connectionJDBC)
    {
        // Each call returns a fresh instance, so later changes to it do not reach the source
        // definition.
        JDBCConnectionInfo dataConnection =  new JDBCConnectionInfo();

        dataConnection.setClassName(connectionJDBC.getClassname());
        dataConnection.setUrl(connectionJDBC.getUrl());
        dataConnection.setUser(connectionJDBC.getUser());
        dataConnection.setPassword(connectionJDBC.getPassword());

        dataConnection.setEncoding(connectionJDBC.getEncoding());
        dataConnection.setDecoding(connectionJDBC.getDecoding());
        
        return dataConnection;
    }
}
