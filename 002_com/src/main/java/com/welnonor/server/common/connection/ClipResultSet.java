/*
 * Cursor over query results that stays tied to its ClipConnection: next advances a row, the column
 * accessors take a column number, getFieldNames returns the column names, and close ends it.
 */
package com.welnonor.server.common.connection;

import java.util.List;

public interface ClipResultSet{
	ClipConnection getConnection();
	boolean next() throws Exception;
	void close() throws Exception;
	int getColumnCount() throws Exception;
	String getColumndName(int column) throws Exception;
	String getColumndType(int column) throws Exception;
	String getColumndSize(int column) throws Exception;
	String getString(int column) throws Exception;
	List<String> getFieldNames() throws Exception;
}
