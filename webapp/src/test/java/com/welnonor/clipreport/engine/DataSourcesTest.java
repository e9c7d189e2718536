package com.welnonor.clipreport.engine;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.base.datas.fields.FieldData;
import com.welnonor.clipreport.base.enums.DataAccessMethod;
import com.welnonor.clipreport.base.enums.UsingConnectionType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.manager.FontManager;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.generator.ConnectionCSV;
import com.welnonor.clipreport.generator.ConnectionJSON;
import com.welnonor.clipreport.generator.ConnectionXML;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.DataSetCSV;
import com.welnonor.clipreport.generator.DataSetJSON;
import com.welnonor.clipreport.generator.DataSetXml;
import com.welnonor.clipreport.generator.LabelControl;
import com.welnonor.clipreport.generator.SubSection;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

	private static final String MYSQL = "jdbc:mysql://127.0.0.1:3306/test";
	private static final String CSV = "item1,1\nitem2,2\nitem3,3\n";
	private static final String CSV_CONTENT = "<content content-type='csv'><content-param name='encoding'>UTF-8</content-param>"
			+ "<content-param name='col-delim'>,</content-param><content-param name='row-delim'>\\n</content-param></content>";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A list form: one label in the detail section bound to the first field of a data set of the given kind. */
	private File listForm(String kind) throws Exception {
		CreateReport report = new CreateReport();
		FieldData field;
		if ("xml".equals(kind)) {
			ConnectionXML connection = new ConnectionXML("XML1");
			report.addConnectionXml(connection);
			DataSetXml dataSet = new DataSetXml("XMLDS1", "rows/row", connection);
			dataSet.addDataField("name", "name");
			report.addDataSetXml(dataSet);
			report.setActiveDataSet(dataSet);
			field = dataSet.getDataField(0);
		} else if ("json".equals(kind)) {
			ConnectionJSON connection = new ConnectionJSON("JSON1");
			report.addConnectionJSON(connection);
			DataSetJSON dataSet = new DataSetJSON("JSONDS1", "rows", connection);
			dataSet.addDataField("name", "name");
			report.addDataSetJSON(dataSet);
			report.setActiveDataSet(dataSet);
			field = dataSet.getDataField(0);
		} else {
			ConnectionCSV connection = new ConnectionCSV("CSV1");
			report.addConnectionCSV(connection);
			DataSetCSV dataSet = new DataSetCSV("CSVDS1", 1, connection);
			dataSet.addDataField("name");
			report.addDataSetCSV(dataSet);
			report.setActiveDataSet(dataSet);
			if ("sql".equals(kind)) {
				// the generator makes no SQL data set of its own: this one turns the CSV one into SQL on a JDBC connection
				connection.getConnection().setUsingConnectionType(UsingConnectionType.JDBC);
				dataSet.getDataSet().getDataSetItemNormal().setDataAccessMethod(DataAccessMethod.SQL);
				dataSet.getDataSet().getDataSetItemNormal().getDataAccessMethodSQL().setQueryString("select name from enginedata_rows order by id");
				field = report.getFindDataSetSQL("CSVDS1").getDataField(0);
			} else {
				field = dataSet.getDataField(0);
			}
		}
		SubSection detail = new SubSection();
		report.addSubSectionDetail(detail);
		LabelControl label = detail.createLabel("name");
		label.setPosition(0, 0, 600, 50);
		label.setField(field);
		File form = new File(tmp.newFolder(), kind + ".crf");
		report.saveReport(form.getPath());
		return form;
	}

	private File file(String name, String text) throws Exception {
		File file = tmp.newFile(name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String configs(String... nameValues) {
		StringBuilder params = new StringBuilder("<config-param-list>");
		for (int i = 0; i < nameValues.length; i += 2) {
			params.append("<config-param name='").append(nameValues[i]).append("'>").append(nameValues[i + 1]).append("</config-param>");
		}
		return params.append("</config-param-list>").toString();
	}

	private static String oof(String formPath, String connection) {
		return "<?xml version='1.0' encoding='utf-8'?><oof version='3.0'><document title='List'>"
				+ "<file-list><file type='crf' path='" + formPath + "'><connection-list>" + connection
				+ "</connection-list></file></file-list></document></oof>";
	}

	private static List<String> labelTexts(Document doc) {
		List<String> texts = new ArrayList<String>();
		for (int p = 0; p < doc.getPageCount(); p++) {
			for (DocumentSubSection subSection : doc.getPage(p).getSubSectionList()) {
				for (int k = 0; k < subSection.getPageCount(); k++) {
					DocumentControlList controls = subSection.getControlList(k);
					for (int c = 0; c < controls.getControlCount(); c++) {
						if (controls.getControl(c) instanceof DocumentTextBox) {
							texts.add(((DocumentTextBox) controls.getControl(c)).getText());
						}
					}
				}
			}
		}
		return texts;
	}

	@Test
	public void eachKindOfDataTheOOFNamesFillsTheListInRowOrder() throws Exception {
		File xml = file("data.xml", "<rows><row><name>item1</name></row><row><name>item2</name></row><row><name>item3</name></row></rows>");
		File json = file("data.json", "{\"rows\":[{\"name\":\"item1\"},{\"name\":\"item2\"},{\"name\":\"item3\"}]}");
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/data.csv", exchange -> {
			byte[] body = CSV.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		// a server's configuration: its data connection by name and the data server's connection file below the default path
		EngineConfig config = new EngineConfig();
		config.setFontManager(new FontManager(config));
		config.setPropertyPath(System.getProperty("user.dir"));
		config.getEngineBaseProperties().setReportFolderPath(tmp.getRoot().getPath());
		Properties dataConnection = new Properties();
		dataConnection.load(new StringReader("dataconnection.count=1\ndataconnection1.conntype=JDBC\ndataconnection1.type=MySQL\n"
				+ "dataconnection1.dbname=testdb\ndataconnection1.url=" + MYSQL + "\ndataconnection1.user=root\ndataconnection1.password=\n"));
		config.getDataConnectionProperties().setProperties("", dataConnection);
		config.setDefaultPath(tmp.getRoot().getPath());
		tmp.newFolder("dataSource");
		file("dataSource/connections.json", "{\"connections\":[{\"name\":\"DS1\",\"classType\":\"JDBC\",\"className\":\"MYSQL\",\"target\":\""
				+ MYSQL + "\",\"user\":\"root\",\"pw\":\"\"}]}");
		Connection db = DriverManager.getConnection(MYSQL, "root", "");
		try {
			Statement statement = db.createStatement();
			statement.execute("drop table if exists enginedata_rows");
			statement.execute("create table enginedata_rows (id int primary key, name varchar(20))");
			PreparedStatement insert = db.prepareStatement("insert into enginedata_rows values (?, ?)");
			for (int i = 3; i >= 1; i--) {
				insert.setInt(1, i);
				insert.setString(2, "item" + i);
				insert.execute();
			}
			String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/data.csv";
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
				Document doc = Engine.buildReport(OOFReader.open(oof(listForm(kind[0]).getPath(), kind[1]), null, false), config, "");
				assertEquals(kind[1], Arrays.asList("item1", "item2", "item3"), labelTexts(doc));
			}
		} finally {
			db.createStatement().execute("drop table if exists enginedata_rows");
			db.close();
			http.stop(0);
		}
	}
}
