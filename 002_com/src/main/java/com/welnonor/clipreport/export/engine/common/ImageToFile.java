package com.welnonor.clipreport.export.engine.common;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Encodes an image into the bytes of an image file of the given format ("png", "jpg", "bmp").
 */
public class ImageToFile {

	/**
	 * Returns an empty array when the image is null or no writer takes it.
	 */
	public static byte[] toByteArray(BufferedImage image, String format) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (image == null)
			return out.toByteArray();
		try {
			ImageIO.write(image, format, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}
}
