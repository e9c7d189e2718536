/*
 * Holds a JSON object read from a file, together with the namespace, file path and encoding it
 * came from. objEquals tests whether a connection matches a given namespace, path and encoding,
 * and close drops the held object.
 */
package com.welnonor.clipreport.common.util.data.file;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.org.json.simple.JSONObject;

public class FileConnectionJSON2 extends FileConnection {
	private JSONObject obj;
	private String encoding;

	public FileConnectionJSON2(String namespace, String filePath, String encoding) {
		super(namespace, filePath, null, null);
		this.encoding = encoding;
	}

	@Override
	public String createFileRecordSetKey() {
		StringBuilder buf = new StringBuilder();		
		return buf.toString();
	}

	@Override
	public String createMemoRecordSetKey() {
		StringBuffer buf = new StringBuffer();
		return buf.toString();
	}

	@Override
	public int getType() {
		return 3;
	}

	public void close(Log log) {
		// Runs the base close first, then drops the reference to the parsed object, so getObject
		// returns null afterwards.
		super.close();
		obj = null;
	}

	public JSONObject getObject() {
		return obj;
	}
	
	public void setObject(JSONObject obj) {
		this.obj = obj;
	}
	
	public String getEncoding() {
		return encoding;
	}
	
	public void setEncoding(String encoding){
		this.encoding = encoding;
	}
	
	public boolean objEquals(String namespace, String filePath, String encoding){
		if(getNamespace().equals(namespace) 
				&& getFilePath().equals(filePath) 
				&& getEncoding().equals(encoding)){
			return true;
		}
		return false;
	}
}
