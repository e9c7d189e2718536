/*
 * Carries the "connections" array of a request body as a JSONArray taken directly by build();
 * getString prints it, or "null" when the key was absent.
 */
package com.welnonor.server.data;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.data.DataSourceRequest;

public class RequestConnection extends DataSourceRequest{

	private JSONArray connections;
	
	public RequestConnection() {
		
	}
	
	public RequestConnection(JSONArray connections) {
		this.connections = connections;
		
	}
	
	public JSONArray getConnections() {
		return this.connections;
	}
	
	@Override
	public String getString() {
		
		if(connections == null) {
			return "================================\n" + "connections : null\n" + "================================\n";
		}
		
		return "================================\n" + "connections : " + this.connections.toString() + "\n" + "================================\n";
	}

	@Override
	public void build(JSONObject bodyJSON) {
		// The array is stored by reference, and a value of another type throws ClassCastException.
		this.connections = (JSONArray)bodyJSON.get("connections");
		
	}

}
