/*
 * Drives the braille export over a document built by TestReports.document, whose callback switches
 * chosen generator labels to braille type 1 before the engine builds it. DocumentParser turns the
 * document into one byte array per page. VerifyUtils splits each array into tags and rebuilds a
 * tag object for each, whose verify strings are joined and checked as text. The BRL and BRF
 * builders take that same page list, and the table test builds a braille Table straight from an
 * engine-built document table after changing its braille settings.
 */
package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.BrailleTextControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.DocumentParser;
import com.welnonor.clipreport.export.braille.LibCheckFillter;
import com.welnonor.clipreport.export.braille.table.Table;
import com.welnonor.clipreport.export.braille.verify.VerifyUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Braille export of the engine-built sales report whose title and item labels are set for braille
 * output: each page becomes tag bytes (page number, then the labels' text), which read back; the
 * BRL build joins the pages in order and the BRF build writes its file.
 */
public class ExportBrailleTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pagesBecomeBrailleTagsAndBrlAndBrfFiles() throws Exception {
		// The title label sits in the page header section and the name label in the detail
		// section, so every page carries the title and each record carries its item name.
		Document doc = TestReports.document(tmp.getRoot(), report -> {
			report.findSubSection("페이지 머리글", 0).getFindLabel(0, "title").getLabel().setBrailleType(1);
			report.findSubSection("본문", 0).getFindLabel(0, "name").getLabel().setBrailleType(1);
		});

		List<byte[]> pages = DocumentParser.convertDocumentToBrailleBytes(doc);
		assertEquals(doc.getPageCount(), pages.size());
		for (int p = 0; p < pages.size(); p++) {
			assertTrue(VerifyUtils.verifyBrailleBytes(pages.get(p)));
			StringBuilder verify = new StringBuilder();
			for (byte[] tag : VerifyUtils.splitTagsBytes(pages.get(p))) {
				BrailleTagObject object = VerifyUtils.buildTagObject(tag);
				verify.append(object.toVerifyString());
			}
			String text = verify.toString();
			// The page tag comes first and holds the one-based page number and the page count;
			// page 1 of 3 gives "(PG:4){1, 3}".
			assertTrue(text, text.startsWith("(PG:4){" + (p + 1) + ", " + pages.size() + "}"));
			// The title is in the page header, so its text must show up on every page, not only
			// the first.
			assertTrue(text, text.contains("{" + TestReports.TITLE + "}"));
		}

		// The BRL bytes are read as UTF-16LE. Each item name must appear in record order (item1,
		// item2 and so on), which shows that the pages were joined in order.
		String brl = new String(LibCheckFillter.buildBrl(pages, doc, 1), StandardCharsets.UTF_16LE);
		Matcher m = Pattern.compile("item\\d+").matcher(brl);
		int row = 0;
		while (m.find()) {
			assertEquals(TestReports.item(++row), m.group());
		}
		// The count of matches equals the row count, so no record was dropped or repeated where
		// pages meet.
		assertEquals(TestReports.ROWS, row);

		File brf = new File(tmp.getRoot(), "report.brf");
		LibCheckFillter.buildBrf(pages, brf.getPath());
		// Only the existence of content is checked here, not the BRF layout.
		assertTrue(brf.length() > 0);
	}

	@Test
	public void theOrganizationNameIsWrittenIntoEachPagesMissionTag() throws Exception {
		Document doc = TestReports.document(tmp.getRoot(),
				report -> report.findSubSection("페이지 머리글", 0).getFindLabel(0, "title").getLabel().setBrailleType(1));
		// The organization name is set on the already built document; the conversion below picks
		// it up from there.
		doc.setBrailleCompany("Fruit Co");

		for (byte[] page : DocumentParser.convertDocumentToBrailleBytes(doc)) {
			StringBuilder verify = new StringBuilder();
			for (byte[] tag : VerifyUtils.splitTagsBytes(page)) {
				verify.append(VerifyUtils.buildTagObject(tag).toVerifyString());
			}
			// Every page must carry the organization name in its tag.
			assertTrue(verify.toString(), verify.toString().contains("(OM:16){Fruit Co}"));
		}
	}

	@Test
	public void aNonBrailleTableKeepsItsLabelCellsWhenItsFirstCellIsNoLabel() throws Exception {
		Document doc = TestReports.document(tmp.getRoot());
		DocumentTable table = TestReports.controls(doc, DocumentTable.class).get(0);
		// Type 0 keeps the table itself out of braille output, so only cells marked on their own
		// are converted.
		table.getBrailleTableControl().setBrailleType(0);
		// the title cell stays out; the "Item" cell of the second row becomes a label
		table.getTableCellNormal(1, 0).getBrailleControl().setBrailleType(BrailleTextControl.CELL_CONVERT_LABEL_FOR_BRAILLE);

		Table braille = new Table(table);
		// Only the cell marked as a label is counted, and its tag text is the cell's "Item".
		assertEquals(1, braille.getNumberOfCell());
		StringBuilder verify = new StringBuilder();
		for (byte[] tag : VerifyUtils.splitTagsBytes(braille.buildBytes())) {
			verify.append(VerifyUtils.buildTagObject(tag).toVerifyString());
		}
		assertTrue(verify.toString(), verify.toString().contains("{Item}"));
	}
}
