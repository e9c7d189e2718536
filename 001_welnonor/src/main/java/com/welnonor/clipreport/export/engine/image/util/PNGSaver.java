/*
 * Writes one BufferedImage to a file as PNG through ImageIO, opening, encoding and closing the
 * stream within savePNG.
 */
package com.welnonor.clipreport.export.engine.image.util;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class PNGSaver {

	private BufferedImage image = null;

	private FileOutputStream outputStream = null;

	private boolean encoded = false;

	public void deleteMe() {
		image = null;

		// A close that failed leaves the stream set, so this tries to close it again.
		if (outputStream != null)
			closeFileStream();
	}
	
	public boolean savePNG(BufferedImage image, String filePath) {
		// A null image, or a path that cannot be opened, returns false without writing.
		if (image == null)
			return false;

		setImage(image);

		if (openFileStream(filePath)) {
			encodePNG();
			closeFileStream();
			// The result only shows whether ImageIO threw, as recorded by encodePNG.
			return encoded;
		}
		return false;
	}

	private void setImage(BufferedImage image) {
		this.image = image;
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

	private void encodePNG() {
		encoded = false;
		try {
			ImageIO.write(image, "PNG", outputStream);
			encoded = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void closeFileStream() {
		try {
			outputStream.close();
			// Cleared only after a successful close, which deleteMe depends on.
			outputStream = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
