package com.welnonor.clipreport.common.server.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * One connection to the report log database, an embedded H2 database kept in the given file
 * (H2 adds its own file ending). Each user opens one, runs its statement and closes it. The legacy
 * mode lets the log insert give NULL for the identity column, as the older H2 did.
 */
public class ConnectionController {

	private Connection connection;
	private PreparedStatement preparedStatement;

	public ConnectionController(String dbFilePath) {
		try {
			connection = DriverManager.getConnection("jdbc:h2:file:" + new java.io.File(dbFilePath).getAbsolutePath() + ";MODE=LEGACY");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** Runs a table statement and closes the connection. */
	public void createTable(String sql) {
		if (connection == null) {
			new SQLException("no log database connection").printStackTrace();
			return;
		}
		try (Statement statement = connection.createStatement()) {
			statement.execute(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			closeConnection();
		}
	}

	public void setPreparedStatement(String sql) throws SQLException {
		if (connection == null) {
			throw new SQLException("no log database connection");
		}
		preparedStatement = connection.prepareStatement(sql);
	}

	public PreparedStatement getPreparedStatement() {
		return preparedStatement;
	}

	public void closeConnection() {
		try {
			if (preparedStatement != null) {
				preparedStatement.close();
			}
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
