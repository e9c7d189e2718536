package com.welnonor.clipreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.generator.ConnectionCSV;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.clipreport.generator.DataSetCSV;
import com.welnonor.clipreport.generator.LabelControl;
import com.welnonor.clipreport.generator.SubSection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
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

	/** A list form: one label in the detail section bound to the first field of a CSV data set. */
	private File listForm() throws Exception {
		CreateReport report = new CreateReport();
		ConnectionCSV connection = new ConnectionCSV("CSV1");
		connection.setCSVFilePath("data.csv");
		connection.setFieldSeparator(",");
		connection.setRecordSeparator("\\n");
		report.addConnectionCSV(connection);
		DataSetCSV dataSet = new DataSetCSV("CSVDS1", 1, connection);
		dataSet.addDataField("name");
		dataSet.addDataField("qty");
		report.addDataSetCSV(dataSet);
		report.setActiveDataSet(dataSet);
		SubSection detail = new SubSection();
		report.addSubSectionDetail(detail);
		LabelControl label = detail.createLabel("name");
		label.setPosition(0, 0, 600, 50);
		label.setField(dataSet.getDataField(0));
		File form = tmp.newFile("list.crf");
		report.saveReport(form.getPath());
		return form;
	}

	/** 120 rows "item1,1" .. "item120,120". */
	private File csvData() throws Exception {
		StringBuilder csv = new StringBuilder();
		for (int i = 1; i <= 120; i++) {
			csv.append("item").append(i).append(',').append(i).append('\n');
		}
		File data = tmp.newFile("data.csv");
		Files.write(data.toPath(), csv.toString().getBytes(StandardCharsets.UTF_8));
		return data;
	}

	private static String oof(String fileType, String formPath, File data, String outputs) {
		return "<?xml version='1.0' encoding='utf-8'?><oof version='3.0'><document title='List'>"
				+ "<file-list><file type='" + fileType + "' path='" + formPath + "'>"
				+ "<connection-list><connection type='file' namespace='*'>"
				+ "<config-param-list><config-param name='path'>" + data.getPath() + "</config-param></config-param-list>"
				+ "<content content-type='csv'><content-param name='encoding'>UTF-8</content-param>"
				+ "<content-param name='col-delim'>,</content-param><content-param name='row-delim'>\\n</content-param></content>"
				+ "</connection></connection-list></file></file-list>" + outputs + "</document></oof>";
	}

	private static List<String> labelTexts(Document doc) {
		List<String> texts = new ArrayList<String>();
		for (int p = 0; p < doc.getPageCount(); p++) {
			for (DocumentSubSection subSection : doc.getPage(p).getSubSectionList()) {
				for (int k = 0; k < subSection.getPageCount(); k++) {
					DocumentControlList controls = subSection.getControlList(k);
					for (int c = 0; c < controls.getControlCount(); c++) {
						if (controls.getControl(c) instanceof DocumentTextBox) {
							texts.add(((DocumentTextBox) controls.getControl(c)).getText());
						}
					}
				}
			}
		}
		return texts;
	}

	@Test
	public void aListFormRepeatsItsDetailForEveryCsvRowOverSeveralPages() throws Exception {
		File form = listForm();
		File data = csvData();
		// crf.root: the form path is taken from %root%, outside a server the working folder
		String fromRoot = "%root%/" + Paths.get("").toAbsolutePath().relativize(form.toPath().toAbsolutePath());
		File oofFile = tmp.newFile("list.oof");
		Files.write(oofFile.toPath(), oof("crf.root", fromRoot, data, "").getBytes(StandardCharsets.UTF_8));

		Document doc = new ClipReport().getResultFromFile(oofFile.getPath());

		assertTrue("pages: " + doc.getPageCount(), doc.getPageCount() > 5);
		List<String> expected = new ArrayList<String>();
		for (int i = 1; i <= 120; i++) {
			expected.add("item" + i);
		}
		// a row cut by the page end goes on over the next page; the label's rest there is empty
		List<String> texts = labelTexts(doc);
		texts.removeAll(Collections.singleton(""));
		assertEquals(expected, texts);
		assertEquals("item1", labelTexts(new ClipReport().getResult(oof("crf", form.getPath(), data, ""))).get(0));
	}

	@Test
	public void openExportsToTheGivenTypeOrToTheOutputsTheOOFLists() throws Exception {
		File form = listForm();
		File data = csvData();
		File zip = new File("document.zip");
		try {
			File argPdf = new File(tmp.getRoot(), "arg.pdf");
			new ClipReport().open(oof("crf", form.getPath(), data, ""), ExportType.PDF, argPdf.getPath());

			File listedPdf = new File(tmp.getRoot(), "listed.pdf");
			File oofFile = tmp.newFile("list.oof");
			String outputs = "<output-list><output type='pdf'><param-list><param name='path'>" + listedPdf.getPath()
					+ "</param></param-list></output></output-list>";
			Files.write(oofFile.toPath(), oof("crf", form.getPath(), data, outputs).getBytes(StandardCharsets.UTF_8));
			new ClipReport().openFromFile(oofFile.getPath());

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
		File broken = tmp.newFile("broken.crf");
		Files.write(broken.toPath(), "not a form".getBytes(StandardCharsets.UTF_8));
		File data = csvData();

		for (String oof : new String[] { "not an oof", "<report/>",
				oof("crf", new File(tmp.getRoot(), "missing.crf").getPath(), data, ""),
				oof("crf", broken.getPath(), data, "") }) {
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

		Document doc = new ClipReport().getResult(oof("crf", form.getPath(), csvData(), ""));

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
}
