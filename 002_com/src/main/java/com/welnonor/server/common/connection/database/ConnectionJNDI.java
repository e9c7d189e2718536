/*
 * Opens the inherited connection by looking up a DataSource in JNDI under the name in
 * connectionstring. Any lookup or connection failure becomes CONNECTION_FAIL. The two-argument
 * connect is an overload, not an override, and it does not set rdbmsType, so the vendor branches
 * in the inherited methods see null.
 */
package com.welnonor.server.common.connection.database;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class ConnectionJNDI extends ConnectionJDBC {
	private static Logger logger = Logger.getLogger(ConnectionJNDI.class);	
	
    /**
     * DB컨넥션을 생성한다.
     * @param connectionstring
     * @param filterownertablelist
     * @return
     * @throws Exception
     */	
	public boolean connect(String connectionstring, boolean filterownertablelist) throws Exception {
		try {
			InitialContext initialcontext = new InitialContext();
			DataSource datasource = (DataSource)initialcontext.lookup(connectionstring);
			connection = datasource.getConnection();
			this.filterownertablelist = filterownertablelist;
			
			// The null check sits inside the try block, so its plain Exception is also converted
			// to CONNECTION_FAIL.
			if (connection == null){
				logger.error("connection is null.");
				throw new Exception();
			}
		} catch (Exception e){			
			logger.error(e);
			throw new ClipServerException(ClipServerResult.CONNECTION_FAIL);
		}
		
		return true;
	}
}
