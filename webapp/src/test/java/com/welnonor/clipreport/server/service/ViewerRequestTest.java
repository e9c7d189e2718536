package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.LabelControl;
import com.welnonor.clipreport.generator.SubReportControl;
import com.welnonor.clipreport.generator.SubSection;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A viewer's requests to /Clip.jsp: a new report from an OOF (ClipType=newReport), its page count
 * (ClipType=pageCheck), a page (ClipData alone), a saved export (ClipType=saveExport, fileDownloadCheck,
 * saveExportDownload) and a print (PDFPrint, PDFPrintDownload), on the shipped settings without a licence key.
 */
public class ViewerRequestTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The list form of TestReports and an OOF naming it and 30 rows of data. */
	private String oof() throws Exception {
		File form = TestReports.listForm(tmp.newFile("list.crf"), "name");
		return TestReports.oof(form, TestReports.write(tmp.newFile("data.csv"), TestReports.rows(30, "item%d")), "");
	}

	private static FakeWeb.Exchange newReport(String oof) {
		FakeWeb.Exchange x = new FakeWeb.Exchange();
		x.parameters.put("ClipType", "newReport");
		x.parameters.put("ClipData", "{\"oof\":\"" + Base64.getEncoder().encodeToString(oof.getBytes(StandardCharsets.UTF_8)) + "\"}");
		return x;
	}

	private static JSONObject resValue(FakeWeb.Exchange x) throws Exception {
		return (JSONObject) ((JSONObject) new JSONParser().parse(x.text())).get("resValue");
	}

	/** Posts the OOF as a viewer on this machine does and waits until the page count says the report is done. */
	private String builtReport(FakeWeb web) throws Exception {
		JSONObject created = resValue(web.post(new ClipServlet(), newReport(oof())));
		assertEquals(created.toJSONString(), true, created.get("status"));
		String key = (String) created.get("reportkey");
		assertTrue(key, key.matches("[a-zA-Z0-9]+"));
		return builtReport(web, key);
	}

	/** Waits until the page count says the report of key is done. */
	private static String builtReport(FakeWeb web, String key) throws Exception {
		JSONObject count = null;
		for (int i = 0; i < 100 && (count == null || !Boolean.TRUE.equals(count.get("endReport"))); i++) {
			Thread.sleep(100);
			count = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "pageCheck", "ClipData", "{\"reportkey\":\"" + key + "\"}"));
		}
		assertEquals(count.toJSONString(), true, count.get("status"));
		assertTrue(count.toJSONString(), ((Number) count.get("count")).intValue() > 0);
		return key;
	}

	/** Starts the job (ClipType start), waits until fileDownloadCheck says its PDF is ready and downloads it: its text. */
	private static String downloadedPdfText(FakeWeb web, String start, String download, String data) throws Exception {
		assertEquals(true, resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", start, "ClipData", data)).get("status"));
		JSONObject ready = null;
		for (int i = 0; i < 100 && (ready == null || !Boolean.TRUE.equals(ready.get("status"))); i++) {
			Thread.sleep(100);
			ready = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "fileDownloadCheck", "ClipData", data));
		}
		assertEquals(true, ready.get("status"));
		FakeWeb.Exchange file = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", download, "ClipData", data);
		try (PDDocument doc = PDDocument.load(file.body.toByteArray())) {
			return new PDFTextStripper().getText(doc);
		}
	}

	@Test
	public void aViewerOnThisMachineGetsANewReportItsPageCountAndAPage() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = builtReport(web);
		// the report is built in the shipped report folder under its key
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		assertEquals(new File(web.webRoot, "WEB-INF/clipreport5/report").getCanonicalPath(),
				new File(config.getEngineBaseProperties().getReportFolderPath()).getCanonicalPath());

		FakeWeb.Exchange page = web.post(new ClipServlet(), "/Clip.jsp", "ClipData", "{\"reportkey\":\"" + key + "\",\"pageMethod\":0,\"compress\":false}");
		JSONObject pageValue = resValue(page);
		assertEquals(true, pageValue.get("status"));
		String view = new String(Base64.getDecoder().decode((String) pageValue.get("viewData")), StandardCharsets.UTF_8);
		assertTrue(view, view.contains("item1"));

		// the same page as the eForm viewer asks for it
		String eForm = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EFormPage", "uid", key, "option", "{\"pageNumber\":0,\"isData\":false,\"isAccessibility\":false}").text();
		assertTrue(eForm, eForm.startsWith("({'uid':'" + key + "',") && eForm.contains("'status':true"));
		// the page's SVG places the characters one by one
		assertTrue(eForm, eForm.replaceAll("<[^>]*>|\\s", "").contains("item1item2"));

		// a key that could leave the report folder is refused
		assertEquals(13L, resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipData", "{\"reportkey\":\"..\\/x\",\"compress\":false}")).get("event"));
	}

	@Test
	public void aBigDataReportReadsEachDataSetFromItsOwnRecords() throws Exception {
		// a list whose detail also holds a subreport of a second data set, built with its records in the report's database
		CreateReport report = new CreateReport();
		SubSection detail = new SubSection();
		report.addSubSectionDetail(detail);
		LabelControl label = detail.createLabel("name");
		label.setPosition(0, 0, 600, 50);
		label.setField(TestReports.csvDataSet(report, "name").getDataField(0));
		SubReportControl sub = detail.createReportControl(0, report, "sub");
		sub.setPosition(700, 0, 600, 100);
		TestReports.listDetail(sub.getReport(), TestReports.csvDataSet(sub.getReport(), "name").getDataField(0));
		File form = tmp.newFile("big.crf");
		report.saveReport(form.getPath());
		FakeWeb web = FakeWeb.started();
		String created = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "NewReport", "isBigData", "true", "oof",
				TestReports.oof(form, TestReports.write(tmp.newFile("data.csv"), TestReports.rows(3, "item%d")), "")).text();
		String key = builtReport(web, created.replaceAll(".*'uid':'([a-zA-Z0-9]+)'.*", "$1"));
		JSONObject page = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipData", "{\"reportkey\":\"" + key + "\",\"pageMethod\":0,\"compress\":false}"));
		String view = new String(Base64.getDecoder().decode((String) page.get("viewData")), StandardCharsets.UTF_8);
		assertTrue(view, view.contains("item2") && view.contains("item3"));
	}

	@Test
	public void aBigDataReportLeavesNoDatabaseFileBehind() throws Exception {
		FakeWeb web = FakeWeb.started();
		String created = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "NewReport", "isBigData", "true", "oof", oof()).text();
		String key = builtReport(web, created.replaceAll(".*'uid':'([a-zA-Z0-9]+)'.*", "$1"));
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		File folder = new File(config.getEngineBaseProperties().getReportFolderPath());
		// once built, the engine deletes the report's database, whatever suffix the driver gave its file
		String[] left = null;
		for (int i = 0; i < 50 && (left == null || left.length > 0); i++) {
			Thread.sleep(100);
			left = folder.list((dir, name) -> name.startsWith(key + "data.db"));
		}
		assertEquals(String.join(",", left), 0, left.length);
	}

	@Test
	public void aViewerSavesItsReportAsPdfAndDownloadsIt() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = builtReport(web);
		String pdf = "{\"reportkey\":\"" + key + "\",\"exportType\":3,\"startNum\":1,\"endNum\":1,\"fileName\":\"bGlzdA==\",\"option\":{\"userpw\":\"\",\"textToImage\":false,\"importOriginImage\":false,\"removeHyperlink\":false},\"isIE\":false,\"isEdge\":false}";
		assertTrue(downloadedPdfText(web, "saveExport", "saveExportDownload", pdf).contains("item1"));
	}

	@Test
	public void aViewerPrintsItsReportThroughAPdf() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = builtReport(web);
		String print = "{\"reportkey\":\"" + key + "\",\"isTextImage\":false,\"drawDashedLineDirectly\":true,\"startNum\":1,\"endNum\":1}";
		assertTrue(downloadedPdfText(web, "PDFPrint", "PDFPrintDownload", print).contains("item1"));
	}

	@Test
	public void aRequestWhoseClipDataIsNotJsonIsAnsweredWithAFailure() throws Exception {
		FakeWeb web = FakeWeb.started();
		for (String type : new String[] { "newReport", "pageCheck", "saveExport", "PDFPrint", "PageMaker", "MageDocumentPage", "ThumbnailPage", "TOCReport", "PageSizeInfo", "MemoUpdate", "MakeDocumentJSON", "fileDownloadCheck" })
			assertEquals(type, false, resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", type, "ClipData", "{reportkey")).get("status"));
		assertEquals(false, resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "PDFPrint")).get("status"));
		// the downloads send no file
		assertEquals(0, web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "PDFPrintDownload", "ClipData", "{reportkey").body.size());
		assertEquals(0, web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "saveExportDownload", "ClipData", "{reportkey").body.size());
		// a page image asked for without ClipData sends nothing
		assertEquals(0, web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "makeImagePage").body.size());
	}

	@Test
	public void aViewerOnAnotherMachineIsAnsweredWithTheLicenceError() throws Exception {
		FakeWeb web = FakeWeb.started();
		FakeWeb.Exchange x = newReport(oof());
		x.remoteAddr = "10.1.2.3";
		x.host = "10.1.2.1";
		JSONObject refused = resValue(web.post(new ClipServlet(), x));
		assertEquals(refused.toJSONString(), false, refused.get("status"));
		// the licence statuses: 1000 no License.properties, 1001 processors, 1002 address, 1003 expired
		long event = (Long) refused.get("event");
		assertTrue(refused.toJSONString(), event >= 1000 && event <= 1004);
		String key = (String) refused.get("reportkey");
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		if (config != null) assertFalse(new File(config.getEngineBaseProperties().getReportFolderPath(), key).exists());
	}
}
