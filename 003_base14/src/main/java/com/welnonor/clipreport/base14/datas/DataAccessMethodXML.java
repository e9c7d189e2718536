package com.welnonor.clipreport.base14.datas;

import com.welnonor.clipreport.base14.RexObject;

public class DataAccessMethodXML extends RexObject {

	protected String rootPath;

	public DataAccessMethodXML() {
		rootPath = "";
	}

	@Override
	public int getObjectID() {
		// Must match case 850 in DataObjectFactory.
		return 850;
	}

	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

}
