/*
 * Contract for a database connection: connect with a type, connection string and credentials,
 * create result sets from query text, and close.
 */
package com.welnonor.server.common.connection;

public interface ClipConnection {
	boolean connect(String rdbmsType, String connectionstring, String username, String password, boolean filterownertablelist) throws Exception;
	boolean close() throws Exception;
	ClipResultSet createResultSet(String query) throws Exception;
}
