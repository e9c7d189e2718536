/*
 * Carries the connection name and SAP function name from a request body, read by build() from the
 * "connection" and "functionName" keys and printed by getString.
 */
package com.welnonor.server.data;

import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.data.DataSourceRequest;

public class RequestShowSapInterface extends DataSourceRequest {
	
	private String connectionName;
	private String functionName;
		
	public RequestShowSapInterface() {
		
	}
	
	public RequestShowSapInterface(String connectionName , String functionName) {
		this.connectionName = connectionName;
		this.functionName = functionName;
	}
	
	public String getFunctionName() {
		return this.functionName;
	}

	public String getConnectionName() {
		return this.connectionName;
	}
	
	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		sb.append("================================\n");
		sb.append("connectionName : "+connectionName+"\n");
		sb.append("functionName : "+functionName+"\n");
		sb.append("================================\n");
		return sb.toString();
	}

	@Override
	public void build(JSONObject bodyJSON) {
		// The key is "connection", as in RequestShowDbInterface; a missing key leaves the field
		// null.
		this.connectionName = (String)bodyJSON.get("connection");
		this.functionName = (String)bodyJSON.get("functionName");
		
	}
}
