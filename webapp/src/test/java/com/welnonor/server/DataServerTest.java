package com.welnonor.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.server.service.FakeWeb;
import com.welnonor.server.common.crypto.CryptoType;
import com.welnonor.server.common.crypto.CryptoUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Properties;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoTable;
import com.sap.mw.jco.JCO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The data server as its servlet runs it: multipart requests whose first part is the JSON command,
 * encrypted after AUTHENTICATE with the crypto of the shipped config.json (AES128, keyed by the user).
 */
public class DataServerTest {
	/**
	 * Each test gets a new folder, and setUp copies the web app into it, so uploaded files land in
	 * a tree that is thrown away afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private FakeWeb web;
	/**
	 * Holds the exchange of the latest post, so a test can read the raw reply bytes that post
	 * itself does not return.
	 */
	private FakeWeb.Exchange last;

	@Before
	public void setUp() throws Exception {
		web = new FakeWeb(FakeWeb.copyOfWebApp(folder.newFolder("web")));
	}

	/** Posts one command; returns the JSON part of the reply, decrypted where the request was encrypted. */
	private String post(String json, boolean encrypted, byte[] file) throws Exception {
		// Only the command part is encrypted; the tests send AUTHENTICATE in plain text and every
		// later command encrypted.
		String body = encrypted ? CryptoUtil.encrypte(CryptoType.AES128, "admin", json.getBytes(StandardCharsets.UTF_8)) : json;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Part headers end with an empty CRLF line, and boundary "b0" must match the one named in
		// contentType.
		b.write(("--b0\r\nContent-Disposition: form-data; name=\"json\"\r\nContent-Type: application/json\r\n\r\n" + body + "\r\n").getBytes(StandardCharsets.UTF_8));
		if (file != null) {
			// A file part is added only for uploads, and its bytes are written unchanged, so
			// binary content reaches the server as it is.
			b.write("--b0\r\nContent-Disposition: form-data; name=\"file\"; filename=\"file\"\r\nContent-Type: application/octet-stream\r\n\r\n".getBytes(StandardCharsets.UTF_8));
			b.write(file);
			b.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		b.write("--b0--\r\n".getBytes(StandardCharsets.UTF_8));
		last = new FakeWeb.Exchange();
		last.uri = "/DataServer.jsp";
		last.contentType = "multipart/form-data; boundary=b0";
		last.requestBody = b.toByteArray();
		Main.fnRun(web.request(last), web.response(last), web.context, web.session);
		String text = last.text();
		// Finds the first "text/json" header, then the blank line after it; the reply uses bare
		// "\n" line ends, so adding 2 skips exactly those two characters, e.g. "\n\n" at 60 means
		// the JSON starts at 62.
		int start = text.indexOf("\n\n", text.indexOf("text/json")) + 2;
		// The JSON ends before the newline that opens the next boundary line, so no trailing
		// newline is decrypted.
		String part = text.substring(start, text.indexOf("\n--WELNONOR_MULTIPART_BOUNDARY", start));
		return encrypted ? CryptoUtil.decrypte(CryptoType.AES128, "admin", part) : part;
	}

	private void authenticate() throws Exception {
		// Matching the quoted "SUCCESS" needs it as a whole JSON string, not as part of a longer
		// word.
		assertTrue(post("{\"id\":\"AUTHENTICATE\",\"user\":\"admin\",\"pw\":\"admin\"}", false, null).contains("\"SUCCESS\""));
	}

	@Test
	public void aWrongPasswordIsRefusedAndTheRightOneOpensAnEncryptedSession() throws Exception {
		String refused = post("{\"id\":\"AUTHENTICATE\",\"user\":\"admin\",\"pw\":\"wrong\"}", false, null);
		assertTrue(refused, refused.contains("WRONG_PASSWORD"));
		// A failed login must store Boolean.FALSE under clipAuth; assertEquals would also fail if
		// the attribute were missing.
		assertEquals(Boolean.FALSE, web.sessionAttributes.get("clipAuth"));

		String ok = post("{\"id\":\"AUTHENTICATE\",\"user\":\"admin\",\"pw\":\"admin\"}", false, null);
		assertTrue(ok, ok.contains("\"clipCrypto\":\"AES128\""));

		// Both commands are sent encrypted, so their replies can only be read if the server
		// encrypts with the same type and key.
		String version = post("{\"id\":\"SHOW_VERSION\"}", true, null);
		assertTrue(version, version.contains("\"version\":\"5.0\""));
		String info = post("{\"id\":\"SHOW_SERVER_INFORMATION\"}", true, null);
		assertTrue(info, info.contains("\"protocol\":\"http\""));
	}

	@Test
	public void commandsBeforeAuthenticateAreRefused() throws Exception {
		// The session is fresh from setUp, so no AUTHENTICATE has happened before this command.
		String text = post("{\"id\":\"SHOW_VERSION\"}", false, null);
		assertTrue(text, text.contains("UNAUTHORIZED_SESSION"));
	}

	@Test
	public void aJdbcConnectionShowsTablesColumnsAndReadsData() throws Exception {
		// Needs database test with user root and an empty password; the table is dropped and
		// rebuilt so each run starts with the same two rows.
		try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
				Statement s = c.createStatement()) {
			s.execute("drop table if exists ds_server_test");
			s.execute("create table ds_server_test (id int primary key, name varchar(20))");
			try (PreparedStatement p = c.prepareStatement("insert into ds_server_test values (?, ?)")) {
				p.setInt(1, 1); p.setString(2, "one"); p.executeUpdate();
				p.setInt(1, 2); p.setString(2, "two"); p.executeUpdate();
			}
		}
		authenticate();
		assertTrue(post("{\"id\":\"UPSERT_CONNECTION\",\"connections\":[{\"name\":\"maria\",\"classType\":\"JDBC\",\"className\":\"MYSQL\","
				+ "\"target\":\"jdbc:mysql://127.0.0.1:3306/test\",\"user\":\"root\",\"pw\":\"\"}]}", true, null).contains("\"SUCCESS\""));
		String list = post("{\"id\":\"SHOW_CONNECTION_LIST\"}", true, null);
		// The stored password is empty, yet the listing shows the pw field as fixed text, not the
		// stored value.
		assertTrue(list, list.contains("\"name\":\"maria\"") && list.contains("\"pw\":\"<<------>>\""));

		assertTrue(post("{\"id\":\"SHOW_TABLES\",\"connection\":\"maria\"}", true, null).contains("\"test\""));
		String columns = post("{\"id\":\"SHOW_COLUMNS\",\"connection\":\"maria\",\"schem\":\"test\",\"tableName\":\"ds_server_test\"}", true, null);
		assertTrue(columns, columns.contains("\"columnNames\":[\"id\",\"name\"]"));
		// resultSet holds one list per query, each a list of rows of string cells, so the int ids
		// come back as "1" and "2".
		String data = post("{\"id\":\"READ_DATA\",\"connection\":\"maria\",\"count\":-1,\"querys\":[\"select id, name from ds_server_test order by id\"]}", true, null);
		assertTrue(data, data.contains("\"resultSet\":[[[\"1\",\"one\"],[\"2\",\"two\"]]]"));

		assertTrue(post("{\"id\":\"REMOVE_CONNECTION\",\"connections\":[\"maria\"]}", true, null).contains("\"SUCCESS\""));
		// Once the connection is removed, the same name gives CONNECTION_NOT_FOUND, so removal
		// changes the stored connections and not just the reply.
		assertTrue(post("{\"id\":\"READ_DATA\",\"connection\":\"maria\",\"count\":-1,\"querys\":[\"select 1\"]}", true, null).contains("CONNECTION_NOT_FOUND"));
	}

	/**
	 * The 20000 ms timeout fails the test if READ_DATA keeps waiting for a result set that never
	 * comes.
	 */
	@Test(timeout = 20000)
	public void aProcedureWithoutAResultSetEndsInAnErrorInsteadOfHanging() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
				Statement s = c.createStatement()) {
			s.execute("drop procedure if exists ds_server_touch");
			// The body "do 1" returns no result set.
			s.execute("create procedure ds_server_touch() begin do 1; end");
		}
		authenticate();
		post("{\"id\":\"UPSERT_CONNECTION\",\"connections\":[{\"name\":\"maria\",\"classType\":\"JDBC\",\"className\":\"MYSQL\","
				+ "\"target\":\"jdbc:mysql://127.0.0.1:3306/test\",\"user\":\"root\",\"pw\":\"\"}]}", true, null);
		String data = post("{\"id\":\"READ_DATA\",\"connection\":\"maria\",\"count\":-1,\"querys\":[\"call ds_server_touch()\"]}", true, null);
		assertTrue(data, data.contains("DB_ERROR"));
	}

	@Test
	public void reportFilesAreUploadedListedDownloadedAndDeleted() throws Exception {
		authenticate();
		assertTrue(post("{\"id\":\"MAKE_DIRECTORY\",\"path\":\"forms\"}", true, null).contains("\"SUCCESS\""));
		// Bytes 0 to 255, each once, so any change made by a text conversion would show up in the
		// compared download.
		byte[] form = new byte[256];
		for (int i = 0; i < form.length; i++) form[i] = (byte) i;
		assertTrue(post("{\"id\":\"UPLOAD_FILE\",\"path\":\"forms/a.crf\"}", true, form).contains("\"SUCCESS\""));
		assertTrue(new File(web.webRoot, "WEB-INF/report/forms/a.crf").isFile());
		// The listing escapes "/" as "\/" in its JSON, so the test looks for that form.
		assertTrue(post("{\"id\":\"SHOW_REPORT_FILE_LIST\",\"path\":\"forms\"}", true, null).contains("forms\\/a.crf"));

		post("{\"id\":\"DOWNLOAD_FILE\",\"path\":\"forms/a.crf\"}", true, null);
		// the file part carries the form byte for byte
		String raw = new String(last.body.toByteArray(), StandardCharsets.ISO_8859_1);
		// indexOf is case-sensitive, and the download header is spelled with a capital A, unlike
		// the type of the request part.
		int start = raw.indexOf("\n\n", raw.indexOf("Application/octet-stream")) + 2;
		// The file ends before the newline that opens the closing boundary, which is the last
		// boundary in the reply.
		assertEquals(new String(form, StandardCharsets.ISO_8859_1), raw.substring(start, raw.lastIndexOf("\n--WELNONOR_MULTIPART_BOUNDARY--")));

		assertTrue(post("{\"id\":\"DELETE_FILE\",\"path\":\"forms/a.crf\"}", true, null).contains("\"SUCCESS\""));
		assertFalse(new File(web.webRoot, "WEB-INF/report/forms/a.crf").exists());
	}

	/** JCo writes the destination of a connection into the working directory. */
	@After
	public void tearDown() {
		// The destination name is the one the server writes for the SAPJCO3 connection, the same
		// name the SAP test looks up.
		new File("ABAP_AS_WITHOUT_POOL_WELNONOR.jcoDestination").delete();
	}

	@Test
	public void sapFunctionsAreListedDescribedAndRead() throws Exception {
		authenticate();
		// A JCo3 target is given as space-separated key=value pairs.
		post("{\"id\":\"UPSERT_CONNECTION\",\"connections\":[{\"name\":\"sap\",\"classType\":\"SAPJCO3\","
				+ "\"target\":\"ashost=sap.example sysnr=00 client=100\",\"user\":\"u\",\"pw\":\"p\"}]}", true, null);
		// the first call writes the destination; its repository then gets the functions a system would hold
		post("{\"id\":\"SHOW_SAP_FUNCTIONS\",\"connection\":\"sap\",\"functionName\":\"Z*\"}", true, null);
		// The functions are added after the server has used the destination, so the later calls
		// must look them up in the repository at call time.
		JCoRepository repository = JCoDestinationManager.getDestination("ABAP_AS_WITHOUT_POOL_WELNONOR").getRepository();
		// The server gets the names from the FUNCTIONS table of RFC_FUNCTION_SEARCH; its single
		// Z_ITEMS row gives the expected list ["Z_ITEMS"].
		JCoFunction search = new JCoFunction("RFC_FUNCTION_SEARCH", new JCoMetaData("IMPORT").add("FUNCNAME", JCoMetaData.TYPE_CHAR, 30, null),
				new JCoMetaData("EXPORT"), new JCoMetaData("CHANGING"),
				new JCoMetaData("TABLES").add("FUNCTIONS", JCoMetaData.TYPE_TABLE, 0, new JCoMetaData("FUNCTIONS").add("FUNCNAME", JCoMetaData.TYPE_CHAR, 30, null)));
		JCoTable functions = search.getTableParameterList().getTable("FUNCTIONS");
		functions.appendRow();
		functions.setValue("FUNCNAME", "Z_ITEMS");
		repository.addFunction(search);
		// Parameters are shown as NAME.TYPE.LENGTH, so MAXROWS gives "MAXROWS.INT.10" and the
		// ITEMS fields give "ID.INT.10" and "NAME.CHAR.20".
		JCoFunction items = new JCoFunction("Z_ITEMS", new JCoMetaData("IMPORT").add("MAXROWS", JCoMetaData.TYPE_INT, 10, null),
				new JCoMetaData("EXPORT"), new JCoMetaData("CHANGING"),
				new JCoMetaData("TABLES").add("ITEMS", JCoMetaData.TYPE_TABLE, 0, new JCoMetaData("ITEMS").add("ID", JCoMetaData.TYPE_INT, 10, null).add("NAME", JCoMetaData.TYPE_CHAR, 20, null)));
		JCoTable rows = items.getTableParameterList().getTable("ITEMS");
		rows.appendRow(); rows.setValue("ID", 1); rows.setValue("NAME", "one");
		rows.appendRow(); rows.setValue("ID", 2); rows.setValue("NAME", "two");
		repository.addFunction(items);

		String list = post("{\"id\":\"SHOW_SAP_FUNCTIONS\",\"connection\":\"sap\",\"functionName\":\"Z*\"}", true, null);
		assertTrue(list, list.contains("\"functions\":[\"Z_ITEMS\"]"));
		String params = post("{\"id\":\"SHOW_SAP_FUNCTION_PARAMS\",\"connection\":\"sap\",\"functionName\":\"Z_ITEMS\"}", true, null);
		assertTrue(params, params.contains("\"IMPORT_PARAMETER\":[\"MAXROWS.INT.10\"]") && params.contains("\"subFieldInfo\":[\"ID.INT.10\",\"NAME.CHAR.20\"]"));
		String data = post("{\"id\":\"READ_SAP_DATA\",\"connection\":\"sap\",\"count\":-1,\"querys\":[\"call Z_ITEMS('10')\"]}", true, null);
		assertTrue(data, data.contains("\"resultSet\":[[[\"1\",\"one\"],[\"2\",\"two\"]]]"));

		JCoFunction struct = structureFunction();
		repository.addFunction(struct);
		// The test expects the argument 'a;b' to be split at ";" so that field F2 of structure IS
		// gets "b".
		post("{\"id\":\"READ_SAP_DATA\",\"connection\":\"sap\",\"count\":-1,\"querys\":[\"call Z_S('a;b').prototype('IS:F1,F2:;:S')\"]}", true, null);
		assertEquals("b", struct.getImportParameterList().getStructure("IS").getString("F2"));
		// a failing search is an error, not the table of an earlier answer
		search.setAbapException(new AbapException("SYSTEM_FAILURE", "down"));
		// The FUNCTIONS table still holds the Z_ITEMS row, so this passes only if the server does
		// not read that table after the exception.
		String failed = post("{\"id\":\"SHOW_SAP_FUNCTIONS\",\"connection\":\"sap\",\"functionName\":\"Z*\"}", true, null);
		assertFalse(failed, failed.contains("Z_ITEMS"));
	}

	/** Z_S takes MAXROWS and the structure IS (F1, F2) and answers with one row of ITEMS. */
	private static JCoFunction structureFunction() {
		// Each call builds a new instance, so the two tests that use Z_S don't share argument
		// values.
		JCoFunction function = new JCoFunction("Z_S", new JCoMetaData("IMPORT").add("MAXROWS", JCoMetaData.TYPE_INT, 10, null)
				.add("IS", JCoMetaData.TYPE_STRUCTURE, 0, new JCoMetaData("IS").add("F1", JCoMetaData.TYPE_CHAR, 5, null).add("F2", JCoMetaData.TYPE_CHAR, 5, null)),
				new JCoMetaData("EXPORT"), new JCoMetaData("CHANGING"),
				new JCoMetaData("TABLES").add("ITEMS", JCoMetaData.TYPE_TABLE, 0, new JCoMetaData("ITEMS").add("ID", JCoMetaData.TYPE_INT, 10, null)));
		// Its one ITEMS row with ID 7 becomes the single-cell result [["7"]] in the JCo2 test.
		function.getTableParameterList().getTable("ITEMS").appendRow();
		function.getTableParameterList().getTable("ITEMS").setValue("ID", 7);
		return function;
	}

	@Test
	public void sapJco2CallsSetTheirArgumentsAndStructureFields() throws Exception {
		authenticate();
		// A JCo2 target is written as "hostname:" plus the host, unlike the key=value form of
		// JCo3.
		post("{\"id\":\"UPSERT_CONNECTION\",\"connections\":[{\"name\":\"sap2\",\"classType\":\"SAPJCO2\","
				+ "\"target\":\"hostname:sap2.example\",\"user\":\"u\",\"pw\":\"p\"}]}", true, null);
		// The client's ashost equals the host in the sap2 target, and Z_S is registered in the
		// "RFM" repository of that client.
		Properties host = new Properties();
		host.setProperty("jco.client.ashost", "sap2.example");
		JCoFunction function = structureFunction();
		new JCO.Repository("RFM", JCO.createClient(host)).addFunction(function);

		// Without prototype, '10' goes to the first import parameter, MAXROWS, as the check that
		// follows shows.
		String data = post("{\"id\":\"READ_SAP_DATA\",\"connection\":\"sap2\",\"count\":-1,\"querys\":[\"call Z_S('10')\"]}", true, null);
		assertTrue(data, data.contains("\"resultSet\":[[[\"7\"]]]"));
		assertEquals("10", function.getImportParameterList().getString("MAXROWS"));
		post("{\"id\":\"READ_SAP_DATA\",\"connection\":\"sap2\",\"count\":-1,\"querys\":[\"call Z_S('a;b').prototype('IS:F1,F2:;:S')\"]}", true, null);
		assertEquals("b", function.getImportParameterList().getStructure("IS").getString("F2"));
		// Z_NONE was never registered, so the reply carries SAP_FUNCTION_NOT_FOUND_ERROR.
		String missing = post("{\"id\":\"READ_SAP_DATA\",\"connection\":\"sap2\",\"count\":-1,\"querys\":[\"call Z_NONE('1')\"]}", true, null);
		assertTrue(missing, missing.contains("SAP_FUNCTION_NOT_FOUND_ERROR"));
	}
}
