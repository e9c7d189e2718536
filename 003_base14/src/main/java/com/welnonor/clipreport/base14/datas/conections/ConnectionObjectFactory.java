package com.welnonor.clipreport.base14.datas.conections;

import com.welnonor.clipreport.base14.IObjectFactory;
import com.welnonor.clipreport.base14.RexObject;

/**
 * Turns connection object IDs back into new instances. Each case must equal that class's
 * getObjectID.
 */
public class ConnectionObjectFactory implements IObjectFactory {

	public RexObject create (int objectID) {
		
		RexObject obj = null;
		
		switch (objectID) {
			case 200:		obj = new Connection();					break;
			case 250:		obj = new ConnectionItemADO();			break;
			case 225:		obj = new ConnectionItemServer();		break;
			case 300:		obj = new ConnectionItemCSVFile();		break;
			case 325:		obj = new ConnectionItemXMLFile();		break;
			// An unknown ID yields null rather than an exception, so callers must check the
			// result.
			default:		obj = null;								break;
		}
		
		return obj;
	}
}
