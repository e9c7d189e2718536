package com.welnonor.clipreport.base14.datas.conections;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

/**
 * The CSV file connection kind; the 1.4 format stores no property of its own for it.
 */
public class ConnectionItemCSVFile extends RexObject {

	/** Must stay 300 to match Connection and ConnectionObjectFactory. */
	public int getObjectID() {
		return ObjectID.OID_ConnectionItemCSVFile;
	}
}
