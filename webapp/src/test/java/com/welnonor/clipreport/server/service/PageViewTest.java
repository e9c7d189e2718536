package com.welnonor.clipreport.server.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.zxing.clip.BinaryBitmap;
import com.google.zxing.clip.MultiFormatReader;
import com.google.zxing.clip.RGBLuminanceSource;
import com.google.zxing.clip.common.HybridBinarizer;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.base.controls.ControlCheck;
import com.welnonor.clipreport.base.controls.ControlRadio;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.generator.CreateReport;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * A viewer's page requests to /Clip.jsp on the sales report of TestReports (text, a table, a Code 128
 * barcode a row, a bar chart on the last page), built by the server from an OOF: the page as SVG,
 * JPEG and accessible HTML (ClipType=Page, PagePrint, PageMaker, makeImagePage), the document and
 * its pages as JSON (MageDocumentPage, MakeDocumentJSON), thumbnails, contents, page sizes and the
 * images a page refers to (ClipID=R17, exportViewImage, ExportBarcodeImage, ExportChartImage,
 * ExportDocumentCheckAndRadioImage).
 */
public class PageViewTest {
	private static String key;

	static JSONObject resValue(FakeWeb.Exchange x) throws Exception {
		return (JSONObject) ((JSONObject) new JSONParser().parse(x.text())).get("resValue");
	}

	static String base64(JSONObject value, String name) {
		return new String(Base64.getDecoder().decode((String) value.get(name)), StandardCharsets.UTF_8);
	}

	static BufferedImage image(FakeWeb.Exchange x) throws Exception {
		return ImageIO.read(new ByteArrayInputStream(x.body.toByteArray()));
	}

	/** The text of an SVG page: the engine places the characters one by one. */
	static String svgText(String svg) {
		return svg.replaceAll("<[^>]*>|\\s", "");
	}

	/** The sales report with thumbnails, posted as a viewer on this machine does (newReport), once a run. */
	static synchronized String report(FakeWeb web) throws Exception {
		// built again when the report folder was cleared since (the admin console's L158 clears it)
		EngineConfig config = (EngineConfig) web.contextAttributes.get("clipreport_engineConfig");
		if (key != null && new File(config.getEngineBaseProperties().getReportFolderPath(), key + "page").exists()) return key;
		File folder = Files.createTempDirectory("pageview").toFile();
		File form = TestReports.form(folder);
		// a ticked check box and a radio button in the page header
		CreateReport report = new CreateReport(form.getPath());
		ControlCheck check = new ControlCheck();
		ControlCheck radio = new ControlRadio();
		check.setCheckValueDefault(true);
		for (ControlCheck control : new ControlCheck[] { check, radio }) {
			control.setX1(control == check ? 1200 : 1320);
			control.setWidth(100);
			control.setHeight(100);
			report.findSubSection("페이지 머리글", 0).getSubSection().getControlListForEachSeparatedPageList().get(0).getControlList().add(control);
		}
		// a contents entry for the table heading
		report.findSubSection("데이터 머리글", 0).getSubSection().setTOCDepth(1);
		report.findSubSection("데이터 머리글", 0).getSubSection().setTOCTitleText("Fruit sales");
		// the form's own check and radio pictures
		report.getReportFile().getGlobe().getGlobalObjectManager().setCheckImageBinary(TestReports.png());
		report.getReportFile().getGlobe().getGlobalObjectManager().setRadioImageBinary(TestReports.png());
		report.saveReport(form.getPath());
		String oof = TestReports.oof(form, TestReports.data(folder), "<option-list><option name='thumbnail'>true</option></option-list>");
		JSONObject created = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "newReport", "ClipData",
				"{\"oof\":\"" + Base64.getEncoder().encodeToString(oof.getBytes(StandardCharsets.UTF_8)) + "\"}"));
		String made = (String) created.get("reportkey");
		JSONObject count = null;
		for (int i = 0; i < 100 && (count == null || !Boolean.TRUE.equals(count.get("endReport"))); i++) {
			Thread.sleep(100);
			count = resValue(web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "pageCheck", "ClipData", "{\"reportkey\":\"" + made + "\"}"));
		}
		assertEquals(count.toJSONString(), 3L, count.get("count"));
		return key = made;
	}

	/** The last src or href attribute in html that names the request kind, as a browser would send it. */
	static String url(String html, String kind) {
		Matcher m = Pattern.compile("(?:src|href)=(['\"])((?:(?!\\1).)*" + kind + "(?:(?!\\1).)*)\\1").matcher(html);
		String found = null;
		while (m.find()) found = m.group(2).replace("&amp;", "&");
		assertNotNull(kind + " in " + html, found);
		return found;
	}

	/** Posts the query of url to the servlet, its values decoded as the container decodes them. */
	static FakeWeb.Exchange follow(FakeWeb web, String url) throws Exception {
		FakeWeb.Exchange x = new FakeWeb.Exchange();
		for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
			int eq = pair.indexOf('=');
			x.parameters.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return web.post(new ClipServlet(), x);
	}

	@Test
	public void aPageComesAsSvgJpegAndAccessibleHtmlWithItsImages() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = report(web);
		ClipServlet clip = new ClipServlet();

		String svg = web.post(clip, "/Clip.jsp", "ClipType", "Page", "uid", key, "pageNumber", "0", "html5", "true", "DPI", "96").text();
		assertTrue(svg, svg.startsWith("({'uid':'" + key + "','reportName':'','pageWidth':2100,'pageHeight':2970,'status':true})"));
		assertTrue(svg, svgText(svg).contains("Salesreport") && svgText(svg).contains("item1"));
		// A4 at 96 DPI
		assertEquals(793, image(web.post(clip, "/Clip.jsp", "ClipType", "Page", "uid", key, "pageNumber", "0", "DPI", "96")).getWidth());
		String printed = web.post(clip, "/Clip.jsp", "ClipType", "PagePrint", "uid", key, "pageNumber", "2", "html5", "true", "DPI", "96").text();
		assertTrue(printed, svgText(printed).contains("item40") && svgText(printed).contains("Quantities"));
		// printed as an image (the viewer's image mode): the page, A4 at 96 DPI
		assertEquals(793, image(web.post(clip, "/Clip.jsp", "ClipType", "PagePrint", "uid", key, "pageNumber", "2", "DPI", "96")).getWidth());

		// the accessible page names its images with ClipID=R17
		String accessible = web.post(clip, "/Clip.jsp", "ClipType", "Page", "uid", key, "pageNumber", "1", "Accessibility", "true").text();
		assertTrue(accessible, accessible.contains("item20"));
		BufferedImage red = image(follow(web, url(accessible, "ClipID=R17.*imageType=PNG")));
		// the label's image, drawn in the middle of the label
		assertEquals(0xFF0000, red.getRGB(red.getWidth() / 2, red.getHeight() / 2) & 0xFFFFFF);

		// the newer viewer's page maker: SVG, an image layout and accessible HTML
		String rs = Base64.getEncoder().encodeToString("http://localhost:8080/Clip.jsp".getBytes(StandardCharsets.UTF_8));
		String page = "{\"reportkey\":\"" + key + "\",\"pageNum\":0,\"RSname\":\"" + rs + "\",";
		JSONObject made = resValue(web.post(clip, "/Clip.jsp", "ClipType", "PageMaker", "ClipData", page + "\"html5\":true,\"accessibility\":false}"));
		assertEquals(true, made.get("thumbnail"));
		assertTrue(svgText(base64(made, "viewData")).contains("Salesreport"));
		String layout = base64(resValue(web.post(clip, "/Clip.jsp", "ClipType", "PageMaker", "ClipData", page + "\"html5\":false,\"accessibility\":false}")), "viewData");
		// the page image the layout names, A4 at 150 DPI
		assertEquals(1240, image(follow(web, url(layout, "ClipType=makeImagePage"))).getWidth());
		String html4 = base64(resValue(web.post(clip, "/Clip.jsp", "ClipType", "PageMaker", "ClipData", page + "\"html5\":false,\"accessibility\":true}")), "viewData");
		assertTrue(html4, html4.contains("item1"));
		FakeWeb.Exchange viewImage = follow(web, url(html4, "ClipType=exportViewImage"));
		assertEquals("image/png", viewImage.responseContentType);
		assertNotNull(image(viewImage));

		JSONObject thumbnail = resValue(web.post(clip, "/Clip.jsp", "ClipType", "ThumbnailPage", "ClipData", "{\"reportkey\":\"" + key + "\",\"pageNum\":2}"));
		assertEquals(2L, thumbnail.get("pageNum"));
		assertNotNull(ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode((String) thumbnail.get("viewData")))));
		JSONObject sizes = resValue(web.post(clip, "/Clip.jsp", "ClipType", "PageSizeInfo", "ClipData", "{\"reportkey\":\"" + key + "\",\"startIndex\":2,\"endIndex\":3}"));
		assertEquals("[[2100,2970],[2100,2970]]", ((JSONArray) sizes.get("viewData")).toJSONString());
		JSONObject contents = resValue(web.post(clip, "/Clip.jsp", "ClipType", "TOCReport", "ClipData", "{\"reportkey\":\"" + key + "\"}"));
		assertEquals(true, contents.get("status"));
		// the table heading's entry, on the first page
		JSONArray entries = (JSONArray) contents.get("viewData");
		assertEquals(entries.toJSONString(), 1, entries.size());
		assertEquals("Fruit sales", base64((JSONObject) entries.get(0), "title"));
		assertEquals(1L, ((JSONObject) entries.get(0)).get("page"));
	}

	@Test
	public void theViewerReadsTheDocumentAndDrawsItsBarcodesAndCharts() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = report(web);
		ClipServlet clip = new ClipServlet();

		// pages 2 and 3 as the viewer asks for them: the document JSON, deflated
		FakeWeb.Exchange part = web.post(clip, "/Clip.jsp", "ClipType", "MageDocumentPage", "ClipData", "{\"reportkey\":\"" + key + "\",\"pageMethod\":\"PartOfPage;2-3\"}");
		String doc = new String(new InflaterInputStream(new ByteArrayInputStream(part.body.toByteArray())).readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(doc.contains("item20") && doc.contains("item40"));
		// the barcodes and the chart are drawn on the server from the keys the pages carry
		Matcher barcode = Pattern.compile("\\[6,\"(?:-?\\d+,){8}(\\w+),C1020,").matcher(doc);
		assertTrue(doc, barcode.find());
		BufferedImage png = image(web.post(clip, "/Clip.jsp", "ClipType", "ExportBarcodeImage", "ClipData",
				"{\"reportkey\":\"" + key + "\",\"pageNum\":1,\"image\":\"" + barcode.group(1) + "\"}"));
		// on white paper with a quiet zone, as it is printed
		BufferedImage code = new BufferedImage(png.getWidth() + 80, png.getHeight() + 80, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = code.createGraphics();
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, code.getWidth(), code.getHeight());
		g.drawImage(png, 40, 40, null);
		g.dispose();
		int[] px = code.getRGB(0, 0, code.getWidth(), code.getHeight(), null, 0, code.getWidth());
		assertEquals("C1020", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText());
		Matcher chart = Pattern.compile("Quantities.*?\"(c[0-9a-f]{32})\"").matcher(doc);
		assertTrue(doc, chart.find());
		BufferedImage bars = image(web.post(clip, "/Clip.jsp", "ClipType", "ExportChartImage", "ClipData",
				"{\"reportkey\":\"" + key + "\",\"pageNum\":2,\"image\":\"" + chart.group(1) + "\"}"));
		// drawn at the chart control's size
		assertEquals(1800, bars.getWidth());
		assertEquals(800, bars.getHeight());
		// the page file read for the chart is let go of (Linux lists this process's open files in /proc)
		File pageFile = new File(web.webRoot, "WEB-INF/clipreport5/report/" + key + "page");
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals(pageFile.getCanonicalPath(), fd.getCanonicalPath());

		// the newer viewer's document and page JSON
		JSONObject made = resValue(web.post(clip, "/Clip.jsp", "ClipType", "MakeDocumentJSON", "ClipData", "{\"reportkey\":\"" + key + "\",\"pageMethod\":0,\"isMakeDocument\":true}"));
		JSONObject view = (JSONObject) new JSONParser().parse(base64(made, "viewData"));
		assertEquals("[0]", ((JSONArray) view.get("pageNumList")).toJSONString());
		String pages = ((JSONArray) view.get("pageList")).toJSONString();
		assertTrue(pages.contains("item1"));
		// the page header's check box (control type 7)
		assertTrue(pages, pages.contains("[7,\"1200,0,1300,100,"));
		assertNotNull(view.get("document"));

		// the form's check picture, in the report folder under the name the document gives it (s1),
		// comes with the document and is served from its path
		assertEquals(0xFF0000, ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode((String) made.get("checkImage")))).getRGB(1, 1) & 0xFFFFFF);
		File picture = new File(web.webRoot, "WEB-INF/clipreport5/report/" + key + ((JSONObject) view.get("document")).get("s1"));
		String path = Base64.getEncoder().encodeToString(picture.getPath().getBytes(StandardCharsets.UTF_8));
		assertEquals(0xFF0000, image(web.post(clip, "/Clip.jsp", "ClipType", "ExportDocumentCheckAndRadioImage", "ClipData",
				"{\"reportkey\":\"" + key + "\",\"image\":\"" + path + "\"}")).getRGB(1, 1) & 0xFFFFFF);
	}

	@Test
	public void theDocumentOfAReportThatIsGoneIsAnsweredWithAFailure() throws Exception {
		FakeWeb web = FakeWeb.started();
		FakeWeb.Exchange gone = web.post(new ClipServlet(), "/Clip.jsp", "ClipType", "MageDocumentPage", "ClipData", "{\"reportkey\":\"gone0000\",\"pageMethod\":0,\"compress\":false}");
		assertEquals(false, resValue(gone).get("status"));
	}

	@Test
	public void keysThatCouldLeaveTheReportFolderAreRefused() throws Exception {
		FakeWeb web = FakeWeb.started();
		String key = report(web);
		ClipServlet clip = new ClipServlet();
		assertTrue(web.post(clip, "/Clip.jsp", "ClipType", "Page", "uid", "../" + key, "pageNumber", "0", "html5", "true").text().contains("'event':13"));
		assertTrue(web.post(clip, "/Clip.jsp", "ClipType", "PagePrint", "uid", "<b>" + key, "pageNumber", "0", "html5", "true").text().contains("'event':13"));
		assertTrue(web.post(clip, "/Clip.jsp", "ClipID", "R17", "uid", key, "imageKey", "../x", "imageType", "png").text().contains("'event':13"));
		assertEquals(0, web.post(clip, "/Clip.jsp", "ClipType", "exportViewImage", "ClipData", "{\"reportkey\":\"" + key + "\",\"image\":\"..\\/count\"}").body.size());
		assertEquals(13L, resValue(web.post(clip, "/Clip.jsp", "ClipType", "ThumbnailPage", "ClipData", "{\"reportkey\":\"..\\/x\",\"pageNum\":0}")).get("event"));
		// a check picture is served from the report's own folder only
		File picture = new File(Files.createTempDirectory("picture").toFile(), "check.png");
		Files.write(picture.toPath(), TestReports.png());
		String path = Base64.getEncoder().encodeToString(picture.getPath().getBytes(StandardCharsets.UTF_8));
		assertEquals(0, web.post(clip, "/Clip.jsp", "ClipType", "ExportDocumentCheckAndRadioImage", "ClipData",
				"{\"reportkey\":\"" + key + "\",\"image\":\"" + path + "\"}").body.size());
		// and not without a report key from the report folder of all reports
		String count = Base64.getEncoder().encodeToString(new File(web.webRoot, "WEB-INF/clipreport5/report/" + key + "count").getPath().getBytes(StandardCharsets.UTF_8));
		assertEquals(0, web.post(clip, "/Clip.jsp", "ClipType", "ExportDocumentCheckAndRadioImage", "ClipData",
				"{\"reportkey\":\"\",\"image\":\"" + count + "\"}").body.size());
	}
}
