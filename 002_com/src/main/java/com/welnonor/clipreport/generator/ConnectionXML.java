/*
 * Builds or wraps a Connection whose type is XML file, and stores the XML, XSD and XSL paths on
 * the XML item of that connection.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.enums.UsingConnectionType;

public class ConnectionXML
{
	private Connection connectionXml;
	
	public ConnectionXML(String connectionName)
	{
		connectionXml = new Connection();
		connectionXml.setName(connectionName);
		connectionXml.setUsingConnectionType(UsingConnectionType.XMLFile);
	}
	
	protected ConnectionXML(Connection connectionXml)
	{
		this.connectionXml = connectionXml;
	}
	
	public Connection getConnection()
	{
		return connectionXml;
	}
	
	/**
	 * Each of the three path setters writes its own field, so setting one does not change the
	 * others.
	 */
	public void setXMLFilePath(String filePath)
	{
		connectionXml.getConnectionItemXMLFile().setXMLFilepath(filePath);		
	}
	
	public void setXSDFilePath(String filePath)
	{
		connectionXml.getConnectionItemXMLFile().setXSDFilepath(filePath);		
	}
	
	public void setXSLFilePath(String filePath)
	{
		connectionXml.getConnectionItemXMLFile().setXSLFilepath(filePath);		
	}
	
}
