/*
 * Exercises the data connection layer against temporary files and a MySQL test database at
 * 127.0.0.1. FileConnectionManager opens CSV, XML and JSON files. DBConnectionJDBC connects with
 * an encrypted user name and returns DBResultSet rows from a query or a stored procedure call.
 * StatementFunction parses call text into a call statement and its arguments.
 * StoredProcedureParameterBuilder fills in parameter direction and data type. Each database test
 * creates its own table or procedure, reads it through these classes, then drops it and closes the
 * connection.
 */
package com.welnonor.clipreport.common.util.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.welnonor.clipreport.common.logging.log.EmptyLog;
import com.welnonor.clipreport.common.server.beans.connection.JDBCConnectionInfo;
import com.welnonor.clipreport.common.server.enums.JDBCType;
import com.welnonor.clipreport.common.util.data.file.FileConnectionCSV;
import com.welnonor.clipreport.common.util.data.file.FileConnectionJSON;
import com.welnonor.clipreport.common.util.data.file.FileConnectionXML;
import com.welnonor.clipreport.common.util.data.jdbc.DBConnectionJDBC;
import com.welnonor.clipreport.common.util.data.jdbc.StatementFunction;
import com.welnonor.clipreport.common.util.data.jdbc.StoredProcedureParameterManager;
import com.welnonor.clipreport.common.util.StringCrypto;
import com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.parameter.StoredProcedureParameterBuilder;
import com.welnonor.clipreport.engine.form.data.FormDataStoredProcedure;

public class DataConnectionsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * One log instance, passed wherever the connection classes ask for a log.
	 */
	private final EmptyLog log = new EmptyLog();

	/**
	 * Creates the file in the temporary folder and writes the text as UTF-8, the encoding the CSV
	 * and JSON connections are then told to read with.
	 */
	private File write(String name, String text) throws Exception {
		File f = folder.newFile(name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	@Test
	public void fileConnectionsLoadTheirFiles() throws Exception {
		ArrayList<String> fields = new ArrayList<String>(Arrays.asList("dept", "name"));
		ArrayList<String> paths = new ArrayList<String>(Arrays.asList("dept", "name"));
		FileConnectionManager manager = new FileConnectionManager();

		// The header line with non-ASCII column names must read back unchanged, which checks that
		// the UTF-8 argument reaches the reader. The reader is read line by line, not through
		// field parsing.
		FileConnectionCSV csv = manager.createCSV("CSV1", fields, write("d.csv", "부서,담당자\nsales,Kim\n"), 0, "UTF-8", log);
		assertEquals("부서,담당자", csv.getBufferedReader().readLine());
		assertEquals("sales,Kim", csv.getBufferedReader().readLine());
		csv.close(log);

		// With the record path rexdataset/rexrow, getElement is expected to be the rexdataset
		// element, since both rexrow rows are its children.
		FileConnectionXML xml = manager.createXML("XML1", fields, paths,
				write("d.xml", "<rexdataset><rexrow><dept>sales</dept><name>Kim</name></rexrow>"
						+ "<rexrow><dept>it</dept><name>Lee</name></rexrow></rexdataset>"), "rexdataset/rexrow", "", log, false);
		assertEquals(2, xml.getElement().getChildren("rexrow").size());
		assertEquals("Lee", xml.getElement().getChildren("rexrow").get(1).getChildText("name"));

		// The parsed object keeps the rows array at its top level, under the key named as the
		// record path.
		FileConnectionJSON json = manager.createJSON("JSON1", fields, paths,
				write("d.json", "{\"rows\":[{\"dept\":\"sales\",\"name\":\"Kim\"}]}"), "rows", "UTF-8", log);
		assertTrue(json.getObject().containsKey("rows"));
	}

	@Test
	public void jdbcConnectionReadsRecords() throws Exception {
		// Fixes the StringCrypto key before encryptString, so that the stored user name and the
		// connection's decryption use the same key state.
		StringCrypto.setKey("");
		// the settings may hold values encrypted; the connection decrypts them
		JDBCConnectionInfo info = new JDBCConnectionInfo("test", JDBCType.MySQL, "", "jdbc:mysql://127.0.0.1:3306/test",
				StringCrypto.encryptString("root"), "", "", "", "com.mysql.cj.jdbc.Driver");
		DBConnectionJDBC connection = new DBConnectionJDBC(info);
		// connection reports success as true. getConnection then hands out the raw JDBC Connection
		// used for the setup statements.
		assertTrue(connection.connection(log));
		Connection c = connection.getConnection();
		try (Statement st = c.createStatement()) {
			st.execute("DROP TABLE IF EXISTS model_job5");
			st.execute("CREATE TABLE model_job5 (dept VARCHAR(20), name VARCHAR(20))");
			st.execute("INSERT INTO model_job5 VALUES ('sales','Kim'),('it','Lee')");
		}
		// The query orders by name, so the row with dept sales comes first and the row with dept
		// it second. getFieldValue takes a zero-based column index: 1 is name, 0 is dept. A third
		// next must return false.
		DBResultSet rs = connection.createResultSet("SELECT dept, name FROM model_job5 ORDER BY name", log);
		assertEquals(2, rs.getFieldCount());
		assertTrue(rs.next());
		assertEquals("Kim", rs.getFieldValue(1, log));
		assertTrue(rs.next());
		assertEquals("it", rs.getFieldValue(0, log));
		assertFalse(rs.next());
		// The result set is closed before the table is dropped and before the connection is
		// closed.
		rs.close();
		try (Statement st = c.createStatement()) {
			st.execute("DROP TABLE model_job5");
		}
		connection.close(log);
	}

	@Test
	public void aStoredProcedureWithoutArgumentsReadsItsRows() throws Exception {
		StringCrypto.setKey("");
		DBConnectionJDBC connection = new DBConnectionJDBC(new JDBCConnectionInfo("test", JDBCType.MySQL, "", "jdbc:mysql://127.0.0.1:3306/test",
				StringCrypto.encryptString("root"), "", "", "", "com.mysql.cj.jdbc.Driver"));
		assertTrue(connection.connection(log));
		try (Statement st = connection.getConnection().createStatement()) {
			st.execute("DROP PROCEDURE IF EXISTS model_proc5");
			// A procedure with no parameters that returns one row with a single column.
			st.execute("CREATE PROCEDURE model_proc5() SELECT 'Kim' AS name");
		}
		// the call text the engine makes for a stored procedure data set without parameters
		StoredProcedureParameterManager manager = new StoredProcedureParameterManager(new StatementFunction());
		// The manager holds the call text, and createResultSet runs that call instead of a query
		// string.
		manager.setCallStatement("{call model_proc5 ()}");
		DBResultSet rs = connection.createResultSet(manager, log);
		assertTrue(rs.next());
		assertEquals("Kim", rs.getFieldValue(0, log));
		rs.close();
		try (Statement st = connection.getConnection().createStatement()) {
			st.execute("DROP PROCEDURE model_proc5");
		}
		connection.close(log);
	}

	@Test
	public void aDecimalArgumentOfAProcedureCallStaysOneArgument() {
		StatementFunction call = new StatementFunction();
		// The decimal 1.5 must stay one argument. The call statement is rebuilt with one question
		// mark per argument and no spaces, so (1.5, 2) becomes (?,?).
		call.parse("{call model_proc7 (1.5, 2)}", 1);
		assertEquals(Arrays.asList("1.5", "2"), call.getParameters());
		assertEquals("{call model_proc7(?,?)}", call.getCallStatement());
		StatementFunction exec = new StatementFunction();
		// In the exec form the arguments follow the name after a space, separated by a comma, and
		// the minus sign stays with its number.
		exec.parse("exec model_proc7 -1.5,2", 0);
		assertEquals(Arrays.asList("-1.5", "2"), exec.getParameters());
		// a dot after the argument list still starts the next function
		call.parse("{call model_proc7 (1, 'outcur').prototype('S','C')}", 1);
		assertEquals(Arrays.asList("1", "outcur"), call.getParameters());
		assertEquals(Arrays.asList("S", "C"), call.getFunction("prototype").getParameters());
	}

	@Test
	public void theOutParameterOfAStoredProcedureGetsItsOwnDataType() throws Exception {
		StringCrypto.setKey("");
		DBConnectionJDBC connection = new DBConnectionJDBC(new JDBCConnectionInfo("test", JDBCType.MySQL, "", "jdbc:mysql://127.0.0.1:3306/test",
				StringCrypto.encryptString("root"), "", "", "", "com.mysql.cj.jdbc.Driver"));
		assertTrue(connection.connection(log));
		try (Statement st = connection.getConnection().createStatement()) {
			st.execute("DROP PROCEDURE IF EXISTS model_proc6");
			// The In parameter who is VARCHAR and the Out parameter n is INT, so the two slots
			// must receive different data types.
			st.execute("CREATE PROCEDURE model_proc6(IN who VARCHAR(20), OUT n INT) SET n = 1");
		}
		// a data set whose SQL is a call, then a stored procedure data set; their arguments: the procedure's In and Out parameter
		for (boolean callSQL : new boolean[] { true, false }) {
			FormDataStoredProcedure dataSet = new FormDataStoredProcedure();
			dataSet.setFunctionName("model_proc6");
			// Two empty parameter slots, one per procedure parameter. The builder fills in their
			// direction and data type.
			dataSet.addStoredProcedureParameter();
			dataSet.addStoredProcedureParameter();
			// Both values of callSQL must give the same result, so the loop asserts the same types
			// for each.
			StoredProcedureParameterManager manager = new StoredProcedureParameterManager(callSQL, new StatementFunction());
			manager.setFunctionName("model_proc6");
			new StoredProcedureParameterBuilder(connection.getConnection(), manager, log).buildParameters(dataSet, null, null);
			assertEquals("VARCHAR", manager.getStoredProcedureParameter(0).getDataType());
			assertEquals("Out", manager.getStoredProcedureParameter(1).getProcedureParameterType());
			assertEquals("INT", manager.getStoredProcedureParameter(1).getDataType());
		}
		try (Statement st = connection.getConnection().createStatement()) {
			st.execute("DROP PROCEDURE model_proc6");
		}
		connection.close(log);
	}
}
