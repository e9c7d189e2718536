/*
 * Calls the export API directly, using requests from a fake web container. Each format is exported
 * both from an OOF the engine builds during the call and from the report already built under key.
 * Output files are checked by their structure: PDF page count, OLE2 or zip contents, HTML text or
 * Braille. Formats are written as table rows (name, export call, file check), and check() or
 * checkDrm() collects the names of failing rows into one string, so a single assertion reports
 * every failure. useUserIds changes the running engine's settings, so its test turns the setting
 * off again in finally.
 */
package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.export.option.ExcelOption;
import com.welnonor.clipreport.export.option.ExcelXOption;
import com.welnonor.clipreport.export.option.HWPOption;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.export.option.PPTOption;
import com.welnonor.clipreport.export.option.PPTXOption;
import com.welnonor.clipreport.export.option.RTFOption;
import com.welnonor.clipreport.export.option.WordXOption;
import com.welnonor.clipreport.oof.reader.OOFReader;
import com.welnonor.clipreport.server.service.drm.ClipReportDRM;
import com.welnonor.clipreport.server.service.export.VIEWExport;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Properties;
import java.util.function.Predicate;

import javax.servlet.http.HttpServletRequest;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The export API a web application calls in its own pages (ClipReportExport and its neighbours),
 * on the shipped settings: exports of an OOF the engine builds for the call, exports of a report
 * the viewer built before (by its key), the DRM downloads, the merged PDF and the report's record
 * count and view data.
 */
public class ExportApiTest {
	/**
	 * Set once in buildReport and shared by every test.
	 */
	static FakeWeb web;
	static String key, oof, propertyPath;

	@BeforeClass
	public static void buildReport() throws Exception {
		web = FakeWeb.started();
		key = SaveExportTest.builtReport(web);
		File folder = Files.createTempDirectory("sales").toFile();
		// The OOF names the Braille form and a data file in a temporary folder; each export call
		// below builds a fresh report from it.
		oof = TestReports.oof(SaveExportTest.brailleForm(folder), TestReports.data(folder), "");
		propertyPath = web.webRoot.getPath() + "/WEB-INF/clipreport5/clipreport5.properties";
	}

	/** A request from this machine carrying the parameters. */
	static HttpServletRequest request(String... parameters) {
		FakeWeb.Exchange x = new FakeWeb.Exchange();
		for (int i = 0; i < parameters.length; i += 2) x.parameters.put(parameters[i], parameters[i + 1]);
		return web.request(x);
	}

	/**
	 * Lets export calls that throw checked exceptions sit in table rows. An export returns either
	 * an ExportInfo or an Integer error code.
	 */
	interface Export {
		Object to(OutputStream out) throws Exception;
	}

	/**
	 * Any load failure counts as a mismatch, so output that is not a PDF gives false rather than
	 * an exception.
	 */
	static boolean pdfOfPages(byte[] f, int pages) {
		try (PDDocument doc = PDDocument.load(f)) {
			return doc.getNumberOfPages() == pages;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Each row holds a name, an Export and a Predicate on the written bytes. A row fails when its
	 * error code is not 0 or the predicate rejects the file; the first 16 bytes are shown as
	 * ISO-8859-1, which maps every byte to one character. An empty result means every row passed.
	 */
	private static String check(Object[][] table) throws Exception {
		StringBuilder failed = new StringBuilder();
		for (Object[] row : table) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Object result = ((Export) row[1]).to(out);
			int error = result instanceof ExportInfo ? ((ExportInfo) result).getErrorCode() : (Integer) result;
			byte[] file = out.toByteArray();
			@SuppressWarnings("unchecked")
			Predicate<byte[]> ok = (Predicate<byte[]>) row[2];
			if (error != 0 || !ok.test(file)) failed.append(row[0]).append(" (error ").append(error).append(", ").append(file.length).append(" bytes: ")
					.append(new String(file, 0, Math.min(file.length, 16), StandardCharsets.ISO_8859_1)).append(") ");
		}
		return failed.toString();
	}

	@Test
	public void eachFormatOfAnOofComesOutAsAFileOfItsKind() throws Exception {
		HttpServletRequest r = request();
		String p = propertyPath;
		// The pptx rows look for slide2.xml, so the presentation must contain at least two slides.
		Object[][] formats = {
				{ "pdf", (Export) out -> ClipReportExport.createExportForPDF(r, out, p, oof, new PDFOption()), (Predicate<byte[]>) f -> pdfOfPages(f, SaveExportTest.pages) },
				{ "xls", (Export) out -> ClipReportExport.createExportForExcel(r, out, p, oof, new ExcelOption()), (Predicate<byte[]>) f -> SaveExportTest.workbook(f, false) },
				{ "xlsx", (Export) out -> ClipReportExport.createExportForExcelX(r, out, p, oof, new ExcelXOption()), (Predicate<byte[]>) f -> SaveExportTest.workbook(f, true) },
				{ "hwp", (Export) out -> ClipReportExport.createExportForHWP(r, out, p, oof, new HWPOption()), (Predicate<byte[]>) SaveExportTest::ole2 },
				{ "docx", (Export) out -> ClipReportExport.createExportForDOCX(r, out, p, oof, new WordXOption()), (Predicate<byte[]>) f -> SaveExportTest.zipWith(f, "word/document.xml") },
				{ "rtf", (Export) out -> ClipReportExport.createExportForRTF(r, out, p, oof, new RTFOption()), (Predicate<byte[]>) SaveExportTest::rtf },
				{ "ppt", (Export) out -> ClipReportExport.createExportForPPT(r, out, p, oof, new PPTOption()), (Predicate<byte[]>) SaveExportTest::ole2 },
				{ "pptx", (Export) out -> ClipReportExport.createExportForPPTX(r, out, p, oof, new PPTXOption()), (Predicate<byte[]>) f -> SaveExportTest.zipWith(f, "ppt/slides/slide2.xml") },
				{ "html5", (Export) out -> ClipReportExport.createExportForHTML5(r, out, p, oof, "UTF-8"), (Predicate<byte[]>) f -> html(f) },
				{ "html4", (Export) out -> ClipReportExport.createExportForHTML4(r, out, p, oof, "UTF-8"), (Predicate<byte[]>) f -> html(f) },
				{ "html4table", (Export) out -> ClipReportExport.createExportForHTML4Table(r, out, p, oof, "UTF-8"), (Predicate<byte[]>) f -> html(f) },
				{ "epp", (Export) out -> ClipReportExport.createExportForEPP(r, out, p, oof), (Predicate<byte[]>) f -> f.length > 0 },
				{ "brf", (Export) out -> ClipReportExportBRF.createExportForBRF(r, out, p, oof), (Predicate<byte[]>) f -> SaveExportTest.braille(f, SaveExportTest.pages) },
		};
		assertEquals("", check(formats));
	}

	/**
	 * True when the text contains an html tag and, once tags and whitespace are removed, the first
	 * item's text.
	 */
	static boolean html(byte[] f) {
		String s = new String(f, StandardCharsets.UTF_8);
		return s.toLowerCase().contains("<html") && s.replaceAll("<[^>]*>|\\s", "").contains(TestReports.item(1));
	}

	@Test
	public void eachFormatOfABuiltReportComesOutAsAFileOfItsKind() throws Exception {
		HttpServletRequest r = request();
		String p = propertyPath;
		JPGOption jpg = new JPGOption();
		jpg.setDpiX(72);
		jpg.setDpiY(72);
		jpg.setQuality(100);
		// In the "pdf pages" row, pages 2 to 2 are exported, so the PDF must hold exactly one
		// page; the jpg row renders page 1 at 72 dpi.
		Object[][] formats = {
				{ "pdf", (Export) out -> ClipReportExport.createExportForPartPDF(r, key, out, new PDFOption(), p), (Predicate<byte[]>) f -> pdfOfPages(f, SaveExportTest.pages) },
				{ "pdf pages", (Export) out -> ClipReportExport.createExportForPartPDF(r, key, out, new PDFOption(), 2, 2, p), (Predicate<byte[]>) f -> pdfOfPages(f, 1) },
				{ "xls", (Export) out -> ClipReportExport.createExportForPartExcel(r, key, out, new ExcelOption(), p), (Predicate<byte[]>) f -> SaveExportTest.workbook(f, false) },
				{ "hwp", (Export) out -> ClipReportExport.createExportForPartHWP(r, key, out, new HWPOption(), p), (Predicate<byte[]>) SaveExportTest::ole2 },
				{ "docx", (Export) out -> ClipReportExport.createExportForPartDOCX(r, key, out, new WordXOption(), p), (Predicate<byte[]>) f -> SaveExportTest.zipWith(f, "word/document.xml") },
				{ "ppt", (Export) out -> ClipReportExport.createExportForPartPPT(r, key, out, new PPTOption(), p), (Predicate<byte[]>) SaveExportTest::ole2 },
				{ "pptx", (Export) out -> ClipReportExport.createExportForPartPPTX(r, key, out, new PPTXOption(), p), (Predicate<byte[]>) f -> SaveExportTest.zipWith(f, "ppt/slides/slide2.xml") },
				{ "html5", (Export) out -> ClipReportExport.createExportForPartHTML5(r, key, out, "UTF-8", p), (Predicate<byte[]>) f -> html(f) },
				{ "jpg", (Export) out -> ClipReportExport.createExportForPartJPGToPage(r, key, out, jpg, 1, p), (Predicate<byte[]>) SaveExportTest::image },
		};
		assertEquals("", check(formats));
		// a report that is not there
		assertEquals(1, ClipReportExport.createExportForPartPDF(r, "nokey1234", new ByteArrayOutputStream(), new PDFOption(), p).getErrorCode());
	}

	@Test
	public void withUserIdsEnforcedTheImageMarkupOfABuiltReportGoesToItsOwnerOnly() throws Exception {
		HttpServletRequest r = request();
		useUserIds(true);
		try {
			// the report was built in this session, whose id is its user
			StringBuffer owner = new StringBuffer();
			// Without a user argument the call uses the session's id, which owns the report, so
			// the image markup is written.
			assertEquals(0, ClipReportExport.createExportForPartDIVIMG(r, key, owner, new JPGOption(), propertyPath).getErrorCode());
			assertTrue(owner.toString().startsWith("<div><img src='data:image/jpg;base64,"));
			StringBuffer other = new StringBuffer();
			// Naming another user, "lee", gives error 6, and the buffer stays empty.
			assertEquals(6, ClipReportExport.createExportForPartDIVIMG(r, key, other, new JPGOption(), propertyPath, "lee").getErrorCode());
			assertEquals("", other.toString());
		} finally {
			useUserIds(false);
		}
	}

	/** Turns the check of a report's user on or off, as base.useuserid in the settings file does. */
	static void useUserIds(boolean on) throws Exception {
		Properties settings = new Properties();
		try (InputStream in = Files.newInputStream(new File(propertyPath).toPath())) {
			settings.load(in);
		}
		settings.setProperty("base.useuserid", String.valueOf(on));
		((EngineConfig) web.contextAttributes.get("clipreport_engineConfig")).getEngineBaseProperties().setProperties(settings, new File(propertyPath).getParent());
	}

	/**
	 * Each DRM call returns either an ExportInfo or a ResultValue, and checkDrm reads the error
	 * and file paths from whichever it gets.
	 */
	interface Drm {
		Object run() throws Exception;
	}

	/** The PDF and the data file a DRM download leaves: the PDF holds every asked page, the data file is not empty. */
	private static String checkDrm(Object[][] table, int pageCount) throws Exception {
		StringBuilder failed = new StringBuilder();
		for (Object[] row : table) {
			Object result = ((Drm) row[1]).run();
			int error;
			String pdf, data;
			if (result instanceof ExportInfo) {
				ExportInfo info = (ExportInfo) result;
				error = info.getErrorCode();
				pdf = info.getExportfilePath();
				data = info.getExportDataFilePath();
			} else {
				ResultValue value = (ResultValue) result;
				error = value.getErrorCode();
				pdf = value.getPdfFilePath();
				data = value.getDataFilePath();
			}
			// A null data path passes, meaning that call made no data file; a data file that
			// exists must not be empty.
			boolean ok = error == 0 && pdfOfPages(Files.readAllBytes(new File(pdf).toPath()), pageCount)
					&& (data == null || new File(data).length() > 0);
			if (!ok) failed.append(row[0]).append(" (error ").append(error).append(", ").append(pdf).append(") ");
		}
		return failed.toString();
	}

	@Test
	public void theDrmDownloadsOfABuiltReportWriteItsPdfAndPageData() throws Exception {
		// Every DRM download reads uid, optionValue and fileName from this request and exports
		// pages 1 to 2.
		String pages = "{\"startNum\":1,\"endNum\":2}";
		HttpServletRequest r = request("uid", key, "optionValue", pages, "fileName", "sales.pdf");
		javax.servlet.http.HttpServletResponse response = web.response(new FakeWeb.Exchange());
		String p = propertyPath;
		Object[][] downloads = {
				{ "file", (Drm) () -> ClipReportExport.reportToFile(request("uid", key, "optionValue",
						"{\"exportType\":2,\"startNum\":1,\"endNum\":2,\"name\":\"c2FsZXM=\",\"option\":" + SaveExportTest.OPTION + "}"), response) },
				{ "markAny", (Drm) () -> ClipReportExport.reportToMarkAny(r, response) },
				{ "markAnyPart", (Drm) () -> ClipReportExport.reportToMarkAnyPartBarCode(r, response) },
				{ "redBC", (Drm) () -> ClipReportExport.reportToRedBC(r, response) },
				{ "redBCSVG", (Drm) () -> ClipReportExport.reportToRedBCSVG(r, response) },
				{ "cab", (Drm) () -> ClipReportExport.reportToCAB(r, response) },
		};
		assertEquals("", checkDrm(downloads, 2));
		int all = SaveExportTest.pages;
		Object[][] parts = {
				{ "mark", (Drm) () -> ClipReportPDFForMark.createPartMarkAny(r, key, p, new PDFOption()) },
				{ "redBC", (Drm) () -> ClipReportPDFForRedBC.createPartRedBC(r, key, p, new PDFOption()) },
				{ "redBCSVG", (Drm) () -> ClipReportPDFForRedBCSVG.createPartRedBCSVG(r, key, p, new PDFOption()) },
				{ "cab", (Drm) () -> ClipReportPDFForCAB.createPartCAB(r, key, p, new PDFOption()) },
				{ "mark oof", (Drm) () -> ClipReportPDFForMark.create(r, p, oof) },
				{ "redBC oof", (Drm) () -> ClipReportPDFForRedBC.create(r, p, oof) },
				{ "redBCSVG oof", (Drm) () -> ClipReportPDFForRedBCSVG.create(r, p, oof) },
				{ "cab oof", (Drm) () -> ClipReportPDFForCAB.create(r, p, oof) },
		};
		// The part and OOF calls take no page range, so each PDF must contain every page of the
		// report.
		assertEquals("", checkDrm(parts, all));
	}

	@Test
	public void theFileDownloadWritesThePptxAndBrailleTypesOfTheSave() throws Exception {
		javax.servlet.http.HttpServletResponse response = web.response(new FakeWeb.Exchange());
		// Type 18 is checked as a Braille file, and 17 and 19 as a pptx holding slide1.xml, each
		// for page 1 only.
		for (long type : new long[] { 17, 18, 19 }) {
			ExportInfo info = ClipReportExport.reportToFile(request("uid", key, "optionValue",
					"{\"exportType\":" + type + ",\"startNum\":1,\"endNum\":1,\"name\":\"c2FsZXM=\",\"option\":" + SaveExportTest.OPTION + "}"), response);
			assertTrue(type + ": " + info.getExportfilePath(), info.getExportfilePath() != null);
			byte[] file = Files.readAllBytes(new File(info.getExportfilePath()).toPath());
			assertTrue(type == 18 ? SaveExportTest.braille(file, 1) : SaveExportTest.zipWith(file, "ppt/slides/slide1.xml"));
		}
	}

	@Test
	public void theReportApiGivesRecordCountViewDataAMergedPdfAndAVerifiablePage() throws Exception {
		HttpServletRequest r = request();
		assertEquals(TestReports.ROWS, ClipUtility.getRecordCount(r, key, propertyPath));
		// A path-step key and an unknown key both give -3.
		assertEquals(-3, ClipUtility.getRecordCount(r, "..", propertyPath));
		assertEquals(-3, ClipUtility.getRecordCount(r, "nokey1234", propertyPath));

		// the view data of an OOF built for the call: every page, as the viewer's JSON
		JSONObject view = (JSONObject) ((JSONObject) new JSONParser().parse(
				VIEWExport.exportView(r, propertyPath, OOFReader.open(oof)))).get("resValue");
		assertEquals(view.toJSONString(), true, view.get("status"));
		JSONObject data = (JSONObject) new JSONParser().parse(new String(Base64.getDecoder().decode((String) view.get("viewData")), StandardCharsets.UTF_8));
		assertEquals(SaveExportTest.pages, ((JSONArray) data.get("pageList")).size());
		assertTrue(((JSONArray) data.get("pageList")).get(0).toString().contains(TestReports.item(1)));

		// two reports merged into one PDF
		ReportKeyInfoList keys = new ReportKeyInfoList();
		// Adding the same key twice makes the merged PDF hold twice the report's page count.
		keys.setReportKeyInfo(key, false);
		keys.setReportKeyInfo(key, false);
		ByteArrayOutputStream merged = new ByteArrayOutputStream();
		assertEquals(0, ClipReportMergeExport.createForPDF(r, merged, keys, new PDFOption(), propertyPath).getErrorCode());
		assertTrue(pdfOfPages(merged.toByteArray(), 2 * SaveExportTest.pages));

		// the MarkAny download's page data is what a printed page's barcode carries: it verifies as the page
		ExportInfo markAny = ClipReportExport.reportToMarkAny(request("uid", key, "optionValue", "{\"startNum\":1,\"endNum\":1}"), web.response(new FakeWeb.Exchange()));
		byte[] pageData = Files.readAllBytes(new File(markAny.getExportDataFilePath()).toPath());
		// ByteBuffer reads big-endian by default. The first int must be 1, and the second is the
		// byte length of the record that starts at offset 8. That record, Base64-encoded and sent
		// as DRMVerify, comes back as the page's SVG.
		java.nio.ByteBuffer frame = java.nio.ByteBuffer.wrap(pageData);
		assertEquals(1, frame.getInt());
		int size = frame.getInt();
		String drm = Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(pageData, 8, 8 + size));
		String verified = ClipReportDRM.verifyBase64String(request("DRMVerify", drm), propertyPath);
		assertTrue(verified, verified.contains("<svg") && verified.replaceAll("<[^>]*>|\\s", "").contains(TestReports.item(1)));
		// A request without DRMVerify is answered with the message "not found request param".
		assertTrue(ClipReportDRM.verifyBase64String(request(), propertyPath).contains("not found request param"));

		// the voice-code description of a MarkAny PDF
		ResultValue mark = ClipReportPDFForMark.create(r, propertyPath, oof);
		String xml = ClipReportForMarkVoice.makeToXmlString(mark);
		assertTrue(xml, xml.contains("<MaVC_PAGECOUNT>" + SaveExportTest.pages + "</MaVC_PAGECOUNT>"));
		// a document and company name with XML's special characters still give a readable description
		mark.setVoiceDocName("Sales & <Costs>");
		mark.setVoiceComName("A&B");
		// A standard XML parser rejects a bare & or <, so a successful parse with matching text
		// shows that both names are escaped in the XML.
		org.w3c.dom.Document voice = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new java.io.ByteArrayInputStream(ClipReportForMarkVoice.makeToXmlString(mark).getBytes(StandardCharsets.UTF_8)));
		assertEquals("Sales & <Costs>", voice.getElementsByTagName("MaVC_DOCNAME").item(0).getTextContent());
		assertEquals("A&B", voice.getElementsByTagName("MaVC_COMNAME").item(0).getTextContent());
	}
}
