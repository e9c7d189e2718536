package com.welnonor.clipreport.oof.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.common.logging.log.EmptyLog;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.OOFFile;
import com.welnonor.clipreport.oof.OOFOptionType;
import com.welnonor.clipreport.oof.connection.OOFConnectionData;
import com.welnonor.clipreport.oof.connection.OOFConnectionFile;
import com.welnonor.clipreport.oof.connection.OOFConnectionHTTP;
import com.welnonor.clipreport.oof.connection.OOFConnectionJDBC;
import com.welnonor.clipreport.oof.connection.OOFConnectionMemo;
import com.welnonor.clipreport.oof.connection.OOFConnectionServer;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamType;
import com.welnonor.clipreport.oof.connection.param.OOFHTTPParam;
import com.welnonor.clipreport.oof.output.OOFOutputPDF;
import com.welnonor.clipreport.oof.reader.json.OOFJSONReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OOFReaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String OOF = "<?xml version='1.0' encoding='utf-8'?>"
			+ "<oof version='3.0'><document title='Sales' enable-thread='0'>"
			+ "<file-list><file type='crf.root' path='/reports/sales.crf'>"
			+ "<field-list type='name'><field name='region'>north</field></field-list>"
			+ "<connection-list><connection type='file' namespace='own'>"
			+ "<config-param-list><config-param name='path'>/data/own.csv</config-param></config-param-list></connection></connection-list>"
			+ "<subfile-list><subfile type='crf' path='/reports/notes.crf'/></subfile-list>"
			+ "</file></file-list>"
			+ "<connection-list>"
			+ "<connection type='file' namespace='csv'>"
			+ "<config-param-list><config-param name='path'>/data/sales.csv</config-param></config-param-list>"
			+ "<content content-type='csv'><content-param name='encoding'>UTF-8</content-param>"
			+ "<content-param name='col-delim'>,</content-param><content-param name='row-delim'>\\n</content-param></content>"
			+ "</connection>"
			+ "<connection type='http' namespace='web'>"
			+ "<config-param-list><config-param name='path'>http://127.0.0.1:8080/data.xml</config-param>"
			+ "<config-param name='method'>POST</config-param></config-param-list>"
			+ "<http-param-list><http-param name='year'>2024</http-param></http-param-list>"
			+ "<content content-type='xml' namespace='*'><content-param name='root'>rows/row</content-param></content>"
			+ "</connection>"
			+ "<connection type='jdbc' namespace='db'>"
			+ "<config-param-list><config-param name='className'>org.mariadb.jdbc.Driver</config-param>"
			+ "<config-param name='url'>jdbc:mariadb://localhost:3306/test</config-param>"
			+ "<config-param name='user'>root</config-param><config-param name='password'>null</config-param></config-param-list>"
			+ "<content content-type='db'/></connection>"
			+ "<connection type='memo' namespace='m'>"
			+ "<config-param-list><config-param name='data'><![CDATA[a,b\n1,2]]></config-param></config-param-list>"
			+ "</connection>"
			+ "<connection type='server' namespace='srv'>"
			+ "<config-param-list><config-param name='connection'>ds1</config-param></config-param-list></connection>"
			+ "<connection type='data' namespace='d'>"
			+ "<config-param-list><config-param name='dbname'>salesdb</config-param></config-param-list></connection>"
			+ "</connection-list>"
			+ "<field-list type='name'><field name='from'>  2024-01-01 </field>"
			+ "<field name='raw' trim='false'>  x </field><field name='none'>NULL</field></field-list>"
			+ "<output-list><output type='pdf'><param-list><param name='path'>/out/sales.pdf</param>"
			+ "<param name='userPassword'>u1</param></param-list></output>"
			+ "<output type='unknown'/></output-list>"
			+ "<option-list><option name='tabWidth'>8</option></option-list>"
			+ "</document></oof>";

	@Test
	public void readsConnectionsFieldsOutputsAndOptionsFromTextAndFile() throws Exception {
		File file = tmp.newFile("sales.oof");
		Files.write(file.toPath(), OOF.getBytes(StandardCharsets.UTF_8));

		for (OOFDocument oof : new OOFDocument[] { OOFReader.open(OOF), OOFReader.open(file) }) {
			assertEquals("Sales", oof.getTitle());

			OOFFile report = oof.getFileList().get(0);
			assertEquals("/reports/sales.crf", report.getPath());
			assertEquals("north", report.getFieldList().get(0).getValue());
			// a file may bring its own connections and the sub-reports that follow it
			assertEquals("/data/own.csv", ((OOFConnectionFile) report.getConnectionList().get(0)).getPath());
			assertEquals("/reports/notes.crf", report.getSubFileList().get(0).getPath());

			assertEquals(6, oof.getConnectionList().size());
			OOFConnectionFile csv = (OOFConnectionFile) oof.getConnectionList().get(0);
			assertEquals("/data/sales.csv", csv.getPath());
			OOFContentParamCSV csvParam = (OOFContentParamCSV) csv.getContent("anything");
			assertEquals(OOFContentParamType.CSV, csvParam.getType());
			assertEquals("UTF-8", csvParam.getEncoding());

			OOFConnectionHTTP http = (OOFConnectionHTTP) oof.getConnectionList().get(1);
			assertEquals("http://127.0.0.1:8080/data.xml", http.getPath());
			assertEquals("POST", http.getMethod());
			OOFHTTPParam year = http.getHttpParamList().get(0);
			assertEquals("year", year.getName());
			assertEquals("2024", year.getValue());
			assertEquals(OOFContentParamType.XML, http.getContent("rows").getType());

			OOFConnectionJDBC jdbc = (OOFConnectionJDBC) oof.getConnectionList().get(2);
			assertEquals("jdbc:mariadb://localhost:3306/test", jdbc.getUrl());
			assertEquals("root", jdbc.getUser());

			OOFConnectionMemo memo = (OOFConnectionMemo) oof.getConnectionList().get(3);
			// The memo text comes back through the XML outputter, which writes line ends as CRLF.
			assertEquals("a,b\n1,2", memo.getData().replace("\r\n", "\n"));
			assertTrue(oof.getConnectionList().get(4) instanceof OOFConnectionServer);
			assertEquals("salesdb", ((OOFConnectionData) oof.getConnectionList().get(5)).getDBName());

			// Field values are trimmed unless trim is off; "NULL" becomes null.
			assertEquals("2024-01-01", oof.getField("from"));
			assertEquals("  x ", oof.getField("raw"));
			assertNull(oof.getField("none"));

			// Unknown output types are skipped.
			assertEquals(1, oof.getOutputList().size());
			OOFOutputPDF pdf = (OOFOutputPDF) oof.getOutputList().get(0);
			assertEquals(ExportType.PDF, pdf.getType());
			assertEquals("/out/sales.pdf", pdf.getPath());
			assertEquals("u1", pdf.getUserPassword());

			assertEquals(OOFOptionType.TAB_WIDTH, OOFOptionType.getValue(oof.getOptionList().get(0)));
			assertEquals("8", oof.getOptionList().get(0).getValue());
		}
	}

	@Test
	public void writtenOOFReadsBackTheSameDocument() throws Exception {
		OOFDocument oof = OOFDocument.newOOF();
		oof.setTitle("T");
		OOFFile report = oof.addFile("crf.root", "/r/a.crf");
		report.addField("p", "v");
		oof.addConnectionHTTP("h", "http://127.0.0.1/x", "GET").addHTTPParameter("q", "1");
		oof.addField("g", "w");
		oof.addOption("tabWidth", "4");
		oof.addOutputPDF("/o/a.pdf");

		OOFDocument back = OOFReader.open(oof.toString());

		assertEquals("T", back.getTitle());
		assertEquals("/r/a.crf", back.getFileList().get(0).getPath());
		assertEquals("v", back.getFileList().get(0).getFieldList().get(0).getValue());
		OOFConnectionHTTP http = (OOFConnectionHTTP) back.getConnectionList().get(0);
		assertEquals("q", http.getHttpParamList().get(0).getName());
		assertEquals("w", back.getField("g"));
		assertEquals("4", back.getOptionList().get(0).getValue());
		assertEquals("/o/a.pdf", back.getOutputList().get(0).getPath());

		// The JSON form the viewer sends reads back the same way.
		OOFDocument json = OOFJSONReader.open(oof.toJSON().toJSONString());
		assertEquals("v", json.getFileList().get(0).getFieldList().get(0).getValue());
		assertEquals("1", ((OOFConnectionHTTP) json.getConnectionList().get(0)).getHttpParamList().get(0).getValue());
		assertEquals("w", json.getField("g"));
		assertEquals("4", json.getOptionList().get(0).getValue());
	}

	@Test
	public void writtenFieldAndHttpParameterWithAnAmpersandReadBack() throws Exception {
		OOFDocument oof = OOFDocument.newOOF();
		oof.addField("dept", "R&D");
		oof.addConnectionHTTP("h", "http://127.0.0.1/x", "GET").addHTTPParameter("q", "Tom & Jerry's");

		OOFDocument back = OOFReader.open(oof.toString());

		assertEquals("R&D", back.getField("dept"));
		assertEquals("Tom & Jerry's", ((OOFConnectionHTTP) back.getConnectionList().get(0)).getHttpParamList().get(0).getValue());
	}

	@Test
	public void textThatIsNoOOFGivesAnEmptyDocument() {
		OOFDocument oof = OOFReader.open("<report/>");
		assertEquals(0, oof.getFileList().size());
		assertEquals(0, oof.getConnectionList().size());
		// with a log to report it to, the text is refused
		assertNull(OOFReader.open("<report/>", new EmptyLog(), false));
	}
}
