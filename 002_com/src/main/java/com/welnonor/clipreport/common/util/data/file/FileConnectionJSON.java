/*
 * JSON connection that holds a parsed JSONObject, a root path and an encoding on top of the base
 * identity. The record-set key combines the root path with the field names. close() clears the
 * base state and the object reference, while rootPath and encoding keep their values.
 */
package com.welnonor.clipreport.common.util.data.file;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.org.json.simple.JSONObject;

import java.util.ArrayList;

public class FileConnectionJSON extends FileConnection {

	private JSONObject obj;
	private String rootPath = "";
	private String encoding = "";
	
	public FileConnectionJSON() {
		
	}
	
	public FileConnectionJSON(String namespace, String filePath, ArrayList<String> fieldNameList) {
		super(namespace, filePath, fieldNameList);
	}

	@Override
	public String createRecordSetKey() {
		// rootPath "data" with field [a] gives {"rootPath":"data","fieldName":"a"}; the last field
		// has no trailing comma.
		StringBuilder buf = new StringBuilder();
		buf.append("{\"rootPath\":\"" + getRootPath() + "\",");
		int size = getFieldNameList().size();
		for(int index = 0;index < size;index++) {
			if(index + 1 == size) {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\"");
			}
			else {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\",");
			}
		}
		buf.append("}");
		return buf.toString();
	}
	
	@Override
	public int getType() {
		return FileConnection.JSON;
	}
	
	/**
	 * There is no stream to release here, only the parsed object reference.
	 */
	public void close(Log log) {
		super.close();
		obj = null;
	}
	

	public JSONObject getObject() {
		return obj;
	}
	public void setObject(JSONObject obj) {
		this.obj = obj;
	}
	
	public String getRootPath() {
		return rootPath;
	}
	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	/**
	 * A match needs the base fields first, then the root path and the encoding, each compared by
	 * equals on this object's value.
	 */
	public boolean equals(String namespace, String filePath, ArrayList<String> fieldNameList, int columnCount, String rootPath, String encoding) {
		if(
			super.equals(namespace, filePath, fieldNameList, columnCount) &&
			 getRootPath().equals(rootPath) &&
			 getEncoding().equals(encoding)
		) {
			return true;
		}
		return false;
	}
}
