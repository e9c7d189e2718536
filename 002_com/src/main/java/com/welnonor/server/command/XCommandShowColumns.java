/*
 * Lists the column names of one table over a named JDBC connection and returns them under
 * "columnNames". The catalog and schema values are passed through as given. The connection is
 * closed in finally whether the lookup succeeds or throws, including when tableName is rejected.
 */
package com.welnonor.server.command;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.command.ClipCommand;
import com.welnonor.server.common.connection.database.ConnectionJDBC;
import com.welnonor.server.common.data.DataSourceRequest;
import com.welnonor.server.common.utils.NullChecker;
import com.welnonor.server.common.utils.ResponseBuilder;
import com.welnonor.server.crypto.DataServerCryptoUtil;
import com.welnonor.server.data.RequestShowDbInterface;
import com.welnonor.server.util.XDataServerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class XCommandShowColumns implements ClipCommand {
	
	@Override
	public boolean executeApi(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		RequestShowDbInterface requestParam = (RequestShowDbInterface)dsrvo;
		String connectionName = requestParam.getConnectionName();
		ConnectionJDBC connection = XDataServerUtil.getJDBCConnection(context, connectionName);
		// The connection is obtained before the try, so if getJDBCConnection throws there is
		// nothing to close.
		try {
			String schem = requestParam.getSchem();
			String catalog = requestParam.getCatalog();
			String tableName = requestParam.getTableName();
		
			NullChecker.checkNull(tableName);
		
			Map<String,List<String>> result = new HashMap<String, List<String>>();
			List<String> columns = new Vector<String>();
		
			// Copies the names into a Vector in the order getColumns returns them.
			for(String columnName : connection.getColumns(catalog, schem, tableName)){
				columns.add(columnName);
			}
		
			result.put("columnNames", columns);
		
			ResponseBuilder.getInstance(new DataServerCryptoUtil()).setResponseSuccessResult(context, result);
		} finally {
			connection.close();
		}
		
		return true;
	}
	
	@Override
	public boolean executeWeb(ClipContext context, DataSourceRequest dsrvo) throws Exception {
		return false;
	}
}
