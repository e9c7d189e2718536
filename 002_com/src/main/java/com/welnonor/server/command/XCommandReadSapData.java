/*
 * Runs each query against a named SAP connection and returns field names and rows per query, in
 * the same two-list layout as the JDBC read. Errors are handled here rather than in Main. The
 * first failing query sets a failure code, closes the connection and returns false, so later
 * queries are not run and no success result is written. getRecordSet copies every row as strings,
 * column by column.
 */
package com.welnonor.server.command;

import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.connection.ClipConnection;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestDataQuery;
import com.welnonor.server.util.XDataServerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class XCommandReadSapData implements ClipCommand {
	private static Logger logger = Logger.getLogger(XCommandReadSapData.class);
	
	@Override
	public boolean executeApi(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		ResponseBuilder resBuilder = ResponseBuilder.getInstance(new DataServerCryptoUtil());
		
		RequestDataQuery req = (RequestDataQuery)dsrvo;
		
		String connectionName = req.getConnection();
		ClipConnection connection = XDataServerUtil.getSapConnection(context, connectionName);
		
		ArrayList<String> listStatement = req.getQuerys();
		
		List<List<String>> fieldNamesList = new Vector<List<String>>();
		List<List<List<String>>> resultSetData = new Vector<List<List<String>>>();
		
		Map<String,List> result = new HashMap<String,List>();
		
		for(String statement : listStatement){
			ClipResultSet resultset = null;
			
			try {
				resultset = connection.createResultSet(statement);
				// Field names are added before the rows. If getRecordSet then fails, both lists
				// are dropped along with the rest of the result.
				fieldNamesList.add(resultset.getFieldNames());
				resultSetData.add(getRecordSet(resultset));
				
			} catch (Exception e) {
				logger.error("error - create SAP Data resultSet : ", e);
				
				// A ClipServerException keeps its own code, and any other exception becomes
				// SAP_ERROR.
				if(e instanceof ClipServerException )
					resBuilder.setFailedResponseCode(context, ((ClipServerException)e).getError());
				else 
					resBuilder.setFailedResponseCode(context, ClipServerResult.SAP_ERROR);
				
				// The connection is closed here because the close after the loop is skipped on
				// this path. The finally below still closes the result set.
				if(connection != null) connection.close();
				return false;
			} finally {
				// resultset stays null when createResultSet itself throws, so it is checked before
				// closing.
				if(resultset != null)
					resultset.close();
			}
		}
	
		result.put("fieldNamesList",fieldNamesList);
		result.put("resultSet", resultSetData);
		
		resBuilder.setResponseSuccessResult(context, result);
		
		if(connection != null) connection.close();
		
		return true;
	}
	/**
	 * Reads rows until next() returns false and asks for the column count on each row. Indices run
	 * from 0 to n-1, so 3 columns give getString(0), getString(1) and getString(2). Errors are
	 * logged and the same exception is rethrown, so the caller's catch chooses the response code.
	 */
	private List<List<String>> getRecordSet(ClipResultSet resultset) throws Exception{
		List<List<String>> recordSet = new Vector<List<String>>();
		try {
			while (resultset.next()) {
				List<String> record = new Vector<String>();
				int n = resultset.getColumnCount();
				
				for(int i=0 ; i<n ; ++i){
					record.add(resultset.getString(i));
				}
				
				recordSet.add(record);
			}
		
			return recordSet;
		} catch (Exception e) {
			logger.error("get record set error : ", e);
			
			throw e;
		}
	}
	
	@Override
	public boolean executeWeb(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		return false;
	}
}
