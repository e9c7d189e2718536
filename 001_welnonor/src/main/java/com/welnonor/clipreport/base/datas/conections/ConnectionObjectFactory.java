/*
 * Maps a connection-related ObjectID to a new instance: either the Connection container or one of
 * its seven per-type item classes. Each call builds a fresh object.
 */
package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * Connection Object Factory
 */
public class ConnectionObjectFactory implements IObjectFactory {
	/**
	 * Create Method
	 * @param id 생성할 객체의 ObjectID
	 * @return 생성된 객체, 알 수 없는 ID 이면 null
	 */
	public RexObject create(int id) {
		RexObject ret = null;
		
		switch (id)
		{
			case ObjectID.OID_Connection: ret = new Connection(); break; 		
			case ObjectID.OID_ConnectionItemADO: ret = new ConnectionItemADO(); break; 		
			case ObjectID.OID_ConnectionItemCSVFile: ret = new ConnectionItemCSVFile(); break; 		
			case ObjectID.OID_ConnectionItemServer: ret = new ConnectionItemServer(); break; 		
			case ObjectID.OID_ConnectionItemXMLFile: ret = new ConnectionItemXMLFile(); break; 		
			case ObjectID.OID_ConnectionItemJSON: ret = new ConnectionItemJSON(); break; 		
			case ObjectID.OID_ConnectionItemSAP: ret = new ConnectionItemSAP(); break; 		
			case ObjectID.OID_ConnectionItemFullText: ret = new ConnectionItemFullText(); break; 		
			// Unknown IDs stay null, so callers must check the result before using it.
			default: ret = null; break;
		}			
		
		return ret;
	}
}
