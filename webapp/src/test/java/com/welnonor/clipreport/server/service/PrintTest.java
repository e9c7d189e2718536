package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.org.json.simple.JSONObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/**
 * A viewer's prints through /Clip.jsp on the sales report of TestReports (three pages): the print
 * frames (PDFPrintFrame, PrintHTML), a print as HTML (HTMLPrint, HTMLPrintDownload) and as PDF
 * (ClipID=R08 made on request, ClipID=R09S3 saved before).
 */
public class PrintTest {

	@Test
	public void aViewerPrintsPagesAsHtml() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = PageViewTest.report(web);
		ClipServlet clip = new ClipServlet();
		String print = "{\"reportkey\":\"" + key + "\",\"startNum\":1,\"endNum\":2,\"isFirefox\":false,\"isIE\":false,\"isSafari\":false}";
		assertEquals(true, PageViewTest.resValue(web.post(clip, "/Clip.jsp", "ClipType", "HTMLPrint", "ClipData", print)).get("status"));
		JSONObject ready = null;
		for (int i = 0; i < 100 && (ready == null || !Boolean.TRUE.equals(ready.get("status"))); i++) {
			Thread.sleep(100);
			ready = PageViewTest.resValue(web.post(clip, "/Clip.jsp", "ClipType", "fileDownloadCheck", "ClipData", print));
		}
		assertEquals(true, ready.get("status"));
		String html = web.post(clip, "/Clip.jsp", "ClipType", "HTMLPrintDownload", "ClipData", print).text();
		// pages 1 and 2, each a page-break block holding its SVG, on A4 paper
		assertEquals(2, html.split("<div class='page-break'><svg").length - 1);
		assertTrue(html, html.contains("size:210.0mm 297.0mm;") && html.endsWith("</body></html>"));
		String text = PageViewTest.svgText(html);
		assertTrue(text.contains("item1") && text.contains("item20") && !text.contains("item40"));
		// the print is handed out once
		assertEquals("", web.post(clip, "/Clip.jsp", "ClipType", "HTMLPrintDownload", "ClipData", print).text());
	}

	@Test
	public void aViewerPrintsThroughThePrintFramesAsPdf() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = PageViewTest.report(web);
		ClipServlet clip = new ClipServlet();
		String frame = web.post(clip, "/Clip.jsp", "ClipType", "PDFPrintFrame").text();
		assertTrue(frame, frame.contains("name='ClipType'") && frame.contains("name='ClipData'") && frame.contains("print(true)"));
		assertTrue(web.post(clip, "/Clip.jsp", "ClipType", "PrintHTML", "htmlBlank", "true").text().contains("NanumGothic"));

		// the frame posts the print to ClipID=R08, which makes the PDF on request
		String direct = web.post(clip, "/Clip.jsp", "ClipType", "PrintHTML").text();
		assertTrue(direct, direct.contains("name='ClipID' value='R08'"));
		FakeWeb.Exchange pdf = web.post(clip, "/Clip.jsp", "ClipID", "R08", "uid", key, "print", "print", "isPDFPrintImage", "false",
				"optionValue", "{\"drawDashedLineDirectly\":true,\"startNum\":2,\"endNum\":3}");
		assertEquals("application/pdf", pdf.responseContentType);
		try (PDDocument doc = PDDocument.load(pdf.body.toByteArray())) {
			assertEquals(2, doc.getNumberOfPages());
			String text = new PDFTextStripper().getText(doc);
			assertTrue(text, text.contains("item40") && text.contains("Quantities") && !text.contains("item1\n"));
		}

		// with localSave the frame takes a PDF saved before (SAVEReportToFile with print) from ClipID=R09S3
		String saved = web.post(clip, "/Clip.jsp", "ClipType", "PrintHTML", "localSave", "true").text();
		assertTrue(saved, saved.contains("name='ClipID' value='R09S3'"));
		String option = "{\"drawDashedLineDirectly\":true,\"startNum\":1,\"endNum\":1}";
		assertEquals("({'status':true})", web.post(clip, "/Clip.jsp", "ClipType", "SAVEReportToFile", "uid", key, "print", "print", "isPDFPrintImage", "false", "optionValue", option).text());
		String ready = "";
		for (int i = 0; i < 100 && !ready.contains("true"); i++) {
			Thread.sleep(100);
			ready = web.post(clip, "/Clip.jsp", "ClipType", "SAVEReportToFileCheck", "uid", key).text();
		}
		FakeWeb.Exchange local = web.post(clip, "/Clip.jsp", "ClipID", "R09S3", "uid", key, "print", "print");
		assertEquals("application/pdf", local.responseContentType);
		try (PDDocument doc = PDDocument.load(local.body.toByteArray())) {
			assertEquals(1, doc.getNumberOfPages());
			assertTrue(new PDFTextStripper().getText(doc).contains("item1"));
		}
	}
}
