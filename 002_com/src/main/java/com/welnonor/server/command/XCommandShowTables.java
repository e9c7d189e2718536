/*
 * Lists the table names of one schema over the JDBC connection named in the request and returns
 * them under "tableNames". Only the schema is passed to getTables; the request's catalog is not
 * read. The connection is closed in the finally, so it is released even when the lookup or the
 * response step throws.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.connection.database.ConnectionJDBC;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestShowDbInterface;
import com.welnonor.server.util.XDataServerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class XCommandShowTables implements ClipCommand {

	@SuppressWarnings("unchecked")
	@Override
	public boolean executeApi(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		RequestShowDbInterface requestParam = (RequestShowDbInterface) dataSourceRequest;
		String schem = requestParam.getSchem();
		String connectionName = requestParam.getConnectionName();
		Map<String,List<String>> result = new HashMap<String, List<String>>();
		List<String> tables = new Vector<String>();
		// Obtained outside the try: if opening fails, there is no connection for the finally to
		// close.
		ConnectionJDBC dataSource = XDataServerUtil.getJDBCConnection(clipContext, connectionName);
		try {
			List<String> tableNames = dataSource.getTables(schem);
			// Copied into a fresh Vector; no tables give an empty array.
			for (String tableName : tableNames) {
				tables.add(tableName);
			}
			result.put("tableNames",tables);
			ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(clipContext, result);
		} finally {
			dataSource.close();
		}
		return true;
	}

	@Override
	public boolean executeWeb(ClipContext clipContext, DataSourceRequest dataSourceRequest) throws Exception {
		return false;
	}
	
	
}
