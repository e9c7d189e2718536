/*
 * Keeps two per-instance maps: in-memory documents keyed by file name, and database connections
 * keyed by a caller-chosen string. deleteMe closes every stored connection before it drops both
 * maps, so the instance cannot be used afterward because its maps are null.
 */
package com.welnonor.clipreport.common.server.manager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

public class BigDataManager{

	private HashMap<String, Object> memoryDoc;
	private HashMap<String, Object> bigDataConnection;
	
	public BigDataManager(){
		this.memoryDoc = new HashMap<String, Object>();
		this.bigDataConnection = new HashMap<String, Object>();
	}
	
	public void deleteMe(){
		this.memoryDoc.clear();
		this.memoryDoc = null;
		connectionClose();
		this.bigDataConnection.clear();
		this.bigDataConnection = null;
	}
	
	/**
	 * Each stored value is cast to java.sql.Connection, so a value of another type throws
	 * ClassCastException; a failed close is printed and the loop goes on to the next entry.
	 */
	private void connectionClose(){
		for( String key : this.bigDataConnection.keySet() ){
			Object value = this.bigDataConnection.get(key);
			Connection conn = (Connection)value;
			try{
				if(conn != null) conn.close();
			}catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	public Object getMemoryDoc(String filename) {
		return this.memoryDoc.get(filename);		
	}
	
	public void setMemoryDoc(String filename, Object doc) {
		this.memoryDoc.put(filename, doc);
	}
	
	public void removeMemoryDoc(String key){
		this.memoryDoc.remove(key);
	}
	
	public void setBigDataConnection(String key, Object dbConn){
		this.bigDataConnection.put(key, dbConn);
	}
	
	/**
	 * Returns the entry without closing it, so the caller then owns the connection.
	 */
	public Object removeBigDataConnection(String key){
		return this.bigDataConnection.remove(key);
	}
}
