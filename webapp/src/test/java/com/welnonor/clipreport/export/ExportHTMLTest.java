package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welnonor.clipreport.ExporterHTML;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.common.enums.TextEncodingType;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.export.engine.html.EngineForHTML;
import com.welnonor.clipreport.export.engine.htmlAccessibility.EngineForAccessibility;
import com.welnonor.clipreport.oof.output.OOFOutputHTML;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * HTML export of every page of the engine-built sales report into one file, and the accessible
 * HTML of one page with the image URLs the server answers.
 */
public class ExportHTMLTest {

	@ClassRule
	public static TestReports.Built report = new TestReports.Built();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static int count(String text, String part) {
		int n = 0;
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1))
			n++;
		return n;
	}

	/** The report exported to an HTML file with embedded images: the file's text. */
	private String exportedHtml() throws Exception {
		File file = new File(tmp.getRoot(), "report.html");
		OOFOutputHTML output = new OOFOutputHTML();
		output.setPath(file.getPath());
		output.setImageExportMethod(HTMLImageExportMethod.AsEmbedding);
		// the exporter writes barcode images under the user's Downloads folder
		String home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().getPath());
		try {
			ExporterHTML.export(report.doc, output);
		} finally {
			System.setProperty("user.home", home);
		}
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void htmlHoldsEveryPageWithItsDrawing() throws Exception {
		String html = exportedHtml();
		assertTrue(html.trim().endsWith("</html>"));
		// a page header a page: title, green box, embedded image
		assertEquals(3, count(html, "Sales&nbsp;report"));
		assertEquals(3, count(html, "background:rgb(0,255,0)"));
		assertEquals(3, count(html, "src=\"data:image/png;base64,"));
		assertTrue(html.contains(">item1<") && html.contains(">item40<"));
		// and a barcode image a data row, and the chart's image
		assertEquals(3 + TestReports.ROWS + 1, count(html, "<img "));
	}

	@Test
	public void htmlDrawsALineOnceAndKeepsTheTableHeight() throws Exception {
		String html = exportedHtml();
		// the header line of each page: one div with a top border, none with a left border
		assertEquals(3, count(html, "height:0px;border-top:"));
		assertEquals(0, count(html, "height:0px;border-left:"));
		// the table keeps its height; the row that sets the column widths gets height 0
		assertTrue(html, Pattern.compile("<table width=\"\\d+\" height=\"[1-9]\\d*\" cellspacing=\"0\" cellpadding=\"0\">\\s*<tr height=\"0\">").matcher(html).find());
	}

	@Test
	public void htmlToAStreamDeclaresTheUtf8ItIsWrittenIn() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		EngineForHTML engine = new EngineForHTML(out, false);
		engine.setEngineConfig(TestReports.config(report.getRoot()));
		engine.getOption().setEncodingType(TextEncodingType.AsEUCKR);
		engine.startDocument(report.doc);
		engine.exportPage(report.doc.getPage(0), 0);
		engine.endDocument(report.doc);

		String html = new String(out.toByteArray(), StandardCharsets.UTF_8);
		assertTrue(html, html.contains("content=\"text/html; charset=UTF-8\""));
	}

	@Test
	public void htmlToAMissingFolderReportsTheFileItCouldNotOpen() throws Exception {
		try {
			ExporterHTML.export(report.doc, new File(tmp.getRoot(), "missing/report.html").getPath());
			fail("exported into a missing folder");
		} catch (UncheckedIOException e) {
			assertTrue(e.getCause() instanceof FileNotFoundException);
		}
	}

	@Test
	public void htmlWithAStyleSheetLetsGoOfTheCssFileAtItsEnd() throws Exception {
		File css = new File(tmp.getRoot(), "style.css");
		EngineForHTML engine = new EngineForHTML(true, css.getPath());
		engine.setEngineConfig(TestReports.config(report.getRoot()));
		engine.getOption().setOutputFilename(new File(tmp.getRoot(), "report.html").getPath());
		String home = System.getProperty("user.home");
		System.setProperty("user.home", tmp.getRoot().getPath());
		try {
			engine.export(report.doc);
		} finally {
			System.setProperty("user.home", home);
		}
		assertTrue(new String(Files.readAllBytes(css.toPath()), StandardCharsets.UTF_8).startsWith(".stylePosition {"));
		// no file handle of this process is left on the style sheet (Linux lists them in /proc)
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals(css.getCanonicalPath(), fd.getCanonicalPath());
	}

	@Test
	public void accessibleHtmlPlacesThePageInCentimetresWithImagesTheServerAnswers() throws Exception {
		EngineForAccessibility engine = new EngineForAccessibility("k1", "http://localhost/report?");
		engine.setEngineConfig(TestReports.config(report.getRoot()));
		engine.export(report.doc, report.doc.getPage(0), 0);
		String html = engine.getHTML();
		assertTrue(html, html.contains("width:21.0cm;height:29.7cm;"));
		// the green box: 1 cm page margin + 13 cm into the page header, 1.5 cm square
		assertTrue(html, html.contains("left:14.0cm;top:1.0cm;width:1.5cm;height:1.5cm;background-color:rgb(0,255,0)"));
		// the image: an R17 request for the file written into the report folder under the report key
		Matcher image = Pattern.compile("ClipID=R17&amp;uid=k1&amp;imageKey=(\\w+HA)&amp;imageType=PNG").matcher(html);
		assertTrue(html, image.find());
		BufferedImage label = ImageIO.read(new File(report.getRoot(), "k1" + image.group(1)));
		assertEquals(0xFF0000, label.getRGB(label.getWidth() / 2, label.getHeight() / 2) & 0xFFFFFF);
		// the 14 barcodes of the page
		assertEquals(14, count(html, "ClipID=R17&uid=k1&imageKey="));

		// the viewers after the old one ask with exportViewImage
		engine = new EngineForAccessibility("k1", "http://localhost/report?", false);
		engine.setEngineConfig(TestReports.config(report.getRoot()));
		engine.export(report.doc, report.doc.getPage(0), 0);
		html = engine.getHTML();
		assertTrue(html, html.contains("ClipType=exportViewImage&amp;ClipData={&quot;uid&quot;:&quot;k1&quot;,&quot;image&quot;:&quot;"));
		assertTrue(html, html.contains("ClipType=exportViewImage&ClipData={\"uid\":\"k1\",\"image\":\""));
	}

	@Test
	public void accessibleHtmlReadsALabelsTextWithADollarSignAsText() throws Exception {
		Document doc = ExportTestDocuments.withText(1);
		DocumentLabel label = (DocumentLabel) doc.getPage(0).getSubSection(0).getControlList(0).getControl(2);
		label.setAccessibilityString("Price @pn@");
		label.getTextInfo().setText("US$5");
		EngineForAccessibility engine = new EngineForAccessibility("k1", "http://localhost/report?");
		engine.setEngineConfig(TestReports.config(tmp.getRoot()));
		engine.export(doc, doc.getPage(0), 0);
		assertTrue(engine.getHTML(), engine.getHTML().contains("aria-label='Price US$5'"));
	}
}
