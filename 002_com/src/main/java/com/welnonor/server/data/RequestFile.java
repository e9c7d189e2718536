/*
 * Holds a target path from the JSON body plus file bytes, which arrive separately through
 * setFileData because build() sees only the JSON.
 */
package com.welnonor.server.data;

import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.data.DataSourceRequest;

public class RequestFile extends DataSourceRequest {
	
	private String path;
	private byte[] file;
	
	public RequestFile() {
		
	}
	
	public RequestFile(String path, byte[] file) {
		this.path = path;
		this.file = file;
	}
	
	public String getPath() {
		return this.path;
	}
	
	public byte[] getFile() {
		return this.file;
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		sb.append("================================\n");
		sb.append("path : "+path+"\n");
		// A fixed label stands in for the file bytes, which are never printed.
		sb.append("fileDataBytes\n");
		sb.append("================================\n");
		return sb.toString();
	}

	@Override
	public void build(JSONObject bodyJSON) {
		this.path = (String)bodyJSON.get("path");
	}

	/**
	 * DataServerRequestBuilder calls this after build() with the bytes of the request's later
	 * multipart part.
	 */
	public void setFileData(byte[] b) {
		this.file = b;
	}

	
}
