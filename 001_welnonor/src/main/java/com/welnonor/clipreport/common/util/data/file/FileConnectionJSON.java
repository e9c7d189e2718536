/*
 * Extends the base file source for JSON with a root path, an encoding and a parsed JSON object
 * that the caller supplies. The key methods pair each field name with its path as "name-path"
 * after the root path. close only drops the object reference after the base cleanup.
 */
package com.welnonor.clipreport.common.util.data.file;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.org.json.simple.JSONObject;

import java.util.ArrayList;

public class FileConnectionJSON extends FileConnection {
	private JSONObject obj;
	private String rootPath;
	private String encoding;
	/**
	 * The name and path lists are read by matching index, so the path list must be at least as
	 * long as the name list.
	 */
	public FileConnectionJSON(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, String rootPath, String encoding) {
		super(namespace, filePath, fieldNameList, fieldXPathList);
		this.rootPath = rootPath;
		this.encoding = encoding;
	}

	@Override
	public String createFileRecordSetKey() {
		StringBuilder buf = new StringBuilder();
		// With root path r, names [id] and paths [p], the key becomes
		// {"rootPath":"r","fieldName":"id-p"}.
		buf.append("{\"rootPath\":\""+getRootPath()+"\",");
		int size = getFieldNameList().size();
		for (int index = 0; index < size; index++) {
			if(index + 1 == size)
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"-"+getFieldXPathList().get(index)+"\"");
			else
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"-"+getFieldXPathList().get(index)+"\",");
		}
		buf.append("}");
		return buf.toString();
	}
	@Override
	public String createMemoRecordSetKey() {
		StringBuffer buf = new StringBuffer();
		// The memo key adds the type code 3 and the file path in front of the root path and field
		// pairs.
		buf.append("{\"type\":\""+getType()+"\",\"data\":\""+getFilePath()+"\""+",\"rootPath\",\""+getRootPath()+"\",");		
		int size = getFieldNameList().size();
		for (int index = 0; index < size; index++) {
			if(index + 1 == size)
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"-"+getFieldXPathList().get(index)+"\"");
			else
				buf.append("\"fieldName\":\""+getFieldNameList().get(index)+"-"+getFieldXPathList().get(index)+"\",");
		}
		buf.append("}");
		return buf.toString();
	}
	@Override
	public int getType() {
		return JSON;
	}
	public void close(Log log){
		super.close();
		// There is no reader to close here, so the log argument goes unused.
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
	 * Matches only when the base values match and the root path and encoding are equal. Both must
	 * be non-null on this instance.
	 */
	public boolean equals(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, int columnCount, String rootPath, String encoding)
	{
		if(super.equals(namespace, filePath, fieldNameList, fieldXPathList, columnCount) && 
				getRootPath().equals(rootPath) &&
				getEncoding().equals(encoding))
		{
			return true;
		}
		return false;
	}
	
}
