package com.welnonor.clipreport.engine;

import static com.welnonor.clipreport.TestReports.CSV_CONTENT;
import static com.welnonor.clipreport.TestReports.configs;
import static com.welnonor.clipreport.TestReports.oof;
import static com.welnonor.clipreport.TestReports.write;
import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.base.datas.DataAccessMethodSAP;
import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base.datas.fields.FieldGlobalParameter;
import com.welnonor.clipreport.base.datas.sap.SAPData;
import com.welnonor.clipreport.base.datas.sap.SAPParameter;
import com.welnonor.clipreport.base.enums.DataAccessMethod;
import com.welnonor.clipreport.base.enums.ScriptType;
import com.welnonor.clipreport.base.enums.UsingConnectionType;
import com.welnonor.clipreport.base.functions.FieldLink;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.generator.ConnectionJSON;
import com.welnonor.clipreport.generator.ConnectionXML;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.DataSetCSV;
import com.welnonor.clipreport.generator.DataSetJSON;
import com.welnonor.clipreport.generator.DataSetXml;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoTable;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The list report of ClipReportTest built from each other kind of data an OOF can name: XML and JSON
 * files, a JDBC database named in the OOF, by the server's data connection name or by the data server's
 * connection file, data inline in the OOF and CSV served over HTTP on this machine.
 */
public class DataSourcesTest {

	/**
	 * The JDBC URL shared by the OOF jdbc connections, the server data connection properties and
	 * the data server connection file.
	 */
	private static final String MYSQL = "jdbc:mysql://127.0.0.1:3306/test";
	/**
	 * Three CSV rows of a name and a number. The list shows the first column, item1 to item3.
	 */
	private static final String CSV = "item1,1\nitem2,2\nitem3,3\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A list form: one label in the detail section bound to the first field of a data set of the given kind. */
	private File listForm(String kind) throws Exception {
		// JSON records sit directly in the rows array, so the record path is rows. XML records are
		// row elements under rows, so the path is rows/row. Every kind uses the field path name
		// and the same ordered query.
		return listForm(kind, "json".equals(kind) ? "rows" : "rows/row", "name", "select name from enginedata_rows order by id");
	}

	/** The list form of an XML or JSON data set of these record and field paths, or of an SQL data set of this query. */
	private File listForm(String kind, String rows, String name, String query) throws Exception {
		CreateReport report = new CreateReport();
		FieldData field;
		// For XML and JSON the generator builds a connection and a data set of that kind, and the
		// label binds to its first data field.
		if ("xml".equals(kind)) {
			ConnectionXML connection = new ConnectionXML("XML1");
			report.addConnectionXml(connection);
			DataSetXml dataSet = new DataSetXml("XMLDS1", rows, connection);
			dataSet.addDataField("name", name);
			report.addDataSetXml(dataSet);
			report.setActiveDataSet(dataSet);
			field = dataSet.getDataField(0);
		} else if ("json".equals(kind)) {
			ConnectionJSON connection = new ConnectionJSON("JSON1");
			report.addConnectionJSON(connection);
			DataSetJSON dataSet = new DataSetJSON("JSONDS1", rows, connection);
			dataSet.addDataField("name", name);
			report.addDataSetJSON(dataSet);
			report.setActiveDataSet(dataSet);
			field = dataSet.getDataField(0);
		} else {
			// CSV and SQL both start from the CSV data set CSVDS1 made by TestReports. After the
			// switch to SQL, the field is fetched through getFindDataSetSQL under the same name.
			DataSetCSV dataSet = TestReports.csvDataSet(report, "name");
			if ("sql".equals(kind)) {
				// the generator makes no SQL data set of its own: this one turns the CSV one into SQL on a JDBC connection
				dataSet.getDataSet().getDataSetItemNormal().getLinkedConnection().setUsingConnectionType(UsingConnectionType.JDBC);
				dataSet.getDataSet().getDataSetItemNormal().setDataAccessMethod(DataAccessMethod.SQL);
				dataSet.getDataSet().getDataSetItemNormal().getDataAccessMethodSQL().setQueryString(query);
				field = report.getFindDataSetSQL("CSVDS1").getDataField(0);
			} else {
				field = dataSet.getDataField(0);
			}
		}
		// Each call saves its form in a new temporary folder, so repeated calls for the same kind
		// do not overwrite each other.
		TestReports.listDetail(report, field);
		File form = new File(tmp.newFolder(), kind + ".crf");
		report.saveReport(form.getPath());
		return form;
	}

	@Test
	public void eachKindOfDataTheOOFNamesFillsTheListInRowOrder() throws Exception {
		File xml = write(tmp.newFile("data.xml"), "<rows><row><name>item1</name></row><row><name>item2</name></row><row><name>item3</name></row></rows>");
		File json = write(tmp.newFile("data.json"), "{\"rows\":[{\"name\":\"item1\"},{\"name\":\"item2\"},{\"name\":\"item3\"}]}");
		// Port 0 lets the system pick a free port. The real port is read back from getAddress when
		// the CSV URL is built.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Each request gets the three CSV rows as UTF-8, with status 200 and the exact body
		// length.
		http.createContext("/data.csv", exchange -> {
			byte[] body = CSV.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		// a server's configuration: its data connection by name and the data server's connection file below the default path
		EngineConfig config = TestReports.config(tmp.getRoot());
		Properties dataConnection = new Properties();
		// One JDBC data connection named testdb with an empty password. The case of type data
		// below reaches the database through this dbname.
		dataConnection.load(new StringReader("dataconnection.count=1\ndataconnection1.conntype=JDBC\ndataconnection1.type=MySQL\n"
				+ "dataconnection1.dbname=testdb\ndataconnection1.url=" + MYSQL + "\ndataconnection1.user=root\ndataconnection1.password=\n"));
		config.getDataConnectionProperties().setProperties("", dataConnection);
		config.setDefaultPath(tmp.getRoot().getPath());
		tmp.newFolder("dataSource");
		// The data server's connection file defines DS1, which the case of type server names as
		// serverConnectionName.
		write(tmp.newFile("dataSource/connections.json"), "{\"connections\":[{\"name\":\"DS1\",\"classType\":\"JDBC\",\"className\":\"MYSQL\",\"target\":\""
				+ MYSQL + "\",\"user\":\"root\",\"pw\":\"\"}]}");
		// Setup goes through DriverManager directly, outside the engine, so the table exists
		// before any case runs.
		Connection db = DriverManager.getConnection(MYSQL, "root", "");
		try {
			Statement statement = db.createStatement();
			statement.execute("drop table if exists enginedata_rows");
			statement.execute("create table enginedata_rows (id int primary key, name varchar(20))");
			PreparedStatement insert = db.prepareStatement("insert into enginedata_rows values (?, ?)");
			// Rows are inserted as 3, 2, 1, so the SQL cases give item1 to item3 only because the
			// query orders by id.
			for (int i = 3; i >= 1; i--) {
				insert.setInt(1, i);
				insert.setString(2, "item" + i);
				insert.execute();
			}
			String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/data.csv";
			// Three cases use the sql form, one per way of reaching the database: the OOF's own
			// jdbc config, type data with the dbname of the server data connection, and type
			// server with the data server name DS1. The memo case carries the CSV inline as CDATA,
			// and the http case points at the local server.
			String[][] cases = {
					{ "xml", "<connection type='file' namespace='*'>" + configs("path", xml.getPath())
							+ "<content content-type='xml'><content-param name='root'>{%dataset.xml.root%}</content-param></content></connection>" },
					{ "json", "<connection type='file' namespace='*'>" + configs("path", json.getPath())
							+ "<content content-type='json'><content-param name='root'>{%dataset.json.root%}</content-param><content-param name='encoding'>UTF-8</content-param></content></connection>" },
					{ "sql", "<connection type='jdbc' namespace='*'>"
							+ configs("className", "com.mysql.jdbc.Driver", "url", MYSQL, "user", "root", "password", "") + "</connection>" },
					{ "sql", "<connection type='data' namespace='*'>" + configs("dbname", "testdb") + "</connection>" },
					{ "sql", "<connection type='server' namespace='*'>" + configs("serverConnectionName", "DS1") + "</connection>" },
					{ "csv", "<connection type='memo' namespace='*'>" + configs("data", "<![CDATA[" + CSV + "]]>") + CSV_CONTENT + "</connection>" },
					{ "csv", "<connection type='http' namespace='*'>" + configs("path", url, "method", "get") + CSV_CONTENT + "</connection>" }, };
			for (String[] kind : cases) {
				// The connection text of the case is the assertion message, so a failing case
				// names itself.
				Document doc = Engine.buildReport(OOFReader.open(oof("crf", listForm(kind[0]).getPath(), kind[1], ""), null, false), config, "");
				assertEquals(kind[1], Arrays.asList("item1", "item2", "item3"), TestReports.texts(doc));
			}
		} finally {
			// Drop and close run even when a case fails, and the HTTP server is stopped with no
			// delay.
			db.createStatement().execute("drop table if exists enginedata_rows");
			db.close();
			http.stop(0);
		}
	}

	@Test
	public void aJsonPathThroughAnArraySomeRecordsLackFillsTheListFromTheOthers() throws Exception {
		// The second record has no items array. With the record path rows/items[0], that record
		// gives no row, and the list must hold only item1 and item3.
		File json = write(tmp.newFile("data.json"), "{\"rows\":[{\"items\":[{\"name\":\"item1\"}]},{\"note\":\"none\"},{\"items\":[{\"name\":\"item3\"}]}]}");
		File form = listForm("json", "rows/items[0]", "name", null);
		String connections = "<connection type='file' namespace='*'>" + configs("path", json.getPath())
				+ "<content content-type='json'><content-param name='root'>{%dataset.json.root%}</content-param><content-param name='encoding'>UTF-8</content-param></content></connection>";
		Document doc = Engine.buildReport(OOFReader.open(oof("crf", form.getPath(), connections, ""), null, false), TestReports.config(tmp.getRoot()), "");
		assertEquals(Arrays.asList("item1", "item3"), TestReports.texts(doc));
	}

	@Test
	public void anXmlFieldPathToTheTextOfAnElementFillsTheList() throws Exception {
		File xml = write(tmp.newFile("data.xml"), "<rows><row><name>item1</name></row><row><name>item2</name></row></rows>");
		// The field path name/text() selects the text of the name element and must give the same
		// values as name.
		File form = listForm("xml", "rows/row", "name/text()", null);
		String connections = "<connection type='file' namespace='*'>" + configs("path", xml.getPath())
				+ "<content content-type='xml'><content-param name='root'>{%dataset.xml.root%}</content-param></content></connection>";
		Document doc = Engine.buildReport(OOFReader.open(oof("crf", form.getPath(), connections, ""), null, false), TestReports.config(tmp.getRoot()), "");
		assertEquals(Arrays.asList("item1", "item2"), TestReports.texts(doc));
	}

	@Test
	public void theFirstDataSetOfACsvFileKeepsItsLastValueWhole() throws Exception {
		// The dataset-delim parameter | splits the file into data sets. The first set ends with
		// MARKER, which must come through whole, without the delimiter or the text after it.
		File csv = write(tmp.newFile("sets.csv"), "PAPER\nPENCIL\nMARKER|BOOK\nDESK\n");
		String connection = "<connection type='file' namespace='*'>" + configs("path", csv.getPath())
				+ CSV_CONTENT.replace("</content>", "<content-param name='dataset-delim'>|</content-param></content>") + "</connection>";
		Document doc = Engine.buildReport(OOFReader.open(oof("crf", listForm("csv").getPath(), connection, ""), null, false), TestReports.config(tmp.getRoot()), "");
		assertEquals(Arrays.asList("PAPER", "PENCIL", "MARKER"), TestReports.texts(doc));
	}

	@Test
	public void fieldsTakeTheirColumnsByNameFromAQueryWithMoreColumns() throws Exception {
		// The query returns id and then name, while the form has only the field name. With the
		// fieldListName option the field must take the column named name, not the first column,
		// id.
		File form = listForm("sql", null, null, "select id, name from enginedata_byname order by id");
		Connection db = DriverManager.getConnection(MYSQL, "root", "");
		try {
			Statement statement = db.createStatement();
			statement.execute("drop table if exists enginedata_byname");
			statement.execute("create table enginedata_byname (id int primary key, name varchar(20))");
			statement.execute("insert into enginedata_byname values (1, 'item1'), (2, 'item2'), (3, 'item3')");
			String jdbc = "<connection type='jdbc' namespace='*'>" + configs("className", "com.mysql.jdbc.Driver", "url", MYSQL, "user", "root", "password", "") + "</connection>";
			Document doc = Engine.buildReport(OOFReader.open(oof("crf", form.getPath(), jdbc, "<option-list><option name='fieldListName'>true</option></option-list>"), null, false),
					TestReports.config(tmp.getRoot()), "");
			assertEquals(Arrays.asList("item1", "item2", "item3"), TestReports.texts(doc));
		} finally {
			db.createStatement().execute("drop table if exists enginedata_byname");
			db.close();
		}
	}

	/** A data set parameter of the SQL data set of the list form: its replacement format, linked to the global parameter or to no field. */
	private static void dataSetParameter(CreateReport report, String name, String format, boolean prepared, String defaultValue, FieldGlobalParameter linked) {
		// Each call adds one parameter to CSVDS1 and one field link to the main report's data set
		// parameter links. The two lists are appended in the same order. The link's first field is
		// the given global parameter, or null for a parameter linked to no field.
		FieldDataSetParameter parameter = new FieldDataSetParameter();
		parameter.setName(name);
		parameter.setDefaultValue(defaultValue);
		parameter.setPreparedParameter(prepared);
		parameter.setReplacementFormat(format);
		report.getFindDataSetSQL("CSVDS1").getDataSet().getFieldDataSetParameterList().add(parameter);
		FieldLink link = new FieldLink();
		link.setLinkedField1(linked);
		report.getReportFile().getGlobe().getMainReport().getReportData().getFieldLinkListForDataSetParameter().add(link);
	}

	@Test
	public void aParameterValueWithAnApostropheBetweenQuotesOfTheQueryFindsItsRow() throws Exception {
		String jdbc = "<connection type='jdbc' namespace='*'>" + configs("className", "com.mysql.jdbc.Driver", "url", MYSQL, "user", "root", "password", "") + "</connection>";
		// The global parameter who gets a value holding an apostrophe, and every query must still
		// find exactly its one row.
		String who = "<field-list type='name'><field name='who'>O'Brien</field></field-list>";
		String select = "select name from enginedata_names where name = ";
		// the query, then the replacement format of the data set parameter who linked to the global parameter who (none: no data set parameter)
		String[][] cases = { { select + "'{parameter.who}'", null }, { select + "'{?who}'", null }, { select + "'{dataset.who}'", "" },
				{ select + "{dataset.who}", "'{value}'" }, { select + "'{dataset.who}' and id > {dataset.min}", "" },
				{ select + "{dataset.who} and id > {dataset.min}", "'{value}'" } };
		Connection db = DriverManager.getConnection(MYSQL, "root", "");
		try {
			Statement statement = db.createStatement();
			statement.execute("drop table if exists enginedata_names");
			statement.execute("create table enginedata_names (id int primary key, name varchar(20))");
			// The doubled apostrophe stores a single one. The second row holds a name that must
			// not appear in the list.
			statement.execute("insert into enginedata_names values (1, 'O''Brien'), (2, 'Smith')");
			for (String[] query : cases) {
				// Each query is run once with the JavaScript script type and once with NotScript.
				for (ScriptType type : new ScriptType[] { ScriptType.JavaScript, ScriptType.NotScript }) {
					CreateReport report = new CreateReport();
					DataSetCSV dataSet = TestReports.csvDataSet(report, "name");
					dataSet.getDataSet().getDataSetItemNormal().getLinkedConnection().setUsingConnectionType(UsingConnectionType.JDBC);
					dataSet.getDataSet().getDataSetItemNormal().setDataAccessMethod(DataAccessMethod.SQL);
					dataSet.getDataSet().getDataSetItemNormal().getDataAccessMethodSQL().setQueryString(query[0]);
					dataSet.getDataSet().getDataSetItemNormal().getDataAccessMethodSQL().setScriptType(type);
					FieldGlobalParameter global = new FieldGlobalParameter();
					global.setName("who");
					report.getReportFile().getGlobe().getGlobalObjectManager().getFieldGlobalParameterList().add(global);
					if (query[1] != null) {
						dataSetParameter(report, "who", query[1], false, "", global);
					}
					if (query[0].contains("{dataset.min}")) {
						// a prepared parameter puts the data set in prepared mode; who still goes into the query text
						dataSetParameter(report, "min", "{value}", true, "0", null);
					}
					TestReports.listDetail(report, report.getFindDataSetSQL("CSVDS1").getDataField(0));
					// A new folder per run keeps each saved form apart, although they share one
					// file name.
					File form = new File(tmp.newFolder(), "names.crf");
					report.saveReport(form.getPath());
					Document doc = Engine.buildReport(OOFReader.open(oof("crf", form.getPath(), jdbc, who), null, false), TestReports.config(tmp.getRoot()), "");
					// The message names the script type, the query and the format, so a failure
					// shows which combination broke.
					assertEquals(type + " " + query[0] + " " + query[1], Arrays.asList("O'Brien"), TestReports.texts(doc));
				}
			}
		} finally {
			db.createStatement().execute("drop table if exists enginedata_names");
			db.close();
		}
	}

	/** A parameter group of an SAP data set: its SAP data of these names (a trailing "*": returned). */
	private static SAPParameter sapParameter(String name, String... data) {
		// Each name becomes one SAPData. The star is stripped from the name and only marks the
		// item as returned, so T_ROWS* gives a returned T_ROWS.
		SAPParameter parameter = new SAPParameter();
		parameter.setParameterName(name);
		for (String item : data) {
			SAPData sapData = new SAPData();
			sapData.setName(item.replace("*", ""));
			sapData.setIsReturn(item.endsWith("*"));
			parameter.getSAPDataList().add(sapData);
		}
		return parameter;
	}

	@Test
	public void aNameWithAnApostropheLeavesTheOtherArgumentsOfAnSapCallInPlace() throws Exception {
		String destination = "DataSourcesTest";
		Properties properties = new Properties();
		properties.setProperty("jco.client.ashost", "localhost");
		// The destination file, named after the destination, is written to the working directory
		// and deleted in the finally block.
		try (FileOutputStream out = new FileOutputStream(destination + ".jcoDestination")) {
			properties.store(out, null);
		}
		try {
			// Z_NAMES takes the import fields I_NAME of 20 characters and I_PLANT of 4 characters
			// and has table T_ROWS with one NAME column. The table is prefilled with one row,
			// item1.
			JCoMetaData row = new JCoMetaData("ZROW").add("NAME", JCoMetaData.TYPE_CHAR, 20, null);
			JCoFunction function = new JCoFunction("Z_NAMES", new JCoMetaData("IMPORT").add("I_NAME", JCoMetaData.TYPE_CHAR, 20, null)
					.add("I_PLANT", JCoMetaData.TYPE_CHAR, 4, null), null, null, new JCoMetaData("TABLES").add("T_ROWS", JCoMetaData.TYPE_TABLE, 0, row));
			JCoTable rows = function.getTableParameterList().getTable("T_ROWS");
			rows.appendRow();
			rows.setValue("NAME", "item1");
			// The function is registered in the repository of the destination. The connection file
			// entry SAP1 below names that destination through its destinationfile target.
			JCoDestinationManager.getDestination(destination).getRepository().addFunction(function);
			// the call's arguments: the global parameter who, then the plant of the second data set parameter
			CreateReport report = new CreateReport();
			DataSetCSV dataSet = TestReports.csvDataSet(report, "name");
			dataSet.getDataSet().getDataSetItemNormal().setDataAccessMethod(DataAccessMethod.SAP);
			DataAccessMethodSAP sap = dataSet.getDataSet().getDataSetItemNormal().getDataAccessMethodSAP();
			// the data set item makes its SAP access method without itself as parent, so the form file would leave it out
			sap.setParent(dataSet.getDataSet().getDataSetItemNormal());
			sap.setFunction("Z_NAMES");
			// IMPORT lists both import fields in call order, and TABLES the returned table.
			sap.getImportParameterList().add(sapParameter("IMPORT", "I_NAME", "I_PLANT"));
			sap.getImportParameterList().add(sapParameter("TABLES", "T_ROWS*"));
			FieldGlobalParameter global = new FieldGlobalParameter();
			global.setName("who");
			report.getReportFile().getGlobe().getGlobalObjectManager().getFieldGlobalParameterList().add(global);
			// who takes its value from the global parameter. plant has no link and so falls back
			// to P001. The last assertion reads I_PLANT from the function to check that the second
			// argument kept its place after the value with the apostrophe.
			dataSetParameter(report, "who", "", false, "", global);
			dataSetParameter(report, "plant", "", false, "P001", null);
			TestReports.listDetail(report, report.getFindDataSetSQL("CSVDS1").getDataField(0));
			File form = new File(tmp.newFolder(), "sap.crf");
			report.saveReport(form.getPath());
			EngineConfig config = TestReports.config(tmp.getRoot());
			// The default path is the temporary root, so dataSource/connections.json is found
			// below it.
			config.setDefaultPath(tmp.getRoot().getPath());
			tmp.newFolder("dataSource");
			write(tmp.newFile("dataSource/connections.json"), "{\"connections\":[{\"name\":\"SAP1\",\"classType\":\"SAPJCO3\",\"target\":\"destinationfile:"
					+ destination + "\",\"user\":\"u\",\"pw\":\"p\"}]}");
			String server = "<connection type='server' namespace='*'>" + configs("serverConnectionName", "SAP1") + "</connection>";
			Document doc = Engine.buildReport(OOFReader.open(oof("crf", form.getPath(), server, "<field-list type='name'><field name='who'>O'Brien</field></field-list>"), null, false), config, "");
			assertEquals(Arrays.asList("item1"), TestReports.texts(doc));
			assertEquals("P001", function.getImportParameterList().getString("I_PLANT"));
		} finally {
			new File(destination + ".jcoDestination").delete();
		}
	}

	@Test
	public void csvRowsEndingInLineFeedThenCarriageReturnGiveNoEmptyRows() throws Exception {
		// Each row ends in LF then CR, and the list must hold exactly three items, so the CR after
		// an LF must not become a row of its own.
		File data = write(tmp.newFile("lfcr.csv"), "item1,1\n\ritem2,2\n\ritem3,3\n\r");
		// Uses the TestReports list form and the OOF form that takes the data file directly,
		// rather than the local listForm helpers.
		File form = TestReports.listForm(new File(tmp.newFolder(), "list.crf"), "name");
		Document doc = Engine.buildReport(OOFReader.open(oof(form, data, ""), null, false), TestReports.config(tmp.getRoot()), "");
		assertEquals(Arrays.asList("item1", "item2", "item3"), TestReports.texts(doc));
	}
}
