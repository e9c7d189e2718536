/*
 * Part of the JAI codec stand-in (JAI is not served by any registry): reads the pages of a TIFF
 * stream through the JDK's own TIFF ImageIO plugin.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

public class ImageDecoder {

	private final ImageReader reader;

	ImageDecoder(InputStream in) throws IOException {
		reader = ImageCodec.jdkReader();
		reader.setInput(ImageIO.createImageInputStream(in));
	}

	public int getNumPages() throws IOException {
		return reader.getNumImages(true);
	}

	public RenderedImage decodeAsRenderedImage(int page) throws IOException {
		return reader.read(page);
	}
}
