/*
 * Adds a parsed JSONObject, an encoding and a root path to the base description for JSON sources.
 * createRecordSetKey builds its key from the type, URL path, root path, field names and optional
 * parameter. The seven-argument equals extends the base match with the root path and the encoding.
 * close runs the base cleanup, empties the held object in place and drops all three added
 * references.
 */
package com.welnonor.clipreport.common.util.data.server;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.json.simple.JSONObject;

import java.util.ArrayList;

public class ServerConnectionJSON extends ServerConnection {

	private JSONObject object;
	private String encoding;
	private String rootPath;
	
	public ServerConnectionJSON() {
		
	}
	
	public ServerConnectionJSON(String namespace, String urlPath, String parameter, ArrayList<String> fieldNameList) {
		super(namespace, urlPath, parameter, fieldNameList);
	}
	
	@Override
	public int getType() {
		return JSON;
	}
	
	@Override
	public String createRecordSetKey() {
		// Same layout as the CSV key, with the root path in place of the record-set index; a null
		// root path is written as the text null by string concatenation.
		StringBuffer buf = new StringBuffer();
		
		buf.append("{\"type\":\"" + getType() + "\",");
		buf.append("\"urlPath\",\"" + getUrlPath() + "\",");
		buf.append("\"rootPath\":\"" + getRootPath() + "\",");
		
		int size = getFieldNameList().size();
		
		for(int index = 0; index < size; index++) {
			if((index + 1) == size) {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\"");
			}else {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\",");
			}
		}
		
		if(!StringLib.isEmpty(getParameter())) {
			buf.append(",\"parameter\":\"" + getParameter() + "\"");
		}
		
		buf.append("}");
		
		return new String(buf);
	}
	public void close() {
		super.close();
		// The object is cleared before the reference is dropped, so any other holder of the same
		// JSONObject also sees it emptied.
		if(object != null) {
			object.clear();
		}
		object = null;
		encoding = null;
		rootPath = null;
	}
	public JSONObject getObject() {
		return object;
	}

	public void setObject(JSONObject object) {
		this.object = object;
	}
	
	public String getEncoding() {
		return encoding;
	}
	
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}
	
	public boolean equals(String namespace, 
			String urlPath,
			String parameter, 
			ArrayList<String> fieldNameList, 
			int columnCount, 
			String rootPath,
			String encoding) {
		// The root path and the encoding are compared by calling equals on this object's values,
		// so both must be set before this method is called.
		if(super.equals(namespace, urlPath, parameter, fieldNameList, columnCount) &&
				getRootPath().equals(rootPath) &&
				getEncoding().equals(encoding)){
			return true;
		}else{
			return false;
		}
	}
}
