/*
 * Holds the root path of an XML data access method, starting empty, and reports
 * OID_DataAccessMethodXML as its object id.
 */
package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class DataAccessMethodXML extends RexObject {

	protected String rootPath;

	public DataAccessMethodXML() {
		rootPath = "";
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataAccessMethodXML;
	}

	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

}
