/*
 * Stores the root path for JSON data access. It starts empty, and the setter keeps any value
 * given, null included.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

public class DataAccessMethodJSON extends RexObject
{
	protected String rootPath = "";

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataAccessMethodJSON;
	}
	
	public String getRootPath() {
		return rootPath;
	}
	
	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

}
