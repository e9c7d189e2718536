/*
 * Holds the engine's data connection settings: an execute-callable flag with its class name, the
 * properties file path, and the list of connection entries. setProperties reads the two callable
 * keys directly and hands the rest of the Properties, together with serverInfo, to
 * DataConnectionInfoListLoader, which fills the list this object owns. Both constructors create
 * the list, so callers can use getDataConnectionList before any file is loaded.
 */
package com.welnonor.clipreport.common.server.properties;

import com.welnonor.clipreport.common.server.beans.connection.DataConnectionInfoList;

import java.util.Properties;

public class EngineDataConnectionProperties {
	public final static String dataConnectionSqlExecuteCallableUseKey = "dataconnection.sqlexecutecallable.use";
	public final static String dataConnectionSqlExecuteCallableClassNameKey = "dataconnection.sqlexecutecallable.classname";
	
	public final static String dataConnectionCountKey = "dataconnection.count";
	public final static String dataConnectionKey = "dataconnection";
	/**
	 * The constants from here down begin with a dot and are not complete keys by themselves.
	 */
	public final static String dataConnectionType = ".conntype";
	public final static String dataConnectionJDBCType = ".type";
	public final static String dataConnectionDBNameKey = ".dbname";
	public final static String dataConnectionJNDINameKey = ".jndiname";
	public final static String dataConnectionURLKey = ".url";
	public final static String dataConnectionUserKey = ".user";
	public final static String dataConnectionPasswordKey = ".password";
	public final static String dataConnectionEncodingKey = ".encoding";
	public final static String dataConnectionDecodingKey = ".decoding";
	public final static String dataConnectionVersionKey = ".version";
	public final static String dataConnectionDriverKey = ".driver";
	public final static String dataConnectionDateFormatKey = ".dateformat";
	public final static String dataConnectionUnEscapeHtmlEntityKey = ".unescape_htmlentity";
	public final static String dataConnectionClientKey = ".client";
	public final static String dataConnectionLanguageKey = ".language";
	public final static String dataConnectionHostNameKey = ".hostname";
	public final static String dataConnectionSystemNumberKey = ".systemnumber";
	public final static String dataConnectionGroupKey = ".group";
	public final static String dataConnectionGatewayKey = ".gateway";
	
	private String propertiesFilePath;
	
	/**
	 * Stays false until setProperties finds the use key.
	 */
	private boolean executeCallable;
	private String executeCallableClassName;
	
	/**
	 * Created in both constructors and never reassigned, so it is never null; setProperties passes
	 * this same object to the loader.
	 */
	private DataConnectionInfoList dataConnectionList;
	
	/**
	 * Leaves the path null; EngineProperties creates instances this way and sets the path later
	 * through setPropertiesFilePath.
	 */
	public EngineDataConnectionProperties(){
		dataConnectionList = new DataConnectionInfoList();
	}
	
	public EngineDataConnectionProperties(String propertiesFilePath){
		this.propertiesFilePath = propertiesFilePath;
		dataConnectionList = new DataConnectionInfoList();
	}
	
	/**
	 * 프로퍼티 종류를 제공한다.
	 * @return PropertiesType.DataConnection
	 */
	public PropertiesType getPropertiesType(){
		return PropertiesType.DataConnection;
	}
	
	public String getPropertiesFilePath(){
		return this.propertiesFilePath;
	}
	
	public void setPropertiesFilePath(String propertiesFilePath){
		this.propertiesFilePath = propertiesFilePath;
	}
	
	public DataConnectionInfoList getDataConnectionList(){
		return dataConnectionList;
	}
	
	public void deleteDataConnection(String dbName){
		dataConnectionList.deleteDataConnection(dbName);
	}
	
	public boolean isExecuteCallable(){
		return executeCallable;
	}
	
	public String getExecuteCallableClassName(){
		return executeCallableClassName;
	}
	
	/**
	 * The class name is read only when the use key exists; if the key is absent, both callable
	 * fields keep their earlier values. Only a case-insensitive "true" enables it: "TRUE" gives
	 * true, "yes" gives false.
	 */
	public void setProperties(String serverInfo, Properties properties){
		String val;
		
		val = properties.getProperty(dataConnectionSqlExecuteCallableUseKey);
		if(val != null){
			executeCallable = val.equalsIgnoreCase("TRUE");
			
			val = properties.getProperty(dataConnectionSqlExecuteCallableClassNameKey);
			if(val != null){
				executeCallableClassName = val;
			}
		}
		
		// Runs whether or not the callable keys were present.
		DataConnectionInfoListLoader loader = new DataConnectionInfoListLoader(dataConnectionList, serverInfo);
		loader.load(properties);
	}
}
