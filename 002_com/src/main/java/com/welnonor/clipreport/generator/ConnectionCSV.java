/*
 * Builds or wraps a Connection whose type is CSV file and sets its file path and separators on the
 * CSV item of that connection.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.datas.conections.Connection;
import com.welnonor.clipreport.base.enums.UsingConnectionType;

public class ConnectionCSV
{
	private Connection connectionCSV;
	
	/**
	 * A new connection starts with only its name and its CSV type. Path and separators must be set
	 * afterwards.
	 */
	public ConnectionCSV(String connectionName)
	{
		connectionCSV = new Connection();
		connectionCSV.setName(connectionName);
		connectionCSV.setUsingConnectionType(UsingConnectionType.CSVFile);
	}
	
	/**
	 * Wraps an existing Connection without changing its type.
	 */
	protected ConnectionCSV(Connection connectionCSV)
	{
		this.connectionCSV = connectionCSV;
	}
	
	public Connection getConnection()
	{
		return connectionCSV;
	}
	
	public void setCSVFilePath(String filePath)
	{
		connectionCSV.getConnectionItemCSVFile().setCSVFilepath(filePath);		
	}
	
	/**
	 * The record-set, record and field separators are stored separately, so each level of the file
	 * can use its own delimiter.
	 */
	public void setRecordSetSeparator(String recordSetSeparator)
	{
		connectionCSV.getConnectionItemCSVFile().setRecordSetSeparator(recordSetSeparator);		
	}
	
	public void setRecordSeparator(String recordSeparator)
	{
		connectionCSV.getConnectionItemCSVFile().setRecordSeparator(recordSeparator);		
	}
	
	public void setFieldSeparator(String fieldSeparator)
	{
		connectionCSV.getConnectionItemCSVFile().setFieldSeparator(fieldSeparator);		
	}
}
