/*
 * Holds the access settings of a normal data set: a linked connection, an integer dataAccessMethod
 * starting at zero, one object for each of four access methods, and a store of reference records.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RefInfomationStorage;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.datas.conections.Connection;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class DataSetItemNormal extends RexObject {

    protected RefInfomationStorage refStorage;
    protected Connection linkedConnection;
    protected int dataAccessMethod;
    protected DataAccessMethodSQL dataAccessMethodSQL;
    protected DataAccessMethodCSV dataAccessMethodCSV;
    protected DataAccessMethodXML dataAccessMethodXML;
    protected DataAccessMethodStoredProcedure dataAccessMethodStoredProcedure;

    public DataSetItemNormal() {
        // The storage starts empty and is reachable only through getRefStorage.
        refStorage = new RefInfomationStorage();
        // The connection is not created here; it stays null until setLinkedConnection, and that
        // setter does not set its parent.
        linkedConnection = null;
        dataAccessMethod = 0;
        // All four method objects are built at once, whatever dataAccessMethod holds, each
        // parented to this object through createObject; the casts match the classes
        // DataObjectFactory returns for these ids.
        dataAccessMethodSQL = (DataAccessMethodSQL) createObject(ObjectID.OID_DataAccessMethodSQL);
        dataAccessMethodCSV = (DataAccessMethodCSV) createObject(ObjectID.OID_DataAccessMethodCSV);
        dataAccessMethodXML = (DataAccessMethodXML) createObject(ObjectID.OID_DataAccessMethodXML);
        dataAccessMethodStoredProcedure = (DataAccessMethodStoredProcedure) createObject(ObjectID.OID_DataAccessMethodStoredProcedure);
    }

    @Override
    public int getObjectID() {
        return ObjectID.OID_DataSetItemNormal;
    }

    public Connection getLinkedConnection() {
        return linkedConnection;
    }

    public void setLinkedConnection(Connection linkedConnection) {
        this.linkedConnection = linkedConnection;
    }

    public int getDataAccessMethod() {
        return dataAccessMethod;
    }

    /**
     * Only stores the number; the four method objects are kept whatever value it takes.
     */
    public void setDataAccessMethod(int dataAccessMethod) {
        this.dataAccessMethod = dataAccessMethod;
    }

    public DataAccessMethodSQL getDataAccessMethodSQL() {
        return dataAccessMethodSQL;
    }

    public DataAccessMethodCSV getDataAccessMethodCSV() {
        return dataAccessMethodCSV;
    }

    public DataAccessMethodXML getDataAccessMethodXML() {
        return dataAccessMethodXML;
    }

    public DataAccessMethodStoredProcedure getDataAccessMethodStoredProcedure() {
        return dataAccessMethodStoredProcedure;
    }

    public RefInfomationStorage getRefStorage() {
        return refStorage;
    }
}
