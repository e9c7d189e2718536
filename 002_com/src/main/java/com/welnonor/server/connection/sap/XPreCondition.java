/*
 * Static guards that log and then turn a missing SAP connection or result set into a
 * ClipServerException with a fixed result code. Each check has one overload for the older
 * JCO.Client/JCO.Record API and one for the JCoDestination/JCoRecord API.
 */
package com.welnonor.server.connection.sap;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoRecord;
import com.sap.mw.jco.JCO;

public class XPreCondition 
{
	private static Logger logger = Logger.getLogger(XPreCondition.class);
	
	public static void checkConnectiondAndThrowExceptionIfHasError(JCO.Client connection)throws Exception 
	{
		if(connection == null)
		{
			logger.error("connection is null.");			
			throw new ClipServerException(ClipServerResult.CONNECTION_IS_NULL);
		}
		
		// A client that exists but is no longer alive reports the same CONNECTION_IS_NULL code as
		// a null one.
		if(!connection.isAlive())
		{
			logger.error("connection is not alive");
			throw new ClipServerException(ClipServerResult.CONNECTION_IS_NULL);
		}
	}
	
	public static void checkConnectiondAndThrowExceptionIfHasError(JCoDestination connection)throws Exception 
	{
		// A JCoDestination is only checked for null; whether SAP can be reached shows up only when
		// a call runs on it.
		if(connection == null)
		{
			logger.error("connection is null.");			
			throw new ClipServerException(ClipServerResult.CONNECTION_IS_NULL);
		}
		
	}
	
	public static void checkResultSetAndThrowExceptionIfHasError(JCO.Record resultset)throws Exception
	{
		if(resultset == null)
		{
			logger.error("result set is null.");
			throw new ClipServerException(ClipServerResult.RESULT_SET_IS_NULL);
		}
	}
	
	public static void checkResultSetAndThrowExceptionIfHasError(JCoRecord resultset)throws Exception
	{
		if(resultset == null)
		{
			logger.error("result set is null.");
			throw new ClipServerException(ClipServerResult.RESULT_SET_IS_NULL);
		}
	}
}
