/*
 * Picks the connection to use for a named connection, looking first in the report's own list and
 * then in the common list. Within a list, the first entry whose namespace matches wins, provided
 * it has no content entries or has one for the given data set. Failing that, the last entry with
 * an empty or "*" namespace serves as the fallback. Both lists are held by reference exactly as
 * the setters receive them, and clearing empties the report list in place.
 */
package com.welnonor.clipreport.engine.data.connection;

import com.welnonor.clipreport.oof.connection.OOFConnection;

import java.util.ArrayList;

public class ConnectionManager {
    private ArrayList<OOFConnection> commonConnectionList = null;
    private ArrayList<OOFConnection> reportConnectionList = null;

    public void deleteMe() {
    }

    public OOFConnection getConnection(String connName, String dataSetName) {
    	// dataSetName은 있을수도 안 있을수도 있다.
        OOFConnection connection = null;
        if (reportConnectionList != null) {
            connection = findConnection(reportConnectionList, connName, dataSetName);
        }
        // The common list is consulted only when the report list gave nothing, not even a default,
        // so a report-level "" or "*" entry hides every common connection.
        if (connection == null && commonConnectionList != null) {
            connection = findConnection(commonConnectionList, connName, dataSetName);
        }
        return connection;
    }

    private OOFConnection findConnection(ArrayList<OOFConnection> connectionList, String connName, String dataSetName) {
        OOFConnection connection = null;
        OOFConnection connectionDefault = null;
        for (OOFConnection conn : connectionList) {
            if(conn==null){
                continue;
            }
            // A null connName throws here; dataSetName is only passed on to getContent.
            if (connName.equals(conn.getNamespace()) // 연결 네임스페이스를 비교하여 실제 사용할 connection맵을 구한다
                    && (conn.getContentCount() == 0 || conn.getContent(dataSetName) != null)) {
                connection = conn;
                break;
            }
            // Defaults are recorded only until a match breaks the loop, and later ones overwrite
            // earlier ones, so with no match the last default in the list is returned.
            if ("".equals(conn.getNamespace()) || "*".equals(conn.getNamespace())) {
                connectionDefault = conn;
            }
        }

        if (connection == null) {
            connection = connectionDefault;
        }

        return connection;
    }

    public void setCommonConnectionList(ArrayList<OOFConnection> connectionList) {
        commonConnectionList = connectionList;
    }

    public void setReportConnectionList(ArrayList<OOFConnection> connectionList) {
        reportConnectionList = connectionList;
    }

    public void clearReportConnectionList() {
        // Empties the list object itself, so the caller that passed it to setReportConnectionList
        // sees it emptied too.
        if (reportConnectionList != null)
            reportConnectionList.clear();
    }

}
