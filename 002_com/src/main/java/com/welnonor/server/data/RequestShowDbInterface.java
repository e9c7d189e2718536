/*
 * Carries a connection name plus catalog, schema, procedure and table names from a request body.
 * Each value is an optional string copied from the JSON by build(), and getString prints all five.
 */
package com.welnonor.server.data;

import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.data.DataSourceRequest;

public class RequestShowDbInterface extends DataSourceRequest {
	
	/**
	 * Filled from the JSON key "connection", not "connectionName".
	 */
	private String connectionName;
	private String catalog;
	private String schem;
	private String procedureName;
	private String tableName;
	
	public RequestShowDbInterface() {
		
	}
	
	/**
	 * The arguments run connection, catalog, schema, procedure, table, and the fields keep that
	 * order.
	 */
	public RequestShowDbInterface(String connectionName ,  String catalog,  String schem,  String procedureName, String tableName) {
		this.connectionName = connectionName;
		this.catalog = catalog;
		this.schem = schem;
		this.procedureName = procedureName;
		this.tableName = tableName;
		
	}

	public String getTableName() {
		return this.tableName;
	}

	public String getConnectionName() {
		return this.connectionName;
	}
	
	public String getCatalog() {
		return this.catalog;
	}
	
	public String getSchem() {
		return this.schem;
	}
	
	public String getProcedureName() {
		return this.procedureName;
	}
	
	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder();
		sb.append("================================\n");
		sb.append("connectionName : "+connectionName+"\n");
		sb.append("catalog : "+catalog+"\n");
		sb.append("schem : "+schem+"\n");
		sb.append("procedureName : "+procedureName+"\n");
		sb.append("tableName : "+tableName+"\n");
		sb.append("================================\n");
		return sb.toString();
	}

	@Override
	public void build(JSONObject bodyJSON) {
		this.connectionName = (String)bodyJSON.get("connection");
		this.catalog = (String)bodyJSON.get("catalog");
		// The schema is read from the key "schem", matching the field name.
		this.schem = (String)bodyJSON.get("schem");
		this.procedureName =(String)bodyJSON.get("procedureName");
		// Absent keys become null, which getString prints as "null"; a value that is not a string
		// throws ClassCastException.
		this.tableName =(String)bodyJSON.get("tableName");
		
	}

	
	

}
