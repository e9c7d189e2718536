/*
 * Wraps a growable list of connection settings that callers fill, index, iterate and remove from
 * by name; deleteMe blanks each entry's name and then empties the list.
 */
package com.welnonor.clipreport.common.server.beans.connection;

import java.util.ArrayList;
import java.util.Iterator;

public class DataConnectionInfoList implements Iterable<DataConnectionInfo> {
    private ArrayList<DataConnectionInfo> dataConnectionList = new ArrayList<DataConnectionInfo>();

    public void deleteMe() {
        clear();
    }

    private void clear() {
        for (DataConnectionInfo dbConnection : dataConnectionList) {
            dbConnection.deleteMe();
        }

        dataConnectionList.clear();
    }

    public int size() {
        return dataConnectionList.size();
    }

    public void addDataConnection(DataConnectionInfo dataConnection) {
        dataConnectionList.add(dataConnection);
    }

    public DataConnectionInfo getDataConnectionInfo(int index) {
        return dataConnectionList.get(index);
    }

    @Override
    public Iterator<DataConnectionInfo> iterator() {
        return dataConnectionList.iterator();
    }

    /**
     * Returns the backing list itself, so changes made through it change this object.
     */
    public ArrayList<DataConnectionInfo> getDataConnectionList() {
        return dataConnectionList;
    }

    /**
     * Removes only the first entry whose name equals dbName exactly, case included; a null dbName
     * never matches, because getDBName never returns null.
     */
    public void deleteDataConnection(String dbName) {

        Iterator<DataConnectionInfo> it = dataConnectionList.iterator();
        while (it.hasNext()) {
            DataConnectionInfo dataConnection = it.next();
            if (dataConnection.getDBName().equals(dbName))
            {
                it.remove();
                break;
            }
        }

    }

}
