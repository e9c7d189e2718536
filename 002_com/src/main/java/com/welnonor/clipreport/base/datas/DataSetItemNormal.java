/*
 * Holds one data set's source settings: the linked connection, which access method is selected,
 * and one settings object for each of six access methods. All six objects are created with the
 * item whatever dataAccessMethod says, so switching the method neither builds nor drops any of
 * them. link restores the connection from reference info kept in refStorage, which must hold the
 * entry under key 800 before link runs.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.ObjectFactory;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.enums.DataAccessMethod;

public class DataSetItemNormal extends RexObject {
	
	protected RefInfomationStorage refStorage = new RefInfomationStorage();
	
	protected Connection linkedConnection = null;
	protected DataAccessMethod dataAccessMethod = DataAccessMethod.SQL;
	/**
	 * The literal IDs 750, 800, 850, 960 and 900 are the ones DataObjectFactory maps to these same
	 * classes. The SAP object alone is built through the static ObjectFactory.create with 950.
	 */
	protected DataAccessMethodSQL dataAccessMethodSQL = (DataAccessMethodSQL) createObject(750);
	protected DataAccessMethodCSV dataAccessMethodCSV = (DataAccessMethodCSV) createObject(800);
	protected DataAccessMethodXML dataAccessMethodXML = (DataAccessMethodXML) createObject(850);
	protected DataAccessMethodJSON dataAccessMethodJSON = (DataAccessMethodJSON) createObject(960);
	protected DataAccessMethodStoredProcedure dataAccessMethodStoredProcedure = (DataAccessMethodStoredProcedure) createObject(900);
	protected DataAccessMethodSAP dataAccessMethodSAP = (DataAccessMethodSAP)ObjectFactory.create(950);

	public int getObjectID() {
		// Returns the literal 600, the ID that DataObjectFactory uses to build this class.
		return 600;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// Looks up the info stored under key 800 and casts the linked object to Connection. Any
		// other type there throws ClassCastException, and the result replaces any connection set
		// earlier.
		linkedConnection = (Connection) 
				linker.getRefObject(refStorage.getRefInfomation(800));
		// The storage is cleared after the lookup, so the reference info serves a single link
		// call. The six access-method objects are not linked here.
		refStorage.clear();
	}

	public Connection getLinkedConnection() {
		return linkedConnection;
	}

	public void setLinkedConnection(Connection linkedConnection) {
		this.linkedConnection = linkedConnection;
	}

	public DataAccessMethod getDataAccessMethod() {
		return dataAccessMethod;
	}

	public void setDataAccessMethod(DataAccessMethod dataAccessMethod) {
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
	
	public DataAccessMethodJSON getDataAccessMethodJSON() {
		return dataAccessMethodJSON;
	}

	public DataAccessMethodStoredProcedure getDataAccessMethodStoredProcedure() {
		return dataAccessMethodStoredProcedure;
	}

	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}

	public DataAccessMethodSAP getDataAccessMethodSAP() {
		return dataAccessMethodSAP;
	}	
}
