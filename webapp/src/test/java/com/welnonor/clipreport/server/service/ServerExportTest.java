/*
 * Calls the export entry points and the eForm rule update directly instead of going through the
 * servlet. Each test wraps a fixture Document in a new ExportStatusInfo that carries the engine
 * config FakeWeb installs once for the class. Exporters write into a ByteArrayOutputStream and
 * report their outcome through the status's error type. The tests expect 4 and an empty stream for
 * a document without text, and 0 for a document that exports. The eForm test stores its result in
 * a temporary folder and reads it back with DocumentReaderToJSON.
 */
package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.export.ExportTestDocuments;
import com.welnonor.clipreport.export.option.BRLOption;
import com.welnonor.clipreport.server.service.eform.ClipEFormRuleDataUpdate;
import com.welnonor.clipreport.server.service.export.ExportStatusInfo;
import com.welnonor.clipreport.server.service.export.save.SaveExportToTest;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The exports of a report the engine has just built (held in memory by the export status), and
 * the eForm rule update of a stored report.
 */
public class ServerExportTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set once by startServer before any test runs; built() copies it into every status.
	 */
	private static EngineConfig config;

	@BeforeClass
	public static void startServer() throws Exception {
		config = FakeWeb.installedConfig();
	}

	/**
	 * Each call makes a fresh status with the fixed key key1, so tests never share an error type.
	 */
	private static ExportStatusInfo built(Document doc) {
		ExportStatusInfo status = new ExportStatusInfo();
		status.setConfig(config);
		status.setKey("key1");
		status.setDocument(doc);
		return status;
	}

	@Test
	public void brailleExportOfABuiltReportHoldsEveryPage() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ClipReportExportBRL.exportForBRL(built(SaveExportToTest.labelledPages()), out, new BRLOption());
		// The braille output is read as UTF-16LE text.
		String brl = new String(out.toByteArray(), StandardCharsets.UTF_16LE);
		// Passes only if page 1's text comes first; if page 2's text were missing, its indexOf of
		// -1 would make the comparison false.
		assertTrue(brl, brl.indexOf("page 1 text") >= 0 && brl.indexOf("page 1 text") < brl.indexOf("page 2 text"));
	}

	@Test
	public void brailleExportOfAReportWithoutTextIsAnExportError() throws Exception {
		ExportStatusInfo status = built(ExportTestDocuments.boxesAndLines(1));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ClipReportExportBRL.exportForBRL(status, out, new BRLOption());
		// A document of boxes and lines has no text to convert, so the exporter writes nothing and
		// sets error type 4.
		assertEquals(0, out.size());
		assertEquals(4, status.getErrorType());
	}

	@Test
	public void brfExportOfAReportWithoutTextIsAnExportError() throws Exception {
		ExportStatusInfo status = built(ExportTestDocuments.boxesAndLines(1));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ClipReportExportBRF.exportForBRF(status, out);
		assertEquals(0, out.size());
		assertEquals(4, status.getErrorType());
	}

	@Test
	public void hwpxExportOfABuiltReportHasOneSectionPerPage() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ExportStatusInfo status = built(ExportTestDocuments.withText(2));
		// Passes -1 for both of the last two arguments.
		ClipReportExportHWPX.exportForHWPX(status, out, -1, -1);
		assertEquals(0, status.getErrorType());
		// Unzips the output and reads the section1.xml entry as UTF-8.
		String section = new String(SaveExportToTest.unzip(out.toByteArray()).get("Contents/section1.xml"), StandardCharsets.UTF_8);
		assertTrue(section, section.contains("Text of page 2"));
	}

	@Test
	public void eFormRulesSetTheMatchingInputOfTheSameReportAndTheDocumentIsStored() throws Exception {
		Document doc = ExportTestDocuments.boxesAndLines(1);
		// Removing the pages leaves only the storage instances for the rule update to work on.
		doc.getDocumentPageList().clear();
		// Both instances share the input id "name" and differ only in rName, under the keys
		// name_main and name_sub, so the rule's reportName must choose between them.
		for (String report : new String[] { "main", "sub" }) {
			DocumentInstance input = new DocumentInstance();
			input.setValue("id", "name");
			input.setValue("rName", report);
			input.setValue("type", "input");
			input.setValue("value", "");
			doc.getDocStorage().setInstance("name_" + report, input);
		}
		JSONObject rule = new JSONObject();
		rule.put("inputID", "name");
		rule.put("reportName", "main");
		rule.put("type", "input");
		rule.put("value", "Kim Lee");
		JSONArray rules = new JSONArray();
		rules.add(rule);
		// The folder path ends in a separator, and the stored document is read back from that same
		// path.
		String folder = tmp.newFolder().getAbsolutePath() + File.separator;

		ClipEFormRuleDataUpdate.setEFormRuleData(config, folder, doc, rules);

		Document stored = DocumentReaderToJSON.read(folder);
		assertEquals("Kim Lee", stored.getDocStorage().getInstance("name_main").getValue("value"));
		// The sub report's input keeps its empty value, because the rule named only the main
		// report.
		assertEquals("", stored.getDocStorage().getInstance("name_sub").getValue("value"));
	}
}
