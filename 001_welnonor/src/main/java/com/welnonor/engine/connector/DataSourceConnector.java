package com.welnonor.engine.connector;

import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.server.common.connection.ClipConnection;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;
import com.welnonor.server.manager.XConnectionMangager;
import com.welnonor.server.util.XDataServerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads data through a connection of the data server's connection file, without going through the
 * data server: one result set per statement.
 */
public class DataSourceConnector {

	public List<ClipResultSet> readData(String connectionFilePath, String connectionName, List<String> statementList) throws Exception {
		JSONArray connectionArray = XConnectionMangager.getInstance().getConnectionList(connectionFilePath);
		ClipConnection connection = XDataServerUtil.createConnection(connectionArray, connectionName);
		// createConnection returns null for a classType it does not know.
		if (connection == null)
			throw new ClipServerException(ClipServerResult.CONNECTION_NOT_FOUND);

		List<ClipResultSet> resultSetList = new ArrayList<ClipResultSet>();
		for (String statement : statementList)
			resultSetList.add(connection.createResultSet(statement));
		return resultSetList;
	}
}
