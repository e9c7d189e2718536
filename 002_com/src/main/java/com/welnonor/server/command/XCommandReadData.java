/*
 * Runs each query in the request against a named JDBC connection and returns the field names and
 * rows of every query. The rows for query i sit at index i of "resultSet" and its field names at
 * index i of "fieldNamesList". The row limit from getCount is passed to
 * XDataServerUtil.getResultSetData. Each result set is closed once it has been read, and the
 * connection is closed in finally whether the queries succeed or throw.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.connection.database.ConnectionJDBC;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestDataQuery;
import com.welnonor.server.util.XDataServerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class XCommandReadData implements ClipCommand {
	
	@Override
	public boolean executeApi(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		RequestDataQuery req = (RequestDataQuery)dsrvo; 
		String connectionName = req.getConnection();
		ArrayList<String> listStatement = req.getQuerys();
		
		ConnectionJDBC connection = XDataServerUtil.getJDBCConnection(context, connectionName);
		
		long count = req.getCount();
		
		Map<String,List> result = new HashMap<String,List>();
		
		List<List<String>> fieldNamesList = new Vector<List<String>>();
		List<List<List<String>>> resultSetData = new Vector<List<List<String>>>();
		
		try {
			for(String statement : listStatement){
				ClipResultSet resultset = connection.createResultSet(statement);
				try {
					// Rows and field names are both read before the inner finally closes this
					// result set.
					resultSetData.add(XDataServerUtil.getResultSetData(resultset, count));
					fieldNamesList.add(resultset.getFieldNames());
				} finally {
					resultset.close();
				}
			}
			
			result.put("fieldNamesList",fieldNamesList);
			result.put("resultSet", resultSetData);
			
			// This is reached only after every query succeeds. A failing query propagates to
			// Main.fnRun, which sets a failure code, so no partial result is sent.
			ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(context,result);
		} finally {
			if(connection != null) connection.close();
		}
		
		return true;
	}

	@Override
	public boolean executeWeb(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		return false;
	}
}
