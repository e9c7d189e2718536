/*
 * Exports the report, built once for the class, as PNG, BMP, JPG and TIF images and reads them
 * back with ImageIO. Page files are numbered from 1 after the given name. Pixel sizes follow from
 * A4 at the chosen DPI, cut down to whole pixels, and colours are checked at points given in
 * millimetres on the page header's box, image and line. The JPG and TIF tests also read the
 * resolution stored in the image metadata.
 */
package com.welnonor.clipreport.export;

import static com.welnonor.clipreport.TestReports.darkNear;
import static com.welnonor.clipreport.TestReports.rgb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterBMP;
import com.welnonor.clipreport.ExporterJPG;
import com.welnonor.clipreport.ExporterPNG;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.export.engine.image.EngineForTIF;
import com.welnonor.clipreport.export.option.JPGOption;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * Image exports of the engine-built sales report: one numbered file a page (PNG, JPG, BMP) or
 * one multi-page TIF, sized by the chosen DPI, showing what the page draws.
 */
public class ExportImageTest {

	/**
	 * Built once and shared by every test, which only read it.
	 */
	@ClassRule
	public static TestReports.Built report = new TestReports.Built();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pngAndBmpWriteOneFilePerPageAt96Dpi() throws Exception {
		// Each exporter takes one path and puts the page number before the extension, giving
		// page1.png to page3.png.
		ExporterPNG.export(report.doc, new File(tmp.getRoot(), "page.png").getPath());
		ExporterBMP.export(report.doc, new File(tmp.getRoot(), "page.bmp").getPath());

		for (String name : new String[] { "page1.png", "page3.png", "page1.bmp", "page3.bmp" }) {
			BufferedImage image = ImageIO.read(new File(tmp.getRoot(), name));
			// A4 at 96 dpi; the page header's green box, red image and line on every page
			assertEquals(name, 793, image.getWidth());
			assertEquals(name, 1122, image.getHeight());
			// The green box spans 140 to 155 mm across and 10 to 25 mm down, so this point at
			// 147.5, 17.5 mm is its centre. The second point lies on the red image, and the point
			// at 100, 24 mm is blank and stays white.
			assertEquals(name, 0x00FF00, rgb(image, 147.5, 17.5, 96));
			assertEquals(name, 0xFF0000, rgb(image, 175, 17.5, 96));
			assertTrue(name, darkNear(image, 100, TestReports.LINE_Y_MM, 96));
			assertEquals(name, 0xFFFFFF, rgb(image, 100, 24, 96));
		}
		// The report has three pages, so no fourth file is written.
		assertTrue(!new File(tmp.getRoot(), "page4.png").exists());
	}

	@Test
	public void jpgIsWrittenAtTheChosenDpi() throws Exception {
		JPGOption option = new JPGOption();
		option.setOutputFilename(new File(tmp.getRoot(), "page.jpg").getPath());
		option.setDpiX(150);
		option.setDpiY(150);
		option.setQuality(90);
		ExporterJPG.export(report.doc, option, new EngineConfig());

		File file = new File(tmp.getRoot(), "page2.jpg");
		BufferedImage image = ImageIO.read(file);
		// At 150 dpi, 210 / 25.4 * 150 = 1240.2 and 297 / 25.4 * 150 = 1753.9, both truncated.
		assertEquals(1240, image.getWidth());
		assertEquals(1753, image.getHeight());
		// JPEG compression shifts colours, so the box only needs a strong green channel and a weak
		// red one.
		int green = rgb(image, 147.5, 17.5, 150);
		assertTrue(Integer.toHexString(green), (green >> 8 & 0xFF) > 200 && (green >> 16 & 0xFF) < 60);

		ImageInputStream in = ImageIO.createImageInputStream(file);
		ImageReader reader = ImageIO.getImageReaders(in).next();
		reader.setInput(in);
		// The JFIF APP0 header stores the density, and resUnits 1 means dots per inch.
		Element jfif = (Element) ((Element) reader.getImageMetadata(0).getAsTree("javax_imageio_jpeg_image_1.0")).getElementsByTagName("app0JFIF").item(0);
		assertEquals("150", jfif.getAttribute("Xdensity"));
		assertEquals("1", jfif.getAttribute("resUnits"));
		reader.dispose();
		in.close();
	}

	@Test
	public void aNameWithoutExtensionInAFolderWithADotGetsTheCountAtItsEnd() throws Exception {
		// The folder name holds a dot but the file names have none, so the page number must go at
		// the end of each name and not before the folder's dot.
		File folder = tmp.newFolder("pages.v1");
		ExporterPNG.export(report.doc, new File(folder, "page").getPath());
		JPGOption option = new JPGOption();
		option.setOutputFilename(new File(folder, "shot").getPath());
		ExporterJPG.export(report.doc, option, new EngineConfig());

		// Both exports run at the default resolution, which gives the 96 dpi width of 793.
		for (String name : new String[] { "shot1", "shot3", "page1", "page3" })
			assertEquals(name, 793, ImageIO.read(new File(folder, name)).getWidth());
	}

	@Test
	public void multiPageTifHoldsAllPagesAtTheChosenDpi() throws Exception {
		EngineForTIF engine = new EngineForTIF();
		engine.setEngineConfig(new EngineConfig());
		engine.getOption().setOutputFilename(new File(tmp.getRoot(), "report.tif").getPath());
		// Multi-page puts all the pages into the one named TIF file.
		engine.getOption().setMultiPage(true);
		engine.getOption().setDpiX(200);
		engine.getOption().setDpiY(200);
		engine.export(report.doc);

		ImageInputStream in = ImageIO.createImageInputStream(new File(tmp.getRoot(), "report.tif"));
		ImageReader reader = ImageIO.getImageReaders(in).next();
		reader.setInput(in);
		// Passing true lets the reader scan the whole file to count its images.
		assertEquals(3, reader.getNumImages(true));
		// A4 at 200 dpi
		assertEquals(1653, reader.getWidth(2));
		assertEquals(2338, reader.getHeight(2));
		Element tree = (Element) reader.getImageMetadata(0).getAsTree("javax_imageio_1.0");
		// The standard metadata tree gives the pixel size in millimetres, which is 25.4 / 200 =
		// 0.127 at 200 dpi.
		Element pixelSize = (Element) tree.getElementsByTagName("HorizontalPixelSize").item(0);
		// millimetres per pixel
		assertEquals(25.4 / 200, Double.parseDouble(pixelSize.getAttribute("value")), 1e-4);
		// Releasing the reader and then the stream lets go of the file before the temporary folder
		// is removed.
		reader.dispose();
		in.close();
	}
}
