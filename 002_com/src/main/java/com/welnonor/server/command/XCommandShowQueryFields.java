/*
 * Runs each query text in the request against one JDBC connection only to read the column names of
 * its result, and returns them as a list of lists under "fieldNamesList". Each result set is
 * closed in an inner finally and the connection in the outer one. A failing statement therefore
 * still releases both.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.connection.database.ConnectionJDBC;
import com.welnonor.server.common.connection.database.ResultSetJDBC;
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

public class XCommandShowQueryFields implements ClipCommand {

	@SuppressWarnings("unchecked")
	@Override
	public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		RequestDataQuery req = (RequestDataQuery) dataSourceRequest;
		String connectionName = req.getConnection();
		ConnectionJDBC connection = XDataServerUtil.getJDBCConnection(clipContext, connectionName);
		ArrayList<String> listStatement = req.getQuerys();
		Map<String,List<List<String>>> result = new HashMap<String, List<List<String>>>();
		List<List<String>> fieldNamesList = new Vector<List<String>>();
		try {
			for(String statement : listStatement) {
				ClipResultSet resultset = connection.createResultSet(statement);
				try {
					// Only ResultSetJDBC results add an entry; any other kind is skipped, so the
					// outer list can be shorter than the query list. For example, three queries
					// whose second result is not a ResultSetJDBC give two lists, for the first and
					// third.
					if (resultset instanceof ResultSetJDBC) {
						List<String> fieldNames = resultset.getFieldNames();
						fieldNamesList.add(fieldNames);
					}
				} finally {
					if (resultset != null)
						resultset.close();
				}
			}
			result.put("fieldNamesList", fieldNamesList);
			ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
		} finally {
			if (connection != null)
				connection.close();
		}
		return true;
	}

	@Override
	public boolean executeWeb(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		return false;
	}

}
