/*
 * Checks the page service on reports the engine builds from a 120-row CSV list. Each test makes an
 * engine config from the shipped settings plus its own additions, builds a report under a key as
 * user "kim", then reads its pages through PageFile, UpDatePageFile or DocumentFileReader. A good
 * answer starts with a status header such as "({'uid':…,'status':true})", joined to the page by
 * "{clipreport_separator}". A failure carries status false and event 30 with nothing after the
 * separator.
 */
package com.welnonor.clipreport.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.connection.ConnectionManager;
import com.welnonor.clipreport.common.server.properties.EngineProperties;
import com.welnonor.clipreport.common.server.properties.EnginePropertiesSetter;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.Engine;
import com.welnonor.clipreport.oof.OOFDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server builds a report under a key into its report folder; the viewer then asks for its pages
 * one by one (PageFile) and sends its edits of a page (UpDatePageFile).
 */
public class PageFileTest {

	/**
	 * Each test gets a fresh folder, so settings appended by one test and reports built in it
	 * never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The engine settings as the install sets them from the shipped settings folder, with the given settings added. */
	private EngineConfig installedConfig(String... settings) throws Exception {
		File root = TestReports.shippedSettings(tmp.newFolder("clipreport5"));
		// The given lines go after the shipped ones, so a setting such as base.useuserid=true is
		// added to the install's file; with no arguments the file is left unchanged.
		Files.write(new File(root, "clipreport5.properties").toPath(), Arrays.asList(settings), StandardOpenOption.APPEND);
		EngineConfig config = new EngineConfig();
		config.setPropertyPath(root.getPath());
		EngineProperties properties = new EngineProperties();
		properties.setPropertiesFilePath(new File(root, "clipreport5.properties").getPath(),
				new File(root, "DataConnection.properties").getPath());
		// The properties are applied to the config before initialize, which takes the same
		// properties and a connection manager built from their base properties.
		EnginePropertiesSetter.setEngineProperties("test", config, properties, root.getPath());
		config.initialize(properties, new ConnectionManager(properties.getBaseProperties()));
		return config;
	}

	/** A list of "item1" .. "item120", one label a row. */
	private OOFDocument listReport() throws Exception {
		// Rows "item1" to "item120" go into the file that the OOF's "*" connection points at, read
		// as UTF-8 with comma-separated columns.
		File data = TestReports.write(tmp.newFile("data.csv"), TestReports.rows(120, "item%d"));
		OOFDocument oof = OOFDocument.newOOF();
		oof.addFile("crf.object", TestReports.listReport("name").getReportFile());
		oof.addConnectionFile("*", data.getPath()).addContentParamCSV("*", "UTF-8", ",", "\\n", "", "");
		return oof;
	}

	/**
	 * This is a path prefix rather than a folder: the engine's files sit beside it, named key plus
	 * a suffix, so the count file of report0002 is ".../report0002count".
	 */
	private static String folder(EngineConfig config, String key) {
		return config.getEngineBaseProperties().getReportFolderPath() + File.separator + key;
	}

	/** The text an SVG page shows, its characters placed one by one. */
	private static String shownText(String page) {
		// Drops every tag and all whitespace so separately placed characters join up:
		// "<text>i</text> <text>t</text>" becomes "it", and two rows read "item21item22".
		return page.replaceAll("<[^>]*>|\\s", "");
	}

	@Test
	public void aStoredReportsPageIsServedAndServedAgainAfterAnEdit() throws Exception {
		EngineConfig config = installedConfig();
		String key = "report0001";
		Document doc = Engine.buildReport(listReport(), key, folder(config, key), config, "kim");
		// More than five pages, so page index 2 exists.
		assertTrue(doc.getCheckedTotalPageCount() > 5);

		// the third page holds rows 21 to 29
		String page = PageFile.findPageFile(config, key, "2", "96", "kim");
		assertTrue(page, page.startsWith("({'uid':'report0001','status':true}){clipreport_separator}<svg"));
		assertTrue(shownText(page).contains("item21item22"));

		// An edit with empty data still answers with the page, so the page text is checked again.
		String edited = UpDatePageFile.findPageFile(config, key, "2", "96", "{\"necessaryPage\":false,\"data\":[]}", "kim");
		assertTrue(edited, edited.startsWith("({'uid':'report0001','status':true})"));
		assertTrue(shownText(edited).contains("item21item22"));

		// a key that leaves the report folder reads nothing
		assertEquals("({'uid':'../report0001','status':false,'event':30}){clipreport_separator}",
				PageFile.findPageFile(config, "../report0001", "2", "96", "kim"));
		assertEquals("({'uid':'../report0001','status':false,'event':30}){clipreport_separator}",
				UpDatePageFile.findPageFile(config, "../report0001", "2", "96", "{\"necessaryPage\":false}", "kim"));
	}

	@Test
	public void withUserIdsEnforcedAPageImageIsServedToItsOwnerOnly() throws Exception {
		EngineConfig config = installedConfig("base.useuserid=true");
		String key = "report0004";
		Document doc = Engine.buildReport(listReport(), key, folder(config, key), config, "kim");

		ByteArrayOutputStream owner = new ByteArrayOutputStream();
		// This overload writes an image to the stream instead of returning text, so the test
		// measures the bytes written.
		PageFile.findPageFile(config, key, "0", "96", owner, "kim");
		assertTrue(owner.size() > 0);
		ByteArrayOutputStream other = new ByteArrayOutputStream();
		PageFile.findPageFile(config, key, "0", "96", other, "lee");
		// With user ids enforced, "lee" did not build the report and gets no bytes.
		assertEquals(0, other.size());

		// the same from the document the server keeps in memory
		DocumentTemplete kept = new DocumentTemplete();
		kept.setDoc(doc);
		DocumentFileReader reader = new DocumentFileReader(folder(config, key));
		// Only page 0 is loaded into the kept document, the one page then requested from it.
		kept.addPageList(reader.readPage(0, false));
		reader.close();
		// The stream is cleared so the size checked next counts only the answer from the kept
		// document.
		owner.reset();
		PageFile.findPageFile(config, key, "0", "96", owner, kept, "kim");
		assertTrue(owner.size() > 0);
		PageFile.findPageFile(config, key, "0", "96", other, kept, "lee");
		assertEquals(0, other.size());
	}

	@Test
	public void aPageReaderLoadingItsWholeIndexAfterASinglePageReadServesTheSamePage() throws Exception {
		EngineConfig config = installedConfig();
		String key = "report0003";
		Engine.buildReport(listReport(), key, folder(config, key), config, "kim");

		DocumentFileReader reader = new DocumentFileReader(folder(config, key));
		String third = DocumentPageWriterToJSON.writeString(reader.readPage(2, false), "");
		// This moves the reader on with a single-page read before page 2 is read again with the
		// whole index loaded (true); the two JSON strings must match.
		reader.readPage(5, false);
		assertEquals(third, DocumentPageWriterToJSON.writeString(reader.readPage(2, true), ""));
		reader.close();
	}

	@Test
	public void aReportWhoseFormIsMissingIsMarkedFailedForTheViewer() throws Exception {
		EngineConfig config = installedConfig();
		OOFDocument oof = OOFDocument.newOOF();
		oof.addFile("crf", new File(tmp.getRoot(), "missing.crf").getPath());
		String key = "report0002";

		// The build does not throw on a missing form; it returns an empty document and records the
		// failure.
		Document doc = Engine.buildReport(oof, key, folder(config, key), config, "kim");

		assertEquals(0, doc.getPageCount());
		// The failure shows in the engine's shared properties under the key plus "_error" and in
		// the count file as "error":true.
		assertEquals("true", Engine.prop.getProperty(key + "_error"));
		String count = new String(Files.readAllBytes(new File(folder(config, key) + "count").toPath()), StandardCharsets.UTF_8);
		assertTrue(count, count.contains("\"error\":true"));
		assertEquals("({'uid':'report0002','status':false,'event':30}){clipreport_separator}",
				PageFile.findPageFile(config, key, "0", "96", "kim"));
	}
}
