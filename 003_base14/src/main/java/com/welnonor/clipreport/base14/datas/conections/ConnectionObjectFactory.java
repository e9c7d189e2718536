/*
 * Maps an ObjectID to a new, default-built connection object, with one case each for Connection
 * and its four item types.
 */
package com.welnonor.clipreport.base14.datas.conections;

import com.welnonor.clipreport.base14.IObjectFactory;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class ConnectionObjectFactory implements IObjectFactory {

	public RexObject create (int objectID) {
		
		RexObject obj = null;
		
		switch (objectID) {
			case ObjectID.OID_Connection:		obj = new Connection();					break;
			case ObjectID.OID_ConnectionItemADO:		obj = new ConnectionItemADO();			break;
			case ObjectID.OID_ConnectionItemServer:		obj = new ConnectionItemServer();		break;
			case ObjectID.OID_ConnectionItemCSVFile:		obj = new ConnectionItemCSVFile();		break;
			case ObjectID.OID_ConnectionItemXMLFile:		obj = new ConnectionItemXMLFile();		break;
			// Any other ID yields null rather than an exception, so callers must check the result
			// before using it.
			default:		obj = null;								break;
		}
		
		return obj;
	}
}
