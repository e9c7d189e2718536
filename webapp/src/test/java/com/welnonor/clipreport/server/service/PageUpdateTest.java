package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.ByteArrayInputStream;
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
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String base64(String text) {
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	private static JSONObject resValue(FakeWeb.Exchange x) throws Exception {
		return (JSONObject) ((JSONObject) new JSONParser().parse(x.text())).get("resValue");
	}

	/** The page the answer's viewData holds, without its markup: the SVG places the characters one by one. */
	private static String viewText(JSONObject value) {
		return new String(Base64.getDecoder().decode((String) value.get("viewData")), StandardCharsets.UTF_8).replaceAll("<[^>]*>|\\s", "");
	}

	@Test
	public void aViewerEditsAPageKeepsAMemoAndDownloadsTheDocument() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = ReportLifecycleTest.newReport(web, new ClipServlet(), ReportLifecycleTest.oof(tmp));
		ReportLifecycleTest.built(web, new ClipServlet(), key);
		String page = "{\"reportkey\":\"" + key + "\",\"pageNum\":0,\"exportType\":0";

		String updated = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "UpDatePage", "uid", key, "pageNumber", "0", "Accessibility", "false",
				"data", "{\"necessaryPage\":false,\"data\":[{\"controlIndex\":\"0\",\"value\":\"" + base64("first") + "\"}]}").text();
		assertTrue(updated, updated.startsWith("({'uid':'" + key + "','status':true}){clipreport_separator}<"));
		assertTrue(updated, updated.replaceAll("<[^>]*>|\\s", "").contains("firstitem2"));

		JSONObject edited = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EditableUpdate", "ClipData",
				page + ",\"controlIndex\":\"0\",\"controlValue\":\"" + URLEncoder.encode(base64("second"), "UTF-8") + "\"}"));
		assertEquals(edited.toJSONString(), true, edited.get("status"));
		assertTrue(viewText(edited).contains("seconditem2"));

		JSONObject doc = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EditableDocUpdate", "ClipData",
				page + ",\"controlIndex\":\"1\",\"controlValue\":\"" + base64("third") + "\"}"));
		assertEquals(doc.toJSONString(), true, doc.get("status"));
		JSONObject change = (JSONObject) new JSONParser().parse(new String(Base64.getDecoder().decode((String) doc.get("viewData")), StandardCharsets.UTF_8));
		assertEquals(1L, change.get("controlIndex"));
		assertTrue(change.toJSONString(), change.get("data").toString().contains("third"));

		// a drill of a name the page has no sub-section for shows the page as it now stands
		JSONObject drilled = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "DrilingUpdate", "ClipData", page + ",\"drilingName\":\"none\"}"));
		assertEquals(drilled.toJSONString(), true, drilled.get("status"));
		assertTrue(viewText(drilled).contains("secondthirditem3"));

		JSONObject memo = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "MemoUpdate", "ClipData",
				"{\"reportkey\":\"" + key + "\",\"value\":\"" + base64("[{\"text\":\"a memo\"}]") + "\"}"));
		assertEquals(memo.toJSONString(), true, memo.get("status"));

		String document = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "DocDownload", "ClipData", "{\"reportkey\":\"" + key + "\",\"docType\":\"document\"}").text();
		assertTrue(document, document.contains("a memo"));
		// the pages one after another, each compressed on its own: the first holds the edits
		byte[] pages = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "DocDownload", "ClipData", "{\"reportkey\":\"" + key + "\",\"docType\":\"page\"}").body.toByteArray();
		String first = new String(new InflaterInputStream(new ByteArrayInputStream(pages)).readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(first, first.contains("third"));
	}
}
