/*
 * Runs one report end to end against a live MySQL database, through the viewer requests that
 * FakeWeb sends to ClipServlet. The test first replaces the webapp's connections.json with a
 * single JDBC entry. It then saves a list form whose data set runs SQL and writes an OOF that
 * names that entry, creates and fills a table, and posts newReport. It polls pageCheck until the
 * report ends and fetches the first page. The finally block drops the table and writes the shipped
 * connection file back byte for byte, so other tests that start FakeWeb find the file unchanged.
 * The test needs a server at the MYSQL URL that accepts root with an empty password.
 */
package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.base.enums.DataAccessMethod;
import com.welnonor.clipreport.base.enums.UsingConnectionType;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.DataSetCSV;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A viewer's report whose OOF names a data server connection ("server" with serverConnectionName and no
 * path): the engine reads it from the data server's connection file in the server's settings folder.
 */
public class ServerConnectionTest {
	/**
	 * The same URL goes into the connection entry the engine reads and into the test's own
	 * DriverManager connection, so the engine queries the rows this test inserts.
	 */
	private static final String MYSQL = "jdbc:mysql://127.0.0.1:3306/test";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Parses the exchange's text as a JSON object and returns its resValue member; a body that is
	 * not an object throws ClassCastException.
	 */
	private static JSONObject resValue(FakeWeb.Exchange x) throws Exception {
		return (JSONObject) ((JSONObject) new JSONParser().parse(x.text())).get("resValue");
	}

	@Test
	public void aServerConnectionByNameFillsTheViewersPageFromTheDataServersConnection() throws Exception {
		FakeWeb web = FakeWeb.started();
		File connections = new File(web.webRoot, "WEB-INF/clipreport5/dataSource/connections.json");
		// These bytes are written back in the finally block, even when an assertion fails.
		byte[] shipped = Files.readAllBytes(connections.toPath());
		// the entry as the data server's UPSERT_CONNECTION keeps it
		TestReports.write(connections, "{\"connections\":[{\"name\":\"maria\",\"classType\":\"JDBC\",\"className\":\"MYSQL\",\"target\":\""
				+ MYSQL + "\",\"user\":\"root\",\"pw\":\"\"}]}");
		// a list form whose data set is SQL on its connection
		CreateReport report = new CreateReport();
		DataSetCSV dataSet = TestReports.csvDataSet(report, "name");
		// Switching the CSV data set to JDBC and SQL makes its rows come from the database; order
		// by id fixes the order dbrow1, dbrow2, dbrow3.
		dataSet.getDataSet().getDataSetItemNormal().getLinkedConnection().setUsingConnectionType(UsingConnectionType.JDBC);
		dataSet.getDataSet().getDataSetItemNormal().setDataAccessMethod(DataAccessMethod.SQL);
		dataSet.getDataSet().getDataSetItemNormal().getDataAccessMethodSQL().setQueryString("select name from serverconn_rows order by id");
		TestReports.listDetail(report, report.getFindDataSetSQL("CSVDS1").getDataField(0));
		File form = tmp.newFile("server.crf");
		report.saveReport(form.getPath());
		// The connection element has type server and only a serverConnectionName config, with no
		// path, so the engine must look up the entry named maria in connections.json.
		String oof = TestReports.oof("crf", form.getPath(), "<connection type='server' namespace='*'>"
				+ TestReports.configs("serverConnectionName", "maria") + "</connection>", "");

		Connection db = DriverManager.getConnection(MYSQL, "root", "");
		try {
			db.createStatement().execute("drop table if exists serverconn_rows");
			db.createStatement().execute("create table serverconn_rows (id int primary key, name varchar(20))");
			PreparedStatement insert = db.prepareStatement("insert into serverconn_rows values (?, ?)");
			for (int i = 1; i <= 3; i++) {
				insert.setInt(1, i);
				insert.setString(2, "dbrow" + i);
				insert.execute();
			}
			// The OOF travels Base64-encoded in the oof field of the ClipData JSON; a status other
			// than true fails with the whole reply as the message.
			JSONObject created = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "newReport", "ClipData",
					"{\"oof\":\"" + Base64.getEncoder().encodeToString(oof.getBytes(StandardCharsets.UTF_8)) + "\"}"));
			assertEquals(created.toJSONString(), true, created.get("status"));
			String key = (String) created.get("reportkey");
			JSONObject count = null;
			// Polls every 100 ms, at most 100 times (about 10 seconds), and stops as soon as
			// endReport is true.
			for (int i = 0; i < 100 && (count == null || !Boolean.TRUE.equals(count.get("endReport"))); i++) {
				Thread.sleep(100);
				count = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "pageCheck", "ClipData", "{\"reportkey\":\"" + key + "\"}"));
			}
			// After a timeout this fails and shows the last pageCheck reply.
			assertEquals(count.toJSONString(), true, count.get("endReport"));
			JSONObject page = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipData", "{\"reportkey\":\"" + key + "\",\"pageMethod\":0,\"compress\":false}"));
			// viewData is decoded from Base64 as UTF-8 text, because compress was false in the
			// request.
			String view = new String(Base64.getDecoder().decode((String) page.get("viewData")), StandardCharsets.UTF_8);
			assertTrue(view, view.contains("dbrow1") && view.contains("dbrow2") && view.contains("dbrow3"));
		} finally {
			// Dropping the table again here leaves nothing behind, whether the test passed or
			// failed.
			db.createStatement().execute("drop table if exists serverconn_rows");
			db.close();
			Files.write(connections.toPath(), shipped);
		}
	}
}
