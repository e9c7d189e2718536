/*
 * Builds or wraps a Connection whose type is JSON, and stores the JSON file path on the JSON item
 * of that connection.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.enums.UsingConnectionType;

public class ConnectionJSON
{
	private Connection connectionJSON;
	
	/**
	 * The new connection carries only its name and type until setJSONFilePath is called.
	 */
	public ConnectionJSON(String connectionName)
	{
		connectionJSON = new Connection();
		connectionJSON.setName(connectionName);
		connectionJSON.setUsingConnectionType(UsingConnectionType.JSON);
	}
	
	protected ConnectionJSON(Connection connectionJSON)
	{
		this.connectionJSON = connectionJSON;
	}
	
	public Connection getConnection()
	{
		return connectionJSON;
	}
	
	public void setJSONFilePath(String filePath)
	{
		connectionJSON.getConnectionItemJSON().setJsonFilepath(filePath);		
	}
	
}
