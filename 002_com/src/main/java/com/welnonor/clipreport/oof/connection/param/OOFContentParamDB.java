/*
 * Describes a database data source by namespace alone. toString writes it as a self-closing
 * content element of type db with no content-param children.
 */
package com.welnonor.clipreport.oof.connection.param;

public class OOFContentParamDB extends OOFContentParam {
	public OOFContentParamDB() {
	}
	
	public OOFContentParamDB(String namespace) {
		setNameSpace(namespace);
	}
	
	public OOFContentParamType getType() {
		return OOFContentParamType.DB;
	}

	@Override
	public void toString(StringBuffer sb) {
		sb.append("<content content-type='db' ")
			.append("namespace='").append(getNameSpace()).append("' />");
	}
}
