/*
 * Part of the JAI codec stand-in (JAI is not served by any registry): the factory of TIFF encoders
 * and decoders, which hand the work on to the JDK's own TIFF ImageIO plugin.
 */
package com.sun.media.jai.codec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;

public class ImageCodec {

	public static ImageEncoder createImageEncoder(String name, OutputStream out, TIFFEncodeParam param) {
		return "TIFF".equalsIgnoreCase(name) ? new ImageEncoder(out, param) : null;
	}

	public static ImageDecoder createImageDecoder(String name, InputStream in, Object param) throws IOException {
		return "TIFF".equalsIgnoreCase(name) ? new ImageDecoder(in) : null;
	}

	/** The JDK's TIFF plugin, chosen by name: jai-imageio registers its own TIFF plugin first. */
	static final String JDK_TIFF = "com.sun.imageio.plugins.tiff.";

	static ImageWriter jdkWriter() throws IOException {
		for (Iterator<ImageWriter> it = ImageIO.getImageWritersByFormatName("tiff"); it.hasNext();) {
			ImageWriter writer = it.next();
			if (writer.getClass().getName().startsWith(JDK_TIFF))
				return writer;
		}
		throw new IOException("no TIFF writer in this JDK");
	}

	static ImageReader jdkReader() throws IOException {
		for (Iterator<ImageReader> it = ImageIO.getImageReadersByFormatName("tiff"); it.hasNext();) {
			ImageReader reader = it.next();
			if (reader.getClass().getName().startsWith(JDK_TIFF))
				return reader;
		}
		throw new IOException("no TIFF reader in this JDK");
	}
}
