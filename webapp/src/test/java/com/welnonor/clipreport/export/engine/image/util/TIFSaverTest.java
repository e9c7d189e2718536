package com.welnonor.clipreport.export.engine.image.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.common.util.Size;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Multi-page TIF export: every page image goes into one file, at the DPI asked for.
 */
public class TIFSaverTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static BufferedImage page(int w, int h) {
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_3BYTE_BGR);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, w, h);
		g.setColor(Color.BLACK);
		g.fillRect(10, 10, w / 2, h / 2);
		g.dispose();
		return image;
	}

	@Test
	public void multiPageTifHoldsEveryPageAtTheChosenDpi() throws Exception {
		File file = new File(tmp.getRoot(), "report.tif");
		ArrayList<BufferedImage> pages = new ArrayList<BufferedImage>();
		pages.add(page(210, 297));
		pages.add(page(210, 297));
		pages.add(page(210, 297));

		TIFSaver saver = new TIFSaver();
		assertTrue(saver.saveMultiTIF(pages, file.getPath(), new Size(200, 200), 0, 0, "DEFAULT"));
		saver.deleteMe();

		ImageInputStream in = ImageIO.createImageInputStream(file);
		Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
		assertTrue(readers.hasNext());
		ImageReader reader = readers.next();
		reader.setInput(in);
		try {
			assertEquals(3, reader.getNumImages(true));
			for (int i = 0; i < 3; i++) {
				assertEquals(210, reader.getWidth(i));
				assertEquals(297, reader.getHeight(i));
			}
			IIOMetadata meta = reader.getImageMetadata(0);
			Element tree = (Element) meta.getAsTree("javax_imageio_1.0");
			NodeList hps = tree.getElementsByTagName("HorizontalPixelSize");
			// millimetres per pixel: 25.4 / 200
			assertEquals(25.4 / 200, Double.parseDouble(((Element) hps.item(0)).getAttribute("value")), 1e-4);
		} finally {
			reader.dispose();
			in.close();
		}
	}
}
