/*
 * saveJPG opens a file stream, encodes with the first JPEG writer ImageIO offers and closes the
 * stream. Each failure prints a stack trace and returns false. The density is written into the
 * writer's default metadata before the write. With a null dpi, the metadata is left untouched.
 */
package com.welnonor.clipreport.export.engine.image.util;

import com.welnonor.clipreport.common.util.Size;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes one image to one JPEG file with the given quality (0-100) and the DPI recorded in the
 * JFIF header. deleteMe closes any stream still open.
 */
public class JPGSaver {

	private BufferedImage image = null;

	private FileOutputStream outputStream = null;

	public void deleteMe() {
		image = null;

		if (outputStream != null)
			closeFileStream();
	}

	public boolean saveJPG(BufferedImage image, String filePath, Size dpi, int quality) {
		if (image == null)
			return false;

		this.image = image;

		if (openFileStream(filePath)) {
			boolean ret = encodeJPG(dpi, quality);
			closeFileStream();
			return ret;
		}
		return false;
	}

	private boolean openFileStream(String filePath) {
		try {
			outputStream = new FileOutputStream(filePath);
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			outputStream = null;
			return false;
		}
	}

	private boolean encodeJPG(Size dpi, int quality) {
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
		// With no JPEG writer registered, the method returns false and the file already opened is
		// left empty.
		if (!writers.hasNext())
			return false;
		ImageWriter writer = writers.next();
		try {
			ImageWriteParam param = writer.getDefaultWriteParam();
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			// The quality is clamped to 0-100 and then scaled, so 85 becomes 0.85 and 150 becomes
			// 1.0.
			param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);

			IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(image), param);
			if (dpi != null)
				setDPI(metadata, dpi);

			// Try-with-resources closes the ImageOutputStream. The file stream under it is closed
			// afterwards by saveJPG.
			try (ImageOutputStream ios = ImageIO.createImageOutputStream(outputStream)) {
				writer.setOutput(ios);
				writer.write(null, new IIOImage(image, null, metadata), param);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Disposing in finally frees the writer on both success and failure.
			writer.dispose();
		}
	}

	// JFIF density in dots per inch (resUnits 1)
	private void setDPI(IIOMetadata metadata, Size dpi) throws IOException {
		String format = "javax_imageio_jpeg_image_1.0";
		Element tree = (Element) metadata.getAsTree(format);
		NodeList jfif = tree.getElementsByTagName("app0JFIF");
		// Without an app0JFIF node, the writer's default density is kept.
		if (jfif.getLength() == 0)
			return;
		Element app0 = (Element) jfif.item(0);
		app0.setAttribute("resUnits", "1");
		app0.setAttribute("Xdensity", Integer.toString(dpi.getCX()));
		app0.setAttribute("Ydensity", Integer.toString(dpi.getCY()));
		// Edits to the tree reach the metadata only through setFromTree.
		metadata.setFromTree(format, tree);
	}

	private void closeFileStream() {
		try {
			outputStream.close();
			// Cleared only after a successful close, so deleteMe tries again when a close failed.
			outputStream = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
