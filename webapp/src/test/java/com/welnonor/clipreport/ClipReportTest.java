package com.welnonor.clipreport;

import static com.welnonor.clipreport.TestReports.fileConnection;
import static com.welnonor.clipreport.TestReports.oof;
import static com.welnonor.clipreport.TestReports.rows;
import static com.welnonor.clipreport.TestReports.texts;
import static com.welnonor.clipreport.TestReports.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.base.enums.SectionRepeatOperationType;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SectionDetail;
import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.generator.BarcodeControl;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.DataSetCSV;
import com.welnonor.clipreport.generator.LabelControl;
import com.welnonor.clipreport.generator.LineControl;
import com.welnonor.clipreport.generator.SubSection;
import com.welnonor.clipreport.generator.TableControl;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The standalone entry points: an OOF (text or file) names a report form written by the generator
 * and the CSV data it lists; the engine builds the paged document and, in open, exports it.
 */
public class ClipReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The list form of TestReports (a label bound to "name") over CSV data of name and qty. */
	private File listForm() throws Exception {
		return TestReports.listForm(tmp.newFile("list.crf"), "name", "qty");
	}

	/** 120 rows "item1,1" .. "item120,120". */
	private File csvData() throws Exception {
		return write(tmp.newFile("data.csv"), rows(120, "item%1$d,%1$d"));
	}

	@Test
	public void aListFormRepeatsItsDetailForEveryCsvRowOverSeveralPages() throws Exception {
		File form = listForm();
		File data = csvData();
		// crf.root: the form path is taken from %root%, outside a server the working folder
		String fromRoot = "%root%/" + Paths.get("").toAbsolutePath().relativize(form.toPath().toAbsolutePath());
		File oofFile = write(tmp.newFile("list.oof"), oof("crf.root", fromRoot, fileConnection(data), ""));

		Document doc = new ClipReport().getResultFromFile(oofFile.getPath());

		assertTrue("pages: " + doc.getPageCount(), doc.getPageCount() > 5);
		List<String> expected = new ArrayList<String>();
		for (int i = 1; i <= 120; i++) {
			expected.add("item" + i);
		}
		// a row cut by the page end goes on over the next page; the label's rest there is empty
		List<String> texts = texts(doc);
		texts.removeAll(Collections.singleton(""));
		assertEquals(expected, texts);
		assertEquals("item1", texts(new ClipReport().getResult(oof(form, data, ""))).get(0));
	}

	@Test
	public void openExportsToTheGivenTypeOrToTheOutputsTheOOFLists() throws Exception {
		File form = listForm();
		File data = csvData();
		File zip = new File("document.zip");
		try {
			File argPdf = new File(tmp.getRoot(), "arg.pdf");
			new ClipReport().open(oof(form, data, ""), ExportType.PDF, argPdf.getPath());

			File listedPdf = new File(tmp.getRoot(), "listed.pdf");
			String outputs = "<output-list><output type='pdf'><param-list><param name='path'>" + listedPdf.getPath()
					+ "</param></param-list></output></output-list>";
			new ClipReport().openFromFile(write(tmp.newFile("list.oof"), oof(form, data, outputs)).getPath());

			for (File pdfFile : new File[] { argPdf, listedPdf }) {
				PDDocument pdf = PDDocument.load(pdfFile);
				try {
					assertTrue(pdf.getNumberOfPages() > 5);
					// the PDF spaces out the characters it places one by one
					String text = new PDFTextStripper().getText(pdf).replaceAll("\\s", "");
					assertTrue(text, text.startsWith("item1item2item3") && text.endsWith("item119item120"));
				} finally {
					pdf.close();
				}
			}
			// the built document is also kept as document.zip in the working folder
			assertTrue(zip.length() > 0);
		} finally {
			zip.delete();
		}
	}

	@Test
	public void aWrongOOFOrAMissingOrBrokenFormGivesAnEmptyDocument() throws Exception {
		File broken = write(tmp.newFile("broken.crf"), "not a form");
		File data = csvData();

		for (String oof : new String[] { "not an oof", "<report/>",
				oof(new File(tmp.getRoot(), "missing.crf"), data, ""),
				oof(broken, data, "") }) {
			Document doc = new ClipReport().getResult(oof);
			assertEquals(0, doc.getPageCount());
		}
	}

	@Test
	public void anImageOfTheFormReachesTheDocumentAndItsTempFileGoesToATempFolder() throws Exception {
		File form = listForm();
		CreateReport report = new CreateReport(form.getPath());
		SubSection header = new SubSection();
		report.addSubSectionPageHeader(header);
		LabelControl image = header.createLabel("image");
		image.setPosition(0, 0, 300, 150);
		image.getBackImage().setImageFromBinary(TestReports.png());
		report.saveReport(form.getPath());

		Document doc = new ClipReport().getResult(oof(form, csvData(), ""));

		ImageData data = null;
		DocumentControlList controls = doc.getPage(0).getSubSectionList().get(0).getControlList(0);
		for (int c = 0; c < controls.getControlCount() && data == null; c++) {
			if (controls.getControl(c) instanceof DocumentLabel && ((DocumentLabel) controls.getControl(c)).getImageInfo() != null) {
				data = ((DocumentLabel) controls.getControl(c)).getImageInfo().getImageData();
			}
		}
		assertTrue(data.getIsImage());
		assertEquals(40, data.getImage().getWidth());
		// no temp file of the build lands in the working folder under a null report folder or key
		assertArrayEquals(new String[0], new File("").getAbsoluteFile().list((dir, name) -> name.startsWith("null")));
	}

	@Test
	public void aPositionOutputFormatWithAnOpenRangeKeepsItsPrefixAndStartsAtTheIndex() throws Exception {
		CreateReport report = new CreateReport();
		DataSetCSV dataSet = TestReports.csvDataSet(report, "name", "qty");
		SubSection detail = new SubSection();
		report.addSubSectionDetail(detail);
		LabelControl label = detail.createLabel("name");
		label.setPosition(0, 0, 600, 50);
		label.setField(dataSet.getDataField(0));
		// characters 4 to the end of "itemN" after the prefix "No."
		label.setOutputFormat("=No.[4-]");
		File form = tmp.newFile("format.crf");
		report.saveReport(form.getPath());
		File data = write(tmp.newFile("data.csv"), rows(3, "item%1$d,%1$d"));

		assertEquals(Arrays.asList("No.1", "No.2", "No.3"), texts(new ClipReport().getResult(oof(form, data, ""))));
	}

	@Test
	public void aLineCutByThePageEndIsDrawnOnceWhenABarcodeBesideItMovesWhole() throws Exception {
		File form = listForm();
		CreateReport report = new CreateReport(form.getPath());
		SubSection detail = report.findSubSection("본문", 0);
		detail.setHeight(400);
		// a barcode that starts above the line: cut by the page end, it moves whole to the next page
		BarcodeControl barcode = detail.createBarcode("barcode");
		barcode.setPosition(1000, 100, 500, 250);
		barcode.setBarcodeSymbology(7);
		barcode.setField(report.getReportFile().getGlobe().getGlobalObjectManager().getDataSetList().get(0).getFieldDataList().get(0));
		LineControl line = detail.createLine("line");
		line.setPosition(1600, 120, 1600, 380);
		line.setLineProperty(1, 100, 0);
		line.getLine().updateEndSubSectionIndex();
		report.saveReport(form.getPath());

		Document doc = new ClipReport().getResult(oof(form, csvData(), ""));

		// where the page end cuts a row, the line moves whole with the barcode or goes on over the
		// next page; either way its parts add up to the line's length
		int length = 0;
		for (DocumentLine part : TestReports.controls(doc, DocumentLine.class)) {
			length += part.getRect().getHeight();
		}
		assertEquals(120 * 260, length);
	}

	@Test
	public void aThinLastTableRowCutByThePageEndStaysWithItsTable() throws Exception {
		File form = listForm();
		CreateReport report = new CreateReport(form.getPath());
		SubSection detail = report.findSubSection("본문", 0);
		detail.setHeight(720);
		// rows kept whole; the fourth detail ends 10 below the page end, just under its first row
		TableControl table = detail.createTable("table", 2, 1);
		table.setPosition(700, 0);
		table.setColumnWidth(0, 400);
		table.setRowHeight(0, 710);
		table.setRowHeight(1, 10);
		table.setTableKeepTogether(1);
		report.saveReport(form.getPath());

		Document doc = new ClipReport().getResult(oof(form, write(tmp.newFile("data.csv"), rows(4, "item%d")), ""));

		List<Integer> rowCounts = new ArrayList<Integer>();
		for (DocumentTable built : TestReports.controls(doc, DocumentTable.class)) {
			rowCounts.add(built.getRowCount());
		}
		assertEquals(Arrays.asList(2, 2, 2, 2), rowCounts);
	}

	@Test
	public void aDetailRepeatedToFillThePageShiftsNoPageAfterEachRow() throws Exception {
		// repeat number -1 stands for 999 rows a page: the rows stay together and blank rows fill the page
		CreateReport report = TestReports.listReport("name");
		for (Section section : report.getReportFile().getGlobe().getMainReport().getReportDesign().getMainPage().getSectionList()) {
			if (section instanceof SectionDetail) {
				((SectionDetail) section).setSectionRepeatNumber(-1);
				((SectionDetail) section).setSectionRepeatOperation(SectionRepeatOperationType.ShiftPage);
			}
		}
		File form = tmp.newFile("list.crf");
		report.saveReport(form.getPath());

		Document doc = new ClipReport().getResult(oof(form, write(tmp.newFile("data.csv"), "a\nb\nc\n"), ""));

		assertEquals(1, doc.getPageCount());
		assertEquals(Arrays.asList("a", "b", "c"), texts(doc).subList(0, 3));
	}

	@Test
	public void aLinkParameterFromTheDataIsEncodedIntoTheLinksQuery() throws Exception {
		CreateReport report = new CreateReport();
		DataSetCSV dataSet = TestReports.csvDataSet(report, "name");
		SubSection detail = new SubSection();
		report.addSubSectionDetail(detail);
		LabelControl label = detail.createLabel("name");
		label.setPosition(0, 0, 600, 50);
		label.setField(dataSet.getDataField(0));
		label.setHyperLinkOption("http://host/a.jsp");
		label.addLinkParameterField("q", dataSet.getDataField(0));
		label.addLinkParameterValue("p", "1");
		File form = tmp.newFile("link.crf");
		report.saveReport(form.getPath());

		Document doc = new ClipReport().getResult(oof(form, write(tmp.newFile("data.csv"), "R&D dept\n"), ""));

		DocumentLabel link = TestReports.controls(doc, DocumentLabel.class).get(0);
		assertEquals("http://host/a.jsp?q=R%26D+dept&p=1", link.getWebLinkInfo().getLinkUrl());
	}
}
