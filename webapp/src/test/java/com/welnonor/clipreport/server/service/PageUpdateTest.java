/*
 * Posts page requests to ClipServlet on the process-wide FakeWeb and checks that a built report's
 * first page takes edits, a drill, a memo and downloads. It also checks that, for a report held in
 * memory, one drill opens a section and the same drill closes it again. The first test chains its
 * requests on one report, so each assertion sees the text left by the edits before it. The second
 * test builds a form with a drill-down sub-section, loads its document and first page into the
 * engine's memory store, and removes that copy in finally.
 */
package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.LabelControl;
import com.welnonor.clipreport.generator.SubSection;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.InflaterInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A viewer changes a built report's page (UpDatePage, EditableUpdate, EditableDocUpdate, DrilingUpdate),
 * keeps a memo with it (MemoUpdate) and takes the built document home (DocDownload).
 */
public class PageUpdateTest {
	/**
	 * Gives each test new files for its form and data, which are deleted after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String base64(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Parses the whole body as JSON and takes its resValue object.
	 */
	private static JSONObject resValue(FakeWeb.Exchange x) throws Exception {
		return (JSONObject) ((JSONObject) new JSONParser().parse(x.text())).get("resValue");
	}

	/** The page the answer's viewData holds, without its markup: the SVG places the characters one by one. */
	private static String viewText(JSONObject value) {
		// Removing tags and whitespace joins characters that the SVG places in separate elements,
		// so "first" followed by the row text "item2" reads "firstitem2".
		return new String(Base64.getDecoder().decode((String) value.get("viewData")), StandardCharsets.UTF_8).replaceAll("<[^>]*>|\\s", "");
	}

	@Test
	public void aViewerEditsAPageKeepsAMemoAndDownloadsTheDocument() throws Exception {
		FakeWeb web = FakeWeb.started();
		// Every request below names the report by this key.
		String key = ReportLifecycleTest.newReport(web, new ClipServlet(), ReportLifecycleTest.oof(tmp));
		ReportLifecycleTest.built(web, new ClipServlet(), key);
		// Left without its closing brace: each request appends its own fields and the "}".
		String page = "{\"reportkey\":\"" + key + "\",\"pageNum\":0,\"exportType\":0";

		// UpDatePage takes uid and pageNumber as separate parameters, and the new values as JSON
		// in data with each value in base64. Here control 0 is set to "first".
		String updated = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "UpDatePage", "uid", key, "pageNumber", "0", "Accessibility", "false",
				"data", "{\"necessaryPage\":false,\"data\":[{\"controlIndex\":\"0\",\"value\":\"" + base64("first") + "\"}]}").text();
		// The answer is a status object in single-quoted form, then the separator, then the page
		// markup starting with "<".
		assertTrue(updated, updated.startsWith("({'uid':'" + key + "','status':true}){clipreport_separator}<"));
		assertTrue(updated, updated.replaceAll("<[^>]*>|\\s", "").contains("firstitem2"));

		// Here the base64 value is URL-encoded as well, because base64 may contain '+', '/' and
		// '='. The EditableDocUpdate request below sends it unencoded.
		JSONObject edited = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EditableUpdate", "ClipData",
				page + ",\"controlIndex\":\"0\",\"controlValue\":\"" + URLEncoder.encode(base64("second"), "UTF-8") + "\"}"));
		assertEquals(edited.toJSONString(), true, edited.get("status"));
		assertTrue(viewText(edited).contains("seconditem2"));

		JSONObject doc = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EditableDocUpdate", "ClipData",
				page + ",\"controlIndex\":\"1\",\"controlValue\":\"" + base64("third") + "\"}"));
		assertEquals(doc.toJSONString(), true, doc.get("status"));
		// For EditableDocUpdate, viewData decodes to a JSON description of the changed control,
		// not to a page; controlIndex parses as the Long 1L.
		JSONObject change = (JSONObject) new JSONParser().parse(new String(Base64.getDecoder().decode((String) doc.get("viewData")), StandardCharsets.UTF_8));
		assertEquals(1L, change.get("controlIndex"));
		assertTrue(change.toJSONString(), change.get("data").toString().contains("third"));

		// a drill of a name the page has no sub-section for shows the page as it now stands
		JSONObject drilled = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "DrilingUpdate", "ClipData", page + ",\"drilingName\":\"none\"}"));
		assertEquals(drilled.toJSONString(), true, drilled.get("status"));
		// "secondthirditem3" shows that both earlier edits are kept on the page.
		assertTrue(viewText(drilled).contains("secondthirditem3"));

		// The memo is a JSON array, base64-encoded inside ClipData.
		JSONObject memo = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "MemoUpdate", "ClipData",
				"{\"reportkey\":\"" + key + "\",\"value\":\"" + base64("[{\"text\":\"a memo\"}]") + "\"}"));
		assertEquals(memo.toJSONString(), true, memo.get("status"));

		String document = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "DocDownload", "ClipData", "{\"reportkey\":\"" + key + "\",\"docType\":\"document\"}").text();
		assertTrue(document, document.contains("a memo"));
		// the pages one after another, each compressed on its own: the first holds the edits
		byte[] pages = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "DocDownload", "ClipData", "{\"reportkey\":\"" + key + "\",\"docType\":\"page\"}").body.toByteArray();
		// InflaterInputStream stops at the end of the first compressed stream, so this text is
		// page 0 alone.
		String first = new String(new InflaterInputStream(new ByteArrayInputStream(pages)).readAllBytes(), StandardCharsets.UTF_8);
		// Page 0 holds "third" because the EditableDocUpdate request changed it.
		assertTrue(first, first.contains("third"));
	}

	@Test
	public void aDrilledSectionOfAReportHeldInMemoryClosesAgainOnTheNextEdit() throws Exception {
		FakeWeb web = FakeWeb.started();
		CreateReport report = TestReports.listReport("name");
		// A sub-section named "more", marked for drilling and holding the label text "moreinfo",
		// added among the detail sub-sections.
		SubSection more = new SubSection();
		more.getSubSection().setName("more");
		more.getSubSection().setDrilling(true);
		LabelControl label = more.createLabel("more");
		label.setPosition(0, 0, 600, 50);
		label.setText("moreinfo");
		report.addSubSectionDetail(more);
		File form = tmp.newFile();
		report.saveReport(form.getPath());
		String key = ReportLifecycleTest.newReport(web, new ClipServlet(), TestReports.oof(form, TestReports.write(tmp.newFile(), TestReports.rows(3, "item%d")), ""));
		ReportLifecycleTest.built(web, new ClipServlet(), key);

		// the report as it is held in memory while it is written out: its document and first page
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		// Joins the report folder and the key, the prefix that the report's files carry.
		String folder = config.getEngineBaseProperties().getReportFolderPath() + File.separator + key;
		DocumentTemplete memory = new DocumentTemplete();
		memory.setDoc(DocumentReaderToJSON.read(folder));
		DocumentFileReader reader = new DocumentFileReader(folder);
		// Only page 0 is read, so the copy in memory holds one page.
		memory.addPageList(reader.readPage(0, false));
		reader.close();
		// Registers the copy under the key that the following requests name.
		config.getBigDataManager().setMemoryDoc(key, memory);
		try {
			// The drill request must carry this name, which is read from the second sub-section of
			// page 0.
			String name = memory.getPageList(0).getSubSection(1).getDrillingName();
			// The drill flag is sent as the string "true", and the value is the drilling name.
			String drill = "{\"necessaryPage\":false,\"data\":[{\"driling\":\"true\",\"value\":\"" + name + "\"}]}";
			String opened = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "UpDatePage", "uid", key, "pageNumber", "0", "Accessibility", "false", "data", drill).text();
			assertTrue(opened, opened.replaceAll("<[^>]*>|\\s", "").contains("moreinfo"));
			// the same drill again closes the section
			String closed = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "UpDatePage", "uid", key, "pageNumber", "0", "Accessibility", "false", "data", drill).text();
			assertTrue(closed, closed.startsWith("({'uid':'" + key + "','status':true})"));
			assertFalse(closed, closed.replaceAll("<[^>]*>|\\s", "").contains("moreinfo"));
		} finally {
			// Runs whether or not the assertions pass, because every test in the process shares
			// the engine on FakeWeb's context.
			config.getBigDataManager().removeMemoryDoc(key);
		}
	}
}
