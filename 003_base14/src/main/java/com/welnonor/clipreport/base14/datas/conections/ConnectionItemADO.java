/*
 * Stores a single connection string, empty by default, and reports the ObjectID that
 * ConnectionObjectFactory maps back to this class.
 */
package com.welnonor.clipreport.base14.datas.conections;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class ConnectionItemADO extends RexObject {
	
	protected String connectionString = "";
	
	
	public int getObjectID() {
		return ObjectID.OID_ConnectionItemADO;
	}
	
	
	public String getConnectionString() {
		return connectionString;
	}
	
	public void setConnectionString (String connectionString) {
		this.connectionString = connectionString;
	}
}
