/*
 * saveBMP opens a FileOutputStream for each call, encodes the image through ImageIO and closes the
 * stream. It returns false for a null image, a file that can't be opened or a failed encode, and
 * prints a stack trace on the last two.
 */
package com.welnonor.clipreport.export.engine.image.util;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes one image to one BMP file. deleteMe closes any stream still open.
 */
public class BMPSaver {

	private BufferedImage image = null;

	private FileOutputStream outputStream = null;

	public void deleteMe() {
		image = null;

		if (outputStream != null)
			closeFileStream();
	}

	public boolean saveBMP(BufferedImage image, String filePath) {
		if (image == null)
			return false;

		this.image = image;

		if (openFileStream(filePath)) {
			boolean ret = encodeBMP();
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

	private boolean encodeBMP() {
		try {
			// ImageIO.write returns false when no registered writer accepts the image.
			return ImageIO.write(image, "BMP", outputStream);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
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
