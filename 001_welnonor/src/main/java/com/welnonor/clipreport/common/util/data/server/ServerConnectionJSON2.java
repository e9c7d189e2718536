/*
 * Holds a JSON object fetched over a server connection, with its encoding and root path. close
 * releases the base connection, empties and drops the object, and nulls both strings. objEquals
 * compares namespace, URL path and parameter.
 */
package com.welnonor.clipreport.common.util.data.server;

import com.welnonor.org.json.simple.JSONObject;

public class ServerConnectionJSON2 extends ServerConnection {

	public ServerConnectionJSON2() {
		obj = null;
		encoding = "";
		rootPath = "";
	}
	
	private JSONObject obj;
	private String encoding;
	private String rootPath;
	
	/**
	 * Unlike the no-argument constructor, this one leaves obj, encoding and rootPath null until
	 * their setters are called.
	 */
	public ServerConnectionJSON2 (String namespace, String urlPath, String parameter) {
		super(namespace, urlPath, parameter, null);
	}

	@Override
	public int getType() {
		return 3;
	}

	@Override
	public String createRecordSetKey() {
		StringBuffer buf = new StringBuffer();		
		return new String(buf);
	}
	
	@Override
	public void close() {
		super.close();
		// Empties the object's contents before dropping the reference, so any other holder of the
		// same object also sees it emptied.
		if (obj != null) {
			obj.clear();
		}
		obj = null;
		encoding = null;
		rootPath = null;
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
	
	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}
	
	public boolean objEquals(String namespace, String urlPath, String parameter){
		if(getNamespace().equals(namespace) 
				&& getUrlPath().equals(urlPath) 
				&& getParameter().equals(parameter)){
			return true;
		}
		return false;
	}
}
