/*
 * Describes content that has only a namespace and no encoding or other parameters. It writes that
 * namespace either as a JSON object of type "db" or as a content element.
 */
package com.welnonor.clipreport.oof.connection.param;

import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;

public class OOFContentParamDB extends OOFContentParam {
	
	public OOFContentParamDB() {
	}
	
	public OOFContentParamDB(String nameSpace){
		setNameSpace(nameSpace);
	}
	
	@Override
	public OOFContentParamType getType() {
		return OOFContentParamType.DB;
	}
	
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException{
		JSONObject db = new JSONObject();
		db.put("type", "db");
		db.put("namespace", getNameSpace());

		return db;
	}
	
	@Override
	public void toString(StringBuffer sb) {
		// There are no content-param children, so the element closes itself and has no separate
		// end tag.
		sb.append("<content content-type='db' ").append("namespace='").append(getNameSpace()).append("' />");
	}

}
