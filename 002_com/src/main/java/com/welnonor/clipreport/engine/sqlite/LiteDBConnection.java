/*
 * Keeps record sets in an H2 database file stored under a per-key report folder, and registers the
 * connection with the config's big data manager. Each record set becomes a numbered table
 * (recordSet1, recordSet2, …) with an integer key column and text columns. The constructor opens
 * the database. createRecordSetDB then starts each new table, insertData writes rows into the
 * newest table, and selectValue reads single cells from any table. closeDB closes the connection
 * and deletes the database file. Every call shares one Statement and one StringBuffer, which each
 * method empties after use.
 */
package com.welnonor.clipreport.engine.sqlite;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class LiteDBConnection
{

	private Connection conn;
	private Statement stat;
	/**
	 * Number of tables created so far; the newest table is named recordSet plus this count, so the
	 * first one is recordSet1.
	 */
	private int recordSetCount = 0;
	private String dbFilePath;
	private int columnCount;
	private StringBuffer sql;
	
    private Log log;
	public LiteDBConnection(String key,EngineConfig config, Log log)
		throws 
			ClassNotFoundException,
			SQLException
	{
		this.log = log;
    	String DocFolderPath = "";
    	// Per-report mode puts the file inside a folder named by key (base/key/data.db); otherwise
    	// the key becomes a file-name prefix (base/keydata.db).
    	if (config.getEngineBaseProperties().isEachReport()){
    		DocFolderPath = File.separator;
    	}
      	this.dbFilePath = config.getEngineBaseProperties().getReportFolderPath() +
				  File.separator + key +
				  DocFolderPath + "data.db";
      	// Throws ClassNotFoundException from the constructor if the H2 driver is not on the
      	// classpath.
      	Class.forName("org.h2.Driver");
      	// H2 stores this database in the path plus ".mv.db", which is the file closeDB deletes.
      	String connection = "jdbc:h2:" + dbFilePath;
		this.conn = DriverManager.getConnection(connection);
		this.stat = this.conn.createStatement();
		sql = new StringBuffer();
		// The big data manager gets this same open connection under the same key.
		config.getBigDataManager().setBigDataConnection(key, this.conn);
	}

	public void createRecordSetDB(int col)
		throws 
			SQLException
	{
		this.columnCount = col;
		// The counter is raised before the name is built, so each call works on a fresh table
		// number.
		this.recordSetCount++;
		// Drops any leftover table with the same name so the create below cannot fail on an
		// existing table.
		this.sql.append("drop table if exists " + "recordSet"+ recordSetCount + ";");
		this.stat.executeUpdate(this.sql.toString());
		this.sql.delete(0, this.sql.length());
		
		this.sql.append("create table " + "recordSet"+ recordSetCount + " (");
		// For col = 3 this builds: create table recordSet1 (no integer primary key,col0 text,col1
		// text,col2 text);
		this.sql.append("no integer primary key");
		for(int i =0; i < this.columnCount; i++){
			this.sql.append(",col" + i + " text");
		}
		this.sql.append(");");
		this.stat.executeUpdate(this.sql.toString());
		this.sql.delete(0, this.sql.length());
	}
	
	public void closeDB()
		throws
			SQLException
		
		{
		// Statement and connection are closed before the file delete so the database no longer
		// holds it; the delete result is ignored.
		this.stat.close();
		this.conn.close();
		// After this, any insert or select call would fail on the null buffer, so closeDB must be
		// the last call.
		this.sql = null;
		File db = new File(this.dbFilePath + ".mv.db");
		db.delete();

	}
	
	
	public void setCommit(boolean isCommit)
	throws
		SQLException
	{
		// The flag maps straight onto the connection's auto-commit setting.
		this.conn.setAutoCommit(isCommit);
	}
	
	public void insertData(int no, String[]data)
		throws
			SQLException
	{
		int count  = data.length;
		
		// Always writes to the newest table. Values beyond columnCount are dropped, missing ones
		// become '', and each value is quoted and escaped with escapeSql.
		sql.append("insert into " + "recordSet"+ recordSetCount + " values("+no);
		// For columnCount 3, no 5 and data {"a"} this yields: insert into recordSet1
		// values(5,'a','','');
		for(int i =0; i < this.columnCount; i++){
			if (i < count){
				sql.append(",'" + StringEscapeUtils.escapeSql(data[i])+"'");
			}else{
				sql.append(",''");
			}
		}
		sql.append(");");
		
		this.stat.executeUpdate(sql.toString());
		sql.delete(0, sql.length());
		data = null;
	}
	
	/**
	 * recordSetIndex is zero-based (0 reads recordSet1) and row matches the no key. The method
	 * returns "" when no row matches or the query fails; the failure is logged when a log is
	 * present.
	 */
	public String selectValue(int recordSetIndex, int row, int col){
		String data = "";
		sql.append("select ");
		sql.append("col"+col);
		sql.append(" from " + "recordSet"+ (recordSetIndex + 1) + " where no=");
		sql.append(row + ";");

		try {
			ResultSet rs = stat.executeQuery(sql.toString()); // execute the query here

			while (rs.next()) {
			data = rs.getString(1);
			}
 
		}
		catch (SQLException e) {
			if (log != null){
            log.error(LogObject.Error_Engine_SQLSyntaxError.getId(), e) ;
			}
		}
		// Clears the buffer on both the success and the failure path so the next statement starts
		// empty.
		sql.delete(0, sql.length());
		return data;
	}
	
	public int getRecordSetCount() {
		return recordSetCount;
	}
}
