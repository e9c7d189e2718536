/*
 * Opens an SAP JCo destination for report data and serves result sets from it. connection() either
 * reuses a destination file named after the destination or writes one from the given connection
 * values. It then asks JCoDestinationManager for that destination and keeps it in a field.
 * createResultSet with a parameter manager hands that stored destination to
 * DBResultSetSAPGenerator, so connection() must succeed first. getConnection and the SQL-based
 * createResultSet return null, and close does nothing.
 */
package com.welnonor.clipreport.common.util.data.sap;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.enums.DataConnectionType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.data.DBResultSet;
import com.welnonor.clipreport.common.util.data.DataConnection;
import com.welnonor.clipreport.common.util.data.RecordSetParameterManager;
import com.welnonor.clipreport.common.util.data.jdbc.StatementResultInfo;
import com.welnonor.clipreport.common.util.data.jdbc.StatementPrepared;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

public class DBConnectionSAP30 implements DataConnection {
	private String encoding;
	private JCoDestination connection;
	/**
	 * Default destination name, which JCoDestinationManager is asked for and which also prefixes
	 * the file name in destinationConfig.
	 */
	private String destinationName = "ABAP_AS_WELNONOR";
	/**
	 * File path relative to the working directory, e.g. ABAP_AS_WELNONOR.jcoDestination, which is
	 * the name JCo's default file-based provider reads a destination from.
	 */
	private String destinationConfig = destinationName + ".jcoDestination";
	
	public DBConnectionSAP30(String encoding){
		this.encoding = encoding;
	}
	
	/**
	 * destinationConfig is rebuilt here because its field initializer was computed from the
	 * default name.
	 */
	public DBConnectionSAP30(String encoding, String destinationName){
		this.encoding = encoding;
		this.destinationName = destinationName;
		this.destinationConfig = this.destinationName + ".jcoDestination";
	}
	
	public DataConnectionType getDataConnectionType() {
		return DataConnectionType.SAP;
	}
	
	public String getEncoding(){
		return encoding;
	}
	
	/**
	 * True once connection() has stored a destination; no call to SAP is made to test it.
	 */
	public boolean isActiveConnection() {
		boolean active = false;
		try {
			active = getSAPConnection() != null;
		} catch (Exception e) {}
		return active;
	}
	
	public Connection getConnection() throws SQLException {
		return null;
	}
	
	public JCoDestination getSAPConnection() throws Exception{
		return connection;
	}
	
	public boolean connection(String jcoASHOST, String jcoSYSNR, String jcoCLIENT, String jcoUSER, String jcoPASSWD, String jcoLANG, String jcoGROUP, String jcoGWHOST, Log log){
		
		// Client number is the only required value, and an empty one fails before any file is
		// touched.
		if(StringLib.isEmpty(jcoCLIENT)){
			if(log != null){
				log.error("");
			}
			
			return false;
		}
		
		try{
			
			// An existing file wins, so the host and credentials passed in are ignored until that
			// file is removed.
			File destinationconfigfile = new File(destinationConfig);
			if (destinationconfigfile.exists()){
				connection = JCoDestinationManager.getDestination(destinationName);
				
			}else{
				// Property keys follow JCo's jco.client.* naming, which the destination provider
				// reads back from the file.
				Properties connectProperties = new Properties();
				connectProperties.setProperty("jco.client.ashost", jcoASHOST);
				connectProperties.setProperty("jco.client.sysnr", jcoSYSNR);
				connectProperties.setProperty("jco.client.client", jcoCLIENT);
				connectProperties.setProperty("jco.client.user", jcoUSER);
				connectProperties.setProperty("jco.client.passwd", jcoPASSWD);
				connectProperties.setProperty("jco.client.lang", jcoLANG);
				
				// Group and gateway host are written only when given.
				if (!StringLib.isEmpty(jcoGROUP)) connectProperties.setProperty("jco.client.group", jcoGROUP);
				
				if (!StringLib.isEmpty(jcoGWHOST)) connectProperties.setProperty("jco.client.gwhost", jcoGWHOST);


				// Write errors are caught and logged inside that method, so they surface only if
				// the lookup below throws.
				createDestinationConfigFile(destinationName, connectProperties, log);
				
				connection = JCoDestinationManager.getDestination(destinationName);

			}
			
			// True means a destination object was obtained, and any exception, including from the
			// lookup, gives false.
			return true;
		} catch (Exception e) {
			if(log != null){
				log.error("");// 연결 오류
			}
			
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Overwrites the file rather than appending, storing the properties in the standard key=value
	 * form.
	 */
	private void createDestinationConfigFile(String destinameName, Properties connectProperties, Log log){
		File destinationConfigfile = new File(destinationConfig);
		
		try{
			FileOutputStream fos = new FileOutputStream(destinationConfigfile, false);
			connectProperties.store(fos, " ");//.jcoDestination 파일 생성
			fos.close();
		}catch(Exception e){
			
			if(log != null){
				log.error("SAP Destination 파일 생성 중 오류 발생");
			}
			
			e.printStackTrace();
		}
	}
	
	public void close(Log log) {

	}

	public DBResultSet createResultSet(String query, Log log) {

		return null;

	}

	public DBResultSet createResultSet(StatementPrepared statementPrepared, Log log) {

		return null;

	}

	/**
	 * A new generator is built on each call over the stored destination. recordSetParameterManager
	 * must be a SAPParameterManager because the generator casts it, and the result is null if the
	 * SAP call fails.
	 */
	@Override
	public DBResultSet createResultSet(RecordSetParameterManager recordSetParameterManager, Log log) {
		DBResultSetSAPGenerator theGenerator = new DBResultSetSAPGenerator(this.connection
				, this.encoding, recordSetParameterManager, log);

		return theGenerator.createResultSetBySP();

	}

	/** An SAP call has no SQL statement whose results are reported, so the info is not kept. */
	@Override
	public DataConnection setStatementInfo(StatementResultInfo statementInfo) {
		return this;
	}
}
