/*
 * Builds one sales report once for the whole class, then checks each save and download request of
 * /Clip.jsp by the bytes that come back: magic numbers, zip entries, Apache POI workbooks, PDFBox
 * text, ImageIO width and braille text. The report's key and page count sit in static fields that
 * every test reads, so tests must leave that report in place. Asynchronous saves follow a fixed
 * order of start, poll with 100 ms sleeps up to a bounded count, then download. One test puts an
 * in-memory document under the shared key and removes it in a finally block so later tests see the
 * file-based report again.
 */
package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.server.service.export.PDFReport;
import com.welnonor.clipreport.server.service.export.save.SaveExportToTest;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A viewer's save requests on the sales report (TestReports) built through /Clip.jsp: the saved
 * export of each file type (saveExport, fileDownloadCheck, saveExportDownload), the older save
 * requests (SAVEReportToFile, SAVEReportToFileCheck, SAVEReportToFileDownload, SAVEReport) and the
 * one-step downloads (PDFReport, EXCELReport, HTMLReport, HWPReport, SVGExport, ImageBase64Export).
 */
public class SaveExportTest {
	/**
	 * Set once by buildReport before any test runs and shared by all of them.
	 */
	static FakeWeb web;
	static String key;
	/** the page count of the report builtReport built last */
	static int pages;

	/**
	 * Runs once for the class, so every test works on the same built report.
	 */
	@BeforeClass
	public static void buildReport() throws Exception {
		web = FakeWeb.started();
		key = builtReport(web);
	}

	/**
	 * The new-style answers are a JSON object whose "resValue" member is itself an object; any
	 * other shape fails with a cast or parse exception.
	 */
	static JSONObject resValue(FakeWeb.Exchange x) throws Exception {
		return (JSONObject) ((JSONObject) new JSONParser().parse(x.text())).get("resValue");
	}

	/** Posts the sales report's OOF as a viewer on this machine does and waits until it is built; its key. */
	static String builtReport(FakeWeb web) throws Exception {
		File folder = Files.createTempDirectory("sales").toFile();
		// The option list asks the build for a text file and thumbnails alongside the report.
		String oof = TestReports.oof(brailleForm(folder), TestReports.data(folder),
				"<option-list><option name='saveTxtFile'>true</option><option name='thumbnail'>true</option></option-list>");
		// The OOF travels as Base64 of its UTF-8 bytes inside the ClipData JSON; the Base64
		// alphabet has no quote or backslash, so the JSON string needs no escaping.
		JSONObject created = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "newReport",
				"ClipData", "{\"oof\":\"" + Base64.getEncoder().encodeToString(oof.getBytes(StandardCharsets.UTF_8)) + "\"}"));
		assertEquals(created.toJSONString(), true, created.get("status"));
		String key = (String) created.get("reportkey");
		JSONObject count = null;
		// Polls at most 200 times at 100 ms (about 20 s) until pageCheck reports endReport as
		// Boolean.TRUE; if it never does, count holds the last answer and the checks below fail on
		// it.
		for (int i = 0; i < 200 && (count == null || !Boolean.TRUE.equals(count.get("endReport"))); i++) {
			Thread.sleep(100);
			count = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "pageCheck", "ClipData", "{\"reportkey\":\"" + key + "\"}"));
		}
		// More than one page is required because later tests ask for page ranges 1 to 2.
		pages = ((Number) count.get("count")).intValue();
		assertTrue(count.toJSONString(), pages > 1);
		return key;
	}

	/** The sales form with its title and item labels marked for braille output (as ExportBrailleTest marks them). */
	static File brailleForm(File folder) throws Exception {
		File form = TestReports.form(folder);
		CreateReport report = new CreateReport(form.getPath());
		// Braille type 1 is set on the title label of the page header and the name label of the
		// body, then the form is saved over itself.
		report.findSubSection("페이지 머리글", 0).getFindLabel(0, "title").getLabel().setBrailleType(1);
		report.findSubSection("본문", 0).getFindLabel(0, "name").getLabel().setBrailleType(1);
		report.saveReport(form.getPath());
		return form;
	}

	/**
	 * A braille file of the first pages of the report: its text (UTF-16LE, as the braille tags
	 * carry it) holds the title once a page and the items from the first in row order, all of
	 * them when every page is in it.
	 */
	static boolean braille(byte[] f, int pageCount) {
		// Each "item" number found must be the next in row order: item1, then item2, and so on; a
		// gap or reordering returns false at once.
		String text = new String(f, StandardCharsets.UTF_16LE);
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("item\\d+").matcher(text);
		int row = 0;
		while (m.find()) if (!m.group().equals(TestReports.item(++row))) return false;
		// Splitting with limit -1 keeps trailing empty parts, so parts minus one is the number of
		// titles, e.g. "T a T b" splits into 3 parts, giving 2 pages; a full export must also
		// reach the last row.
		return text.split(TestReports.TITLE, -1).length - 1 == pageCount && row > 0 && (pageCount < pages || row == TestReports.ROWS);
	}

	/** Every option the save writers read, as the viewer's export dialogs send them. */
	static final String OPTION = "{\"exportMethod\":1,\"mergeCell\":true,\"mergeEmptyCell\":false,\"splitCellAtPageSize\":false,"
			+ "\"rightToLeft\":false,\"widthRate\":100,\"heightRate\":100,\"coordinateErrorLimit\":10,\"processGerenalFormat\":1,"
			+ "\"printingMagnification\":100,\"splitTextLine\":false,\"processEqualAlign\":1,\"processAsUnicode\":true,"
			+ "\"defaultCharSpace\":0,\"tableWrapperBottomGap\":0,\"lineSpaceRate\":100,\"mergeTable\":false,\"ignoreLineSpace\":false,"
			+ "\"removeHyperlink\":false,\"splitTextByLine\":false,\"defaultCharGap\":0,\"putCheckboxIntoCell\":false,"
			+ "\"isSplite\":false,\"dpiValue\":96,\"rotate90\":false,\"dpiX\":72,\"dpiY\":72,\"quality\":100,\"blackWhite\":false,"
			+ "\"outputPageSectionMethod\":1,\"fixSize\":false,\"allowOverlay\":false,\"setPageBottomMarginToZero\":false,"
			+ "\"outputLikeWord\":false,\"tableSplitMethod\":1,\"charRatio\":100,\"userpw\":\"\",\"textToImage\":false,"
			+ "\"importOriginImage\":false}";

	static boolean startsWith(byte[] file, int... magic) {
		// Each byte is made unsigned with & 0xff before comparing it to the int in magic; a file
		// shorter than magic returns false.
		for (int i = 0; i < magic.length; i++) if (file.length <= i || (file[i] & 0xff) != magic[i]) return false;
		return true;
	}

	static boolean ole2(byte[] f) {
		return startsWith(f, 0xD0, 0xCF, 0x11, 0xE0);
	}

	static boolean zipWith(byte[] f, String part) {
		try {
			// Any failure to unzip counts as a wrong file rather than a test error.
			return SaveExportToTest.unzip(f).containsKey(part);
		} catch (Exception e) {
			return false;
		}
	}

	/** An RTF file whose text (written as RTF unicode escapes) holds the first item. */
	static boolean rtf(byte[] f) {
		String s = new String(f, StandardCharsets.ISO_8859_1);
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\\\u(\\d+)").matcher(s.replace("\\uc0", ""));
		StringBuffer plain = new StringBuffer();
		while (m.find()) m.appendReplacement(plain, String.valueOf((char) Integer.parseInt(m.group(1))));
		m.appendTail(plain);
		return s.startsWith("{\\rtf") && plain.toString().contains(TestReports.item(1));
	}

	static boolean workbook(byte[] f, boolean xlsx) {
		// The flag picks XSSF for xlsx or HSSF for xls; only the first sheet is searched, and a
		// file of the other format throws and returns false.
		try (Workbook book = xlsx ? new XSSFWorkbook(new ByteArrayInputStream(f)) : new HSSFWorkbook(new ByteArrayInputStream(f))) {
			StringBuilder all = new StringBuilder();
			book.getSheetAt(0).forEach(row -> row.forEach(cell -> all.append(cell.toString()).append(' ')));
			return all.toString().contains(TestReports.item(1));
		} catch (Exception e) {
			return false;
		}
	}

	static boolean image(byte[] f) {
		try {
			// ImageIO.read returns null for bytes it cannot read, and the resulting exception is
			// caught as false; otherwise the width must be exactly 595 pixels.
			return ImageIO.read(new ByteArrayInputStream(f)).getWidth() == 595;
		} catch (Exception e) {
			return false;
		}
	}

	static boolean pdf(byte[] f) {
		try (PDDocument doc = PDDocument.load(f)) {
			return new PDFTextStripper().getText(doc).contains(TestReports.item(1));
		} catch (Exception e) {
			return false;
		}
	}

	/** saveExport, waits for fileDownloadCheck, then saveExportDownload: the downloaded file. */
	private static byte[] savedExport(int exportType) throws Exception {
		// The same ClipData, with page 1 only, is posted to start the save, to poll and to
		// download.
		String data = "{\"reportkey\":\"" + key + "\",\"exportType\":" + exportType + ",\"startNum\":1,\"endNum\":1,"
				+ "\"fileName\":\"c2FsZXM=\",\"option\":" + OPTION + ",\"isIE\":false,\"isEdge\":false}";
		assertEquals(true, resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "saveExport", "ClipData", data)).get("status"));
		JSONObject ready = null;
		// Polls at most 300 times at 100 ms, about 30 s, until fileDownloadCheck reports status
		// Boolean.TRUE.
		for (int i = 0; i < 300 && (ready == null || !Boolean.TRUE.equals(ready.get("status"))); i++) {
			Thread.sleep(100);
			ready = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "fileDownloadCheck", "ClipData", data));
		}
		assertEquals(true, ready.get("status"));
		return web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "saveExportDownload", "ClipData", data).body.toByteArray();
	}

	@Test
	public void eachSavedExportTypeDownloadsAsAFileOfItsKind() throws Exception {
		// Each row pairs an exportType code with the check its downloaded bytes must pass; with
		// page 1 only, the braille check expects one title.
		Object[][] types = {
				{ 1, (Predicate<byte[]>) f -> workbook(f, false) },
				{ 2, (Predicate<byte[]>) f -> workbook(f, true) },
				{ 4, (Predicate<byte[]>) SaveExportTest::ole2 },
				{ 5, (Predicate<byte[]>) SaveExportTest::rtf },
				{ 6, (Predicate<byte[]>) f -> zipWith(f, "word/document.xml") },
				{ 7, (Predicate<byte[]>) SaveExportTest::ole2 },
				{ 8, (Predicate<byte[]>) f -> new String(f, StandardCharsets.UTF_8).contains("<html") },
				{ 9, (Predicate<byte[]>) f -> workbook(f, true) },
				{ 10, (Predicate<byte[]>) f -> startsWith(f, 0xFF, 0xD8) && image(f) },
				{ 11, (Predicate<byte[]>) f -> new String(f, StandardCharsets.UTF_8).contains(TestReports.item(1)) },
				{ 12, (Predicate<byte[]>) f -> startsWith(f, 'I', 'I', '*') || startsWith(f, 'M', 'M', 0, '*') },
				{ 13, (Predicate<byte[]>) f -> startsWith(f, 'I', 'I', '*') || startsWith(f, 'M', 'M', 0, '*') },
				{ 14, (Predicate<byte[]>) f -> workbook(f, false) },
				{ 15, (Predicate<byte[]>) f -> zipWith(f, "ppt/slides/slide1.xml") },
				{ 16, (Predicate<byte[]>) f -> braille(f, 1) },
				{ 17, (Predicate<byte[]>) f -> zipWith(f, "ppt/slides/slide1.xml") },
		};
		// Failures are gathered rather than asserted one by one, so a single run lists every
		// failing type with its size and first 16 bytes, read as ISO-8859-1 so each byte shows as
		// one character.
		StringBuilder failed = new StringBuilder();
		for (Object[] type : types) {
			byte[] file = savedExport((Integer) type[0]);
			@SuppressWarnings("unchecked")
			Predicate<byte[]> ok = (Predicate<byte[]>) type[1];
			if (!ok.test(file)) failed.append(type[0]).append(" (").append(file.length).append(" bytes: ")
					.append(new String(file, 0, Math.min(file.length, 16), StandardCharsets.ISO_8859_1)).append(") ");
		}
		// An empty string means every type passed.
		assertEquals("", failed.toString());
	}

	/** Saves the report through the older requests as option asks: written (SAVEReportToFile), waited for, then sent. */
	private static byte[] savedToFile(String option) throws Exception {
		// The older requests answer in the "({'status':...})" text form, so readiness is an exact
		// string match, polled at most 300 times.
		assertEquals("({'status':true})", web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "SAVEReportToFile", "uid", key, "optionValue", option).text());
		String ready = null;
		for (int i = 0; i < 300 && !"({'status':true})".equals(ready); i++) {
			Thread.sleep(100);
			ready = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "SAVEReportToFileCheck", "uid", key).text();
		}
		assertEquals("({'status':true})", ready);
		return web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "SAVEReportToFileDownload", "uid", key, "optionValue", option).body.toByteArray();
	}

	@Test
	public void theOlderSaveRequestsWriteTheFileAndSendIt() throws Exception {
		// The same exportType number names a different format here than in saveExport: 2 is
		// checked as a PDF here but as an xlsx workbook there.
		String option = "{\"exportType\":2,\"startNum\":1,\"endNum\":1,\"name\":\"c2FsZXM=\",\"option\":" + OPTION + "}";
		assertTrue(pdf(savedToFile(option)));

		// the one-step save: xlsx (10) written and sent in the same request
		String xlsx = "{\"exportType\":10,\"startNum\":1,\"endNum\":1,\"name\":\"c2FsZXM=\",\"option\":" + OPTION + "}";
		assertTrue(workbook(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "SAVEReport", "uid", key, "optionValue", xlsx).body.toByteArray(), true));
		// a key that could leave the report folder is refused before anything is written
		assertEquals("({'status':false})", web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "SAVEReportToFile", "uid", "..", "optionValue", option).text());
		assertEquals("({'status':false})", web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "SAVEReportToFileCheck", "uid", "../x").text());
	}

	@Test
	public void aSplitSaveIsAZipOfPartsNamedAfterTheFile() throws Exception {
		// a PDF in parts of one page, sent in the same request
		String pdfs = "{\"exportType\":2,\"startNum\":1,\"endNum\":2,\"name\":\"c2FsZXM=\",\"option\":"
				+ OPTION.replace("\"isSplite\":false", "\"isSplite\":true,\"spliteValue\":1") + "}";
		// isSplite with spliteValue 1 over pages 1 to 2 yields two one-page parts, zipped as
		// sales1.pdf and sales2.pdf.
		Map<String, byte[]> parts = SaveExportToTest.unzip(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "SAVEReport", "uid", key, "optionValue", pdfs).body.toByteArray());
		assertEquals(new HashSet<>(Arrays.asList("sales1.pdf", "sales2.pdf")), parts.keySet());
		assertTrue(pdf(parts.get("sales1.pdf")));

		// an HWP in parts of one page, written first and sent on the download request
		String hwps = "{\"exportType\":3,\"startNum\":1,\"endNum\":2,\"name\":\"c2FsZXM=\",\"option\":" + OPTION.replace("{", "{\"splitPage\":1,") + "}";
		parts = SaveExportToTest.unzip(savedToFile(hwps));
		assertEquals(new HashSet<>(Arrays.asList("sales1.hwp", "sales2.hwp")), parts.keySet());
		assertTrue(ole2(parts.get("sales2.hwp")));
	}

	@Test
	public void theOneStepDownloadsSendTheFileOfTheirKind() throws Exception {
		// This local pages shadows the static page count within this test.
		String pages = "{\"startNum\":1,\"endNum\":1}";
		assertTrue(pdf(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "PDFReport", "uid", key, "print", "print", "optionValue", pages).body.toByteArray()));
		assertTrue(workbook(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EXCELReport", "uid", key, "fileName", "sales.xls", "optionValue", pages).body.toByteArray(), false));
		// the HTML goes to the response only: no report.html is left in the working folder
		File left = new File("report.html");
		// Deleting first keeps a file left by an earlier run from failing the exists check below.
		left.delete();
		String html = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "HTMLReport", "uid", key, "fileName", "sales.html").text();
		// Without a page range the HTML must hold the last row, so every page is in it.
		assertTrue(html, html.contains("<html") && html.contains(TestReports.item(TestReports.ROWS)));
		assertFalse(left.exists());
		assertTrue(ole2(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "HWPReport", "uid", key, "fileName", "sales.hwp", "optionValue", pages).body.toByteArray()));

		String svg = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "SVGExport", "uid", key, "startPageNum", "1", "endPageNum", "2").text();
		// Counting "<svg" occurrences with limit -1 gives one per page: 2 for pages 1 to 2.
		assertEquals(svg, 2, svg.split("<svg", -1).length - 1);
		// Tags and whitespace are stripped and the title compared without spaces, so text split
		// across SVG elements still matches.
		assertTrue(svg, svg.replaceAll("<[^>]*>|\\s", "").contains(TestReports.TITLE.replace(" ", "")));
		// pages 1 and 2 as Base64 JPEGs, one a line, at the asked resolution
		String[] images = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "ImageBase64Export", "uid", key, "partOfPage", "1,2", "dpi", "72").text().split("\\R");
		assertEquals(2, images.length);
		for (String image : images) assertTrue(image(Base64.getDecoder().decode(image)));
		// a key naming another folder is refused
		assertEquals(400, web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EXCELReport", "uid", "../" + key, "optionValue", pages).status);
	}

	@Test
	public void aReportHeldInMemoryPrintsForAnotherUserWhileUserIdsAreNotChecked() throws Exception {
		// the report as it is held in memory while it is written out: its document, and pages to be read from the files
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		DocumentTemplete memory = new DocumentTemplete();
		// The document is read from the report folder file named by the key, then one null page
		// entry is added for each page.
		memory.setDoc(DocumentReaderToJSON.read(config.getEngineBaseProperties().getReportFolderPath() + File.separator + key));
		for (int i = 0; i < pages; i++) memory.addPageList(null);
		// Registered under the shared key, so the finally below must remove it for the other
		// tests.
		config.getBigDataManager().setMemoryDoc(key, memory);
		try {
			FakeWeb.Exchange x = new FakeWeb.Exchange();
			x.parameters.put("uid", key);
			x.parameters.put("print", "print");
			x.parameters.put("optionValue", "{\"startNum\":1,\"endNum\":1}");
			// PDFReport is called directly with a user id other than the creator's, and the PDF is
			// still produced.
			new PDFReport().doPost(web.request(x), web.response(x), "lee");
			assertTrue(pdf(x.body.toByteArray()));
		} finally {
			config.getBigDataManager().removeMemoryDoc(key);
		}
	}

	@Test
	public void withoutAPageRangeTheOneStepDownloadsSendEveryPage() throws Exception {
		// No optionValue is sent, so every page must be present; all sheets are searched for the
		// last row.
		byte[] xls = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "EXCELReport", "uid", key, "fileName", "sales.xls").body.toByteArray();
		StringBuilder all = new StringBuilder();
		try (Workbook book = new HSSFWorkbook(new ByteArrayInputStream(xls))) {
			book.forEach(sheet -> sheet.forEach(row -> row.forEach(cell -> all.append(cell).append(' '))));
		}
		assertTrue(all.toString(), all.toString().contains(TestReports.item(TestReports.ROWS)));
		assertTrue(ole2(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "HWPReport", "uid", key, "fileName", "sales.hwp").body.toByteArray()));
	}
}
