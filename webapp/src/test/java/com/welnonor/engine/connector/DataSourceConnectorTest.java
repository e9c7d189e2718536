/*
 * Checks that DataSourceConnector.readData takes a connections JSON file, a connection name and
 * query strings, and returns one ClipResultSet for each query. The read test writes a JCo
 * destination file into the working directory and registers a function whose table rows are
 * already filled in that destination's repository. It then runs an SAP call statement and reads
 * the rows back. The @After hook deletes the destination file again, and the second test expects
 * an unknown connection name to raise ClipServerException.
 */
package com.welnonor.engine.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoTable;
import com.welnonor.server.common.connection.ClipResultSet;
import com.welnonor.server.common.exception.ClipServerException;

/** The engine reads server data through DataSourceConnector: here from an SAP function of the JCo stand-in. */
public class DataSourceConnectorTest {

	/**
	 * One name serves as the base of the ".jcoDestination" file and as the "destinationfile:"
	 * target in the connection JSON, so these must stay equal.
	 */
	private static final String DESTINATION = "DataSourceConnectorTest";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void removeDestinationFile() {
		// The file lives in the working directory, not the temporary folder; File.delete just
		// returns false when it is absent, as after the refusal test.
		new File(DESTINATION + ".jcoDestination").delete();
	}

	private String connectionFile() throws Exception {
		File file = folder.newFile("connections.json");
		// Connection "sap" is of classType SAPJCO3 and points at the destination file;
		// TemporaryFolder.newFile throws if the file already exists, so each test calls this once.
		Files.write(file.toPath(), ("{\"connections\":[{\"name\":\"sap\",\"classType\":\"SAPJCO3\",\"target\":\"destinationfile:" + DESTINATION
				+ "\",\"user\":\"u\",\"pw\":\"p\"}]}").getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void readsTheRowsOfAnSapFunctionTable() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("jco.client.ashost", "localhost");
		try (FileOutputStream out = new FileOutputStream(DESTINATION + ".jcoDestination")) {
			properties.store(out, null);
		}
		// Row layout of the returned table: MATNR as CHAR of length 18 and QTY as INT of length 4.
		JCoMetaData row = new JCoMetaData("ZROW").add("MATNR", JCoMetaData.TYPE_CHAR, 18, null).add("QTY", JCoMetaData.TYPE_INT, 4, null);
		// The export and changing lists are passed as null; only the import list and the tables
		// list are given.
		JCoFunction function = new JCoFunction("Z_READ_STOCK", new JCoMetaData("IMPORT").add("I_PLANT", JCoMetaData.TYPE_CHAR, 4, null), null, null,
				new JCoMetaData("TABLES").add("T_ROWS", JCoMetaData.TYPE_TABLE, 0, row));
		JCoTable rows = function.getTableParameterList().getTable("T_ROWS");
		// setValue writes into the row just appended, so each appendRow must come before its two
		// values.
		rows.appendRow();
		rows.setValue("MATNR", "M-100");
		rows.setValue("QTY", 7);
		rows.appendRow();
		rows.setValue("MATNR", "M-200");
		rows.setValue("QTY", 12);
		// Registering this very instance lets the import value set by the call be read back from
		// it at the end.
		JCoDestinationManager.getDestination(DESTINATION).getRepository().addFunction(function);

		// The call binds 'P001' to I_PLANT through prototype and picks table T_ROWS through
		// return.
		List<ClipResultSet> results = new DataSourceConnector().readData(connectionFile(), "sap",
				Arrays.asList("call Z_READ_STOCK('P001').prototype('I_PLANT').return('T_ROWS')"));

		assertEquals(1, results.size());
		ClipResultSet result = results.get(0);
		assertEquals(Arrays.asList("MATNR", "QTY"), result.getFieldNames());
		assertTrue(result.next());
		assertEquals("M-100", result.getString(0));
		// QTY was stored as the int 7 but is read back as the string "7".
		assertEquals("7", result.getString(1));
		assertTrue(result.next());
		assertEquals("M-200", result.getString(0));
		assertFalse(result.next());
		assertEquals("P001", function.getImportParameterList().getString("I_PLANT"));
	}

	@Test(expected = ClipServerException.class)
	public void anUnknownConnectionNameIsRefused() throws Exception {
		// The file lists only "sap", so "nosuch" matches no connection.
		new DataSourceConnector().readData(connectionFile(), "nosuch", Arrays.asList("select 1"));
	}
}
