/*
 * Drives the eForm services against one report, built once before the tests through a fake web
 * container. Requests arrive either as ClipServlet posts to /Clip.jsp or as direct calls to the
 * static eForm API, and all of them are given the settings file under WEB-INF/clipreport5. The
 * report key and settings path are static and shared, and several tests store inputs into the same
 * report, so each test writes a value before reading it back. Viewer answers are JSON whose
 * viewData field holds Base64 text, which viewData() unwraps. One test marks the report unfinished
 * in Engine.prop and restores that in finally.
 */
package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.oof.OOFDocument;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.clipreport.server.service.eform.ClipEFormData;
import com.welnonor.clipreport.server.service.eform.ClipEFormUpdate;
import com.welnonor.clipreport.server.service.eform.EFormOOFData;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The eForm side of a report built through /Clip.jsp: the eForm viewer's requests (EFormServerData,
 * EFormUpdateDocument, EFormThumbnailPage) and the eForm API a web application calls
 * (ClipEFormUpdate, ClipEFormData, EFormOOFData, ClipEFormExport).
 */
public class EFormServiceTest {
	/**
	 * Set once in buildReport and reused by every test in the class.
	 */
	static FakeWeb web;
	static String key, propertyPath;

	@BeforeClass
	public static void buildReport() throws Exception {
		web = FakeWeb.started();
		key = SaveExportTest.builtReport(web);
		// The settings file path that every direct API call takes as its last argument.
		propertyPath = web.webRoot.getPath() + "/WEB-INF/clipreport5/clipreport5.properties";
	}

	static HttpServletRequest request() {
		// A new request with no parameters, on the fake container started in buildReport.
		return web.request(new FakeWeb.Exchange());
	}

	/** The stored input of an eForm text field named name on the report main, holding value. */
	static String input(String value) {
		// The map key "name_main" joins the field id and the report name. The value is inserted
		// without JSON escaping, so it must contain no quote or backslash.
		return "{\"name_main\":{\"id\":\"name\",\"rName\":\"main\",\"type\":\"input\",\"value\":\"" + value + "\"}}";
	}

	static String base64(String s) {
		return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

	static String viewData(String answer) throws Exception {
		// Parses the answer as JSON and decodes its Base64 viewData field as UTF-8 text; a missing
		// viewData field fails the test.
		JSONObject res = (JSONObject) new JSONParser().parse(answer);
		return new String(Base64.getDecoder().decode((String) res.get("viewData")), StandardCharsets.UTF_8);
	}

	@Test
	public void theEFormViewerGetsPagesAndThumbnailsAndStoresItsInputs() throws Exception {
		// pageCheck answers with the page count and whether the report has finished building.
		String check = viewData(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EFormServerData", "ClipData", "{\"uid\":\"" + key + "\",\"type\":\"pageCheck\"}").text());
		assertEquals("({'uid':'" + key + "','is_s':true,'count':" + SaveExportTest.pages + ",'endReport':true,'status':true})", check);
		String page = viewData(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EFormServerData", "ClipData",
				"{\"uid\":\"" + key + "\",\"type\":\"pageView\",\"options\":{\"pageNumber\":0,\"isData\":false,\"isAccessibility\":false}}").text());
		assertTrue(page, page.startsWith("({'uid':'" + key + "','pageWidth':2100,'pageHeight':2970,'status':true}){clipreport_separator}"));
		// Removing tags and whitespace lets the item's text match even when markup splits it.
		assertTrue(page, page.replaceAll("<[^>]*>|\\s", "").contains(TestReports.item(1)));
		// the page's thumbnail the engine kept (the OOF asks for thumbnails)
		JSONObject thumb = (JSONObject) ((JSONObject) new JSONParser().parse(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EFormThumbnailPage",
				"ClipData", "{\"uid\":\"" + key + "\",\"pageNum\":0}").text())).get("resValue");
		assertEquals(thumb.toJSONString(), true, thumb.get("status"));
		assertTrue(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(Base64.getDecoder().decode((String) thumb.get("viewData")))).getWidth() > 0);

		String update = viewData(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EFormServerData", "ClipData",
				"{\"uid\":\"" + key + "\",\"type\":\"update\",\"data\":\"" + base64("{\"data\":" + input("Kim Lee") + "}") + "\"}").text());
		assertEquals("({'uid':'" + key + "','status':true,'event':300})", update);
		// Reading back regroups the stored input by field id into a data array holding the value.
		assertEquals("{\"name\":{\"data\":[\"Kim Lee\"]}}", ClipEFormData.getEFormData(request(), key, propertyPath));
		// EFormUpdateDocument takes uid and Base64 data as plain parameters, without a ClipData
		// wrapper, and its answer is not wrapped in viewData.
		assertEquals("({'uid':'" + key + "','status':true,'event':300})",
				web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EFormUpdateDocument", "uid", key, "data", base64(input("Park"))).text());
		assertEquals("{\"name\":{\"data\":[\"Park\"]}}", ClipEFormData.getEFormData(request(), key, propertyPath));
		// a key that could leave the report folder
		assertTrue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EFormUpdateDocument", "uid", "../x", "data", base64(input("x"))).text().contains("13"));
	}

	@Test
	public void theEFormApiStoresReadsAndExportsTheInputsOfAReport() throws Exception {
		HttpServletRequest r = request();
		// The third argument says whether the second argument is Base64: it is true here and at
		// the first error case, and false for plain JSON. A return value of 0 means the inputs
		// were stored.
		assertEquals(0, ClipEFormUpdate.update(r, base64("{\"uid\":\"" + key + "\",\"data\":" + input("Lee") + "}"), true, propertyPath));
		assertEquals("{\"name\":{\"data\":[\"Lee\"]}}", ClipEFormData.getEFormData(r, key, propertyPath));
		// Returns the stored inputs under their original field keys, together with the uid.
		JSONObject saved = (JSONObject) new JSONParser().parse(ClipEFormData.getEFormSaveDataInculdeKey(r, key, propertyPath));
		assertEquals(key, saved.get("uid"));
		assertEquals("Lee", ((JSONObject) ((JSONObject) saved.get("data")).get("name_main")).get("value"));
		assertEquals("[" + SaveExportTest.pages + "]", java.util.Arrays.toString(ClipEFormData.getEFormPageCount(r, key, propertyPath)));
		// the errors: no Base64, no such report
		assertEquals(1, ClipEFormUpdate.update(r, "not base64 {", true, propertyPath));
		// Plain JSON is read because the flag is false; the uid ".." gives error 2.
		assertEquals(2, ClipEFormUpdate.update(r, "{\"uid\":\"..\",\"data\":{}}", false, propertyPath));

		// an eForm made with its OOF kept gives the OOF back
		java.io.File folder = java.nio.file.Files.createTempDirectory("sales").toFile();
		String made = ReportUtil.createEFormByOOFSave(r, OOFReader.open(TestReports.oof(TestReports.form(folder), TestReports.data(folder), "")),
				"false", "false", "127.0.0.1", propertyPath);
		java.util.regex.Matcher uid = java.util.regex.Pattern.compile("'uid':'(\\w+)'").matcher(made);
		assertTrue(made, made.contains("'status':true") && uid.find());
		OOFDocument oof = null;
		// The saved OOF may not be findable right away, so the lookup is polled every 100 ms, up
		// to 100 times (about ten seconds).
		for (int i = 0; i < 100 && oof == null; i++) {
			Thread.sleep(100);
			oof = EFormOOFData.getFindKey(r, uid.group(1), propertyPath);
		}
		assertTrue(String.valueOf(oof), oof.toJSON().toJSONString().contains("sales.crf"));
		// A path-step key finds no OOF and gives null.
		assertNull(EFormOOFData.getFindKey(r, "..", propertyPath));

		// the report with the inputs a user sent, as a PDF
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		// Exports the built report as a PDF holding the inputs sent in the call, with every page
		// of the report.
		ExportInfo info = ClipEFormExport.createExportForPDF(r, base64("{\"uid\":\"" + key + "\",\"data\":" + input("Choi") + "}"), true, pdf, new PDFOption(), propertyPath);
		assertEquals(0, info.getErrorCode());
		assertTrue(ExportApiTest.pdfOfPages(pdf.toByteArray(), SaveExportTest.pages));
		// Unreadable data ("{" with the flag false) gives error 5.
		assertEquals(5, ClipEFormExport.createExportForPDF(r, "{", false, new ByteArrayOutputStream(), new PDFOption(), propertyPath).getErrorCode());
	}

	@Test
	public void aFailedUpdateLeavesNoLockAndAMissingReportsSaveDataIsStillJSON() throws Exception {
		HttpServletRequest r = request();
		// "data" that is no object fails inside the update; the report's lock must not stay behind
		assertEquals(4, ClipEFormUpdate.update(r, "{\"uid\":\"" + key + "\",\"data\":\"Lee\"}", false, propertyPath));
		// Walks every file under the report folder; any name ending in documentLock would be a
		// lock left behind.
		try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(new java.io.File(web.webRoot, "WEB-INF/clipreport5/report").toPath())) {
			assertEquals(0, files.filter(f -> f.getFileName().toString().endsWith("documentLock")).count());
		}
		// An unknown key still gives valid JSON, carrying the uid and no data field.
		JSONObject none = (JSONObject) new JSONParser().parse(ClipEFormData.getEFormSaveDataInculdeKey(r, "nokey1234", propertyPath));
		assertEquals("nokey1234", none.get("uid"));
		assertNull(none.get("data"));
	}

	/**
	 * The timeout fails the test instead of letting it wait without end for a report that never
	 * finishes.
	 */
	@Test(timeout = 20000)
	public void aPageOfAnUnfinishedReportWithoutItsDocumentCopyIsAnsweredAsFailed() throws Exception {
		// the report counts as still being built, but no copy of its document is kept in memory
		com.welnonor.clipreport.engine.Engine.prop.setProperty(key + "_endReport", "false");
		try {
			String page = viewData(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EFormServerData", "ClipData",
					"{\"uid\":\"" + key + "\",\"type\":\"pageView\",\"options\":{\"pageNumber\":0,\"isData\":false,\"isAccessibility\":false}}").text());
			assertEquals("({'uid':'" + key + "','status':false,'event':30}){clipreport_separator}", page);
		} finally {
			// Removing the flag in finally lets later tests see the report as finished again, even
			// when the assertion fails.
			com.welnonor.clipreport.engine.Engine.prop.remove(key + "_endReport");
		}
	}
}
