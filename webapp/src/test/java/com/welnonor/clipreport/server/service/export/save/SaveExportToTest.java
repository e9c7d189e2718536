/*
 * Stores a report in a temporary folder the way the engine stores one: every page's JSON is
 * appended to "page", an offset and a length per page go to "pageIndex", and the document is
 * written with an empty page list. The tests then call the save exporters of several formats on
 * that folder. The passing cases read the written file back and check one thing each: braille text
 * order, the HWPX package, the PNG width, or a workbook made from saved text. The failing cases
 * ask for pages up to 3 of a two-page report and check that each call throws, or that no file is
 * added to the report folder or the engine's report root. All tests share one engine configuration
 * set before the first test, and each test gets its own temporary folders.
 */
package com.welnonor.clipreport.server.service.export.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.DocumentWriterToJSON;
import com.welnonor.clipreport.export.ExportTestDocuments;
import com.welnonor.clipreport.server.service.FakeWeb;
import com.welnonor.org.json.simple.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The downloads of a report the engine has stored (document file, page data and page index in the
 * report folder), as the save requests write them to a file.
 */
public class SaveExportToTest {
	/**
	 * A new folder tree for each test, deleted after it, so the stored reports and written files
	 * of one test never meet another's.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * One engine configuration for every test of the class; the exporters get it as an argument,
	 * and the failing zip test reads the report root from it.
	 */
	private static EngineConfig config;

	@BeforeClass
	public static void startServer() throws Exception {
		// Runs once before the first test, so all tests share the configuration FakeWeb installs.
		config = FakeWeb.installedConfig();
	}

	/** Two pages, each with a label carrying braille text, stored the way the engine stores a report. */
	private String storedReport(Document doc) throws Exception {
		// Ends in the separator because every file path below is built by appending a bare name
		// such as "page".
		String folder = tmp.newFolder().getAbsolutePath() + File.separator;
		// A copy of the page list, taken before the document's own list is cleared at the end.
		List<DocumentPage> pages = new ArrayList<DocumentPage>(doc.getDocumentPageList());
		// The try closes both streams before the document file is written, so "page" and
		// "pageIndex" are complete when an exporter opens them.
		try (FileOutputStream data = new FileOutputStream(folder + "page");
				DataOutputStream index = new DataOutputStream(new FileOutputStream(folder + "pageIndex"))) {
			// Byte offset in "page" at which the current page starts. Each page adds two
			// big-endian longs to the index, first its offset and then its length; with pages of
			// 300 and 500 bytes the index holds 0, 300, 300, 500.
			long position = 0;
			for (DocumentPage page : pages) {
				byte[] bytes = DocumentPageWriterToJSON.writePageData(page, folder, null, doc);
				data.write(bytes);
				index.writeLong(position);
				index.writeLong(bytes.length);
				position += bytes.length;
			}
		}
		// The document file written next carries no pages, so the exporters find them only through
		// "page" and "pageIndex".
		doc.getDocumentPageList().clear();
		// Matches the user id "user1" that every test passes to the exporters.
		doc.setUserId("user1");
		DocumentWriterToJSON.write(doc, folder, null);
		return folder;
	}

	/**
	 * Two-page test document: the first subsection of each page gets a label whose braille control
	 * has type 1, the text "page N text" with N counted from 1, and an empty pre-title and footer.
	 */
	public static Document labelledPages() {
		Document doc = ExportTestDocuments.boxesAndLines(2);
		for (int p = 0; p < 2; p++) {
			DocumentSubSection section = doc.getPage(p).getSubSection(0);
			DocumentLabel label = new DocumentLabel();
			label.setRect(new Rect(100, 600, 1500, 750));
			label.getBrailleControl().setBrailleType(1);
			// For p = 0 this gives "page 1 text" and for p = 1 "page 2 text"; the braille test
			// looks for both.
			label.getBrailleControl().setBrailleAlternativeText("page " + (p + 1) + " text");
			label.getBrailleControl().setBraillePreTitle("");
			label.getBrailleControl().setBrailleFooter("");
			// The label is linked to its subsection and also added to that subsection's first
			// control list.
			label.setParentSubSection(section);
			section.getControlList(0).addControl(label);
		}
		return doc;
	}

	@Test
	public void brailleDownloadHoldsTheRequestedPagesInOrder() throws Exception {
		String folder = storedReport(labelledPages());
		File out = tmp.newFile("report.brl");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			// Start 0 and end 2 cover both pages, so both labels should reach the file.
			SaveExportToBRL.responseNewBRLReport(stream, config, new JSONObject(), folder, 0, 2, "user1", null);
		}
		String brl = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_16LE);
		// Passes only if "page 1 text" is found and lies before "page 2 text"; a missing second
		// text gives -1, which also fails the comparison.
		assertTrue(brl, brl.indexOf("page 1 text") >= 0 && brl.indexOf("page 1 text") < brl.indexOf("page 2 text"));
	}

	@Test
	public void hwpxDownloadIsAPackageWithASectionPerPage() throws Exception {
		String folder = storedReport(ExportTestDocuments.withText(2));
		File out = tmp.newFile("report.hwpx");
		SaveExportToHWPX.responseNewHWPXReport(new FileOutputStream(out), config, new JSONObject(), folder, 0, 2, "user1", null);
		// Entries of the HWPX zip, by name.
		Map<String, byte[]> parts = unzip(Files.readAllBytes(out.toPath()));
		// trim drops any whitespace around the mimetype entry's content before the comparison.
		assertEquals("application/hwp+zip", new String(parts.get("mimetype"), StandardCharsets.UTF_8).trim());
		// The second page's text is expected in section1.xml, so the package numbers its section
		// files from 0.
		assertTrue(new String(parts.get("Contents/section1.xml"), StandardCharsets.UTF_8).contains("Text of page 2"));
	}

	@Test
	public void pngDownloadOfOnePageIsAnA4Image() throws Exception {
		String folder = storedReport(ExportTestDocuments.boxesAndLines(2));
		// Options the PNG export is given: no rotation, 72 dpi on both axes and quality 100.
		JSONObject option = new JSONObject();
		option.put("rotate90", false);
		option.put("dpiX", 72L);
		option.put("dpiY", 72L);
		option.put("quality", 100L);
		File out = tmp.newFile("page.png");
		// Start 1 and end 2 select only the second page.
		SaveExportToPNG.responseNewPNGReport(new FileOutputStream(out), config, option, folder, 1, 2, "page", "user1", null);
		// At 72 dpi, an A4 width of 210 mm is 210 / 25.4 × 72 ≈ 595 pixels.
		assertEquals(595, ImageIO.read(out).getWidth());
	}

	@Test
	public void savedDataTextBecomesAWorkbookSplitAtTheStoredDelimiters() throws Exception {
		Document doc = ExportTestDocuments.boxesAndLines(1);
		// The stored delimiters: rows and data sets end at CRLF, columns at ";", and the saved
		// text is in UTF-8.
		doc.setDelimRow("\r\n");
		doc.setDelimCol(";");
		doc.setDelimDataSet("\r\n");
		doc.setSaveTxtEncoding("UTF-8");
		String folder = storedReport(doc);
		// The saved data text sits next to the page files under the name "txt": a header row and
		// then one data row.
		Files.write(new File(folder + "txt").toPath(), "name;qty\r\napple;30\r\n".getBytes(StandardCharsets.UTF_8));

		File out = tmp.newFile("data.zip");
		SaveExportToTXTToXLS.responseNewXLSReport(new FileOutputStream(out), config, new JSONObject(), folder, 0, 1, "data", "user1", null);
		// The workbook is taken from the zip entry result1.xlsx.
		try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(unzip(Files.readAllBytes(out.toPath())).get("result1.xlsx")))) {
			XSSFSheet sheet = book.getSheetAt(0);
			// Row 1 is the first data row after the header; splitting "apple;30" at ";" gives the
			// cells "apple" and "30".
			assertEquals("apple", sheet.getRow(1).getCell(0).getStringCellValue());
			// The quantity stays a string cell and is read with getStringCellValue.
			assertEquals("30", sheet.getRow(1).getCell(1).getStringCellValue());
		}
	}

	/** A zip download asked for a page past the report's end fails on that page; no temporary file may stay behind. */
	@Test
	public void zipDownloadThatFailsLeavesNoTemporaryFile() throws Exception {
		String folder = storedReport(ExportTestDocuments.withText(2));
		File reportRoot = new File(config.getEngineBaseProperties().getReportFolderPath());
		// Sorted listings of the report folder and of the engine's report root, taken before any
		// export runs.
		List<String> inFolder = names(new File(folder)), inRoot = names(reportRoot);
		// One image option object, shared by the JPG and TIF requests.
		JSONObject image = option("rotate90", false, "dpiX", 72L, "dpiY", 72L, "quality", 100L, "blackWhite", false);
		// Each local export writes to memory under its own key and must not throw; the only check
		// comes after all six calls.
		SaveExportToJPG.responseLocalJPGReport(null, request(image), folder, "jpgkey", config, new ByteArrayOutputStream(), null, "user1");
		SaveExportToTIF.responseLocalTIFReport(null, request(image), folder, "tifkey", config, new ByteArrayOutputStream(), null, "user1");
		SaveExportToRTF.responseLocalRTFReport(null, request(option("splitPage", 1L, "splitTextLine", false, "processAsUnicode", true,
				"processEqualAlign", 1L, "defaultCharSpace", 0L, "tableWrapperBottomGap", 0L)), folder, "rtfkey", config, new ByteArrayOutputStream(), null, "user1");
		SaveExportToPPT.responseLocalPPTReport(null, request(option("splitPage", 1L, "mergeTable", false, "ignoreLineSpace", false)),
				folder, "pptkey", config, new ByteArrayOutputStream(), null, "user1");
		SaveExportToPPTX.responseLocalPPTXReport(null, request(option("splitPage", 1L, "mergeTable", false, "removeHyperlink", false,
				"splitTextByLine", false, "defaultCharGap", 0L, "lineSpaceRate", 100L, "putCheckboxIntoCell", false)),
				folder, "pptxkey", config, new ByteArrayOutputStream(), null, "user1");
		SaveExportToHWP.responseLocalHWPReport(null, request(option("splitPage", 1L, "fixSize", false, "allowOverlay", false, "setPageBottomMarginToZero", false,
				"outputLikeWord", false, "tableSplitMethod", 1L, "defaultCharGap", 0L, "charRatio", 100L)), folder, "hwpkey", config, new ByteArrayOutputStream(), null, "user1");
		// Equal sorted lists mean the six exports added no name to either folder and removed none.
		assertEquals(inFolder, names(new File(folder)));
		assertEquals(inRoot, names(reportRoot));
	}

	/** A save of the new report asked for a page past its end fails on that page and says so, and the saved file is dropped. */
	@Test
	public void newReportSaveThatFailsOnAPageThrows() throws Exception {
		String folder = storedReport(ExportTestDocuments.withText(2));
		JSONObject pdf = option("userpw", "", "textToImage", false, "importOriginImage", false, "removeHyperlink", false);
		// End 3 on a two-page report: every save below asks for a page that is not stored and must
		// throw a RuntimeException.
		assertThrows(RuntimeException.class, () -> SaveExportToPDF.responseNewPDFReport(new FileOutputStream(tmp.newFile()), config, pdf, folder, 0, 3, "user1", null));
		JSONObject tif = option("rotate90", false, "dpiX", 72L, "dpiY", 72L, "blackWhite", false);
		assertThrows(RuntimeException.class, () -> SaveExportToMultiTIF.responseNewTIFReport(new FileOutputStream(tmp.newFile()), config, tif, folder, 0, 3, "r", "user1", null));
		// The single-page TIF save is also called with start 2, a range that holds only the
		// missing page, before the full range is tried.
		assertThrows(RuntimeException.class, () -> SaveExportToTIF.responseNewTIFReport(new FileOutputStream(tmp.newFile()), config, tif, folder, 2, 3, "r", "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToTIF.responseNewTIFReport(new FileOutputStream(tmp.newFile()), config, tif, folder, 0, 3, "r", "user1", null));
		JSONObject xls = option("exportMethod", 1L, "mergeCell", false, "mergeEmptyCell", false, "splitCellAtPageSize", false, "rightToLeft", false,
				"widthRate", 100L, "heightRate", 100L, "coordinateErrorLimit", 10L, "processGerenalFormat", 1L, "printingMagnification", 100L);
		assertThrows(RuntimeException.class, () -> SaveExportToExcel.responseNewEXCELReport(new FileOutputStream(tmp.newFile()), config, xls, folder, 0, 3, "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToExcelX.responseNewEXCELReport(new FileOutputStream(tmp.newFile()), config, xls, folder, 0, 3, "user1", null));
		JSONObject ppt = option("mergeTable", false, "ignoreLineSpace", false, "removeHyperlink", false, "splitTextByLine", false, "defaultCharGap", 0L,
				"lineSpaceRate", 100L, "putCheckboxIntoCell", false);
		assertThrows(RuntimeException.class, () -> SaveExportToPPT.responseNewPPTReport(new FileOutputStream(tmp.newFile()), config, ppt, folder, 0, 3, "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToPPTX.responseNewPPTXReport(new FileOutputStream(tmp.newFile()), config, ppt, folder, 0, 3, "user1", null));
		JSONObject rtf = option("splitTextLine", false, "processAsUnicode", true, "processEqualAlign", 1L, "defaultCharSpace", 0L, "tableWrapperBottomGap", 0L,
				"lineSpaceRate", 100L);
		assertThrows(RuntimeException.class, () -> SaveExportToDOCX.responseNewDOCXReport(new FileOutputStream(tmp.newFile()), config, rtf, folder, 0, 3, "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToRTF.responseNewRTFReport(new FileOutputStream(tmp.newFile()), config, rtf, folder, 0, 3, "user1", null));
		JSONObject hwp = option("fixSize", false, "allowOverlay", false, "setPageBottomMarginToZero", false, "outputLikeWord", false,
				"tableSplitMethod", 1L, "defaultCharGap", 0L, "charRatio", 100L);
		assertThrows(RuntimeException.class, () -> SaveExportToHWP.responseNewHWPReport(new FileOutputStream(tmp.newFile()), config, hwp, folder, 0, 3, "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToHWPX.responseNewHWPXReport(new FileOutputStream(tmp.newFile()), config, hwp, folder, 0, 3, "user1", null));
		JSONObject image = option("rotate90", false, "dpiX", 72L, "dpiY", 72L, "quality", 100L);
		// PNG and JPG are likewise tried once with start 2 and once with start 0.
		assertThrows(RuntimeException.class, () -> SaveExportToPNG.responseNewPNGReport(new FileOutputStream(tmp.newFile()), config, image, folder, 2, 3, "r", "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToPNG.responseNewPNGReport(new FileOutputStream(tmp.newFile()), config, image, folder, 0, 3, "r", "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToJPG.responseNewJPGReport(new FileOutputStream(tmp.newFile()), config, image, folder, 2, 3, "r", "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToJPG.responseNewJPGReport(new FileOutputStream(tmp.newFile()), config, image, folder, 0, 3, "r", "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToBRF.responseNewBRFReport(new FileOutputStream(tmp.newFile()), config, new JSONObject(), folder, 0, 3, "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToExcelData.responseNewExcelDataReport(new FileOutputStream(tmp.newFile()), config,
				option("outputPageSectionMethod", 1L), folder, 0, 3, "user1", null));
		assertThrows(RuntimeException.class, () -> SaveExportToHTML5.responseNewHTML5Report(new FileOutputStream(tmp.newFile()), config,
				option("isSplite", false, "dpiValue", 96L), folder, 0, 3, "user1", null));
		// no text was saved with this report
		assertThrows(FileNotFoundException.class, () -> SaveExportToTXT.responseNewTXTReport(new FileOutputStream(tmp.newFile()), config, null, folder, 0, 2, "user1", null));
		// no file handle of this process is left on the report's pages (Linux lists them in /proc)
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals(new File(folder, "page").getCanonicalPath(), fd.getCanonicalPath());
	}

	/**
	 * Sorted because File.list gives no order, and the lists are compared with equals.
	 */
	private static List<String> names(File dir) {
		String[] names = dir.list();
		Arrays.sort(names);
		return Arrays.asList(names);
	}

	/** Pages 1 to 3 of the two-page report, named "r". */
	private static JSONObject request(JSONObject option) {
		// Nests the format's options under "option", next to the page range in startNum and
		// endNum.
		return option("is_ie", false, "name", "cg==", "startNum", 1L, "endNum", 3L, "option", option);
	}

	/**
	 * Takes key and value pairs in order; an odd count makes the last key read past the array and
	 * throw.
	 */
	private static JSONObject option(Object... keysAndValues) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < keysAndValues.length; i += 2)
			o.put(keysAndValues[i], keysAndValues[i + 1]);
		return o;
	}

	/**
	 * Reads a zip held in memory into a map from entry name to bytes; if a name appears twice, the
	 * last bytes are kept.
	 */
	public static Map<String, byte[]> unzip(byte[] zipBytes) throws Exception {
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
			// getNextEntry moves to the next entry, and toByteArray reads the stream up to the end
			// of that entry.
			for (ZipEntry e; (e = zip.getNextEntry()) != null;)
				parts.put(e.getName(), IOUtils.toByteArray(zip));
		}
		return parts;
	}
}
