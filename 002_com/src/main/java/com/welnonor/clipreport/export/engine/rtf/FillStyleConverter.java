/*
 * Builds RTF pattern pictures. Each public method passes eight row masks to pattern, which paints
 * them into an 8x8 one-bit image, encodes it as PNG and writes the bytes as lowercase hex inside a
 * \pict\pngblip group. Every call builds a new StringBuffer, so the result can be appended without
 * affecting later calls.
 */
package com.welnonor.clipreport.export.engine.rtf;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The pattern picture (fillBlip) of a pattern-filled RTF shape: an 8x8 two-color bitmap, set
 * pixels drawn in the fill color and the others in the back color.
 */
public class FillStyleConverter {

	public static StringBuffer forHorizontalLine() {
		// Rows 0 and 4 are full (0xFF), giving two horizontal lines in every 8 pixels.
		return pattern(new int[] { 0xFF, 0, 0, 0, 0xFF, 0, 0, 0 });
	}

	public static StringBuffer forVerticalLine() {
		// 0x88 is 10001000, so pixels 0 and 4 of every row are set, giving two vertical lines.
		return pattern(new int[] { 0x88, 0x88, 0x88, 0x88, 0x88, 0x88, 0x88, 0x88 });
	}

	public static StringBuffer forCrossLine() {
		return pattern(new int[] { 0xFF, 0x88, 0x88, 0x88, 0xFF, 0x88, 0x88, 0x88 });
	}

	public static StringBuffer forBackDiagonalLine() {
		return pattern(new int[] { 0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01 });
	}

	public static StringBuffer forFrontDiagonalLine() {
		return pattern(new int[] { 0x01, 0x02, 0x04, 0x08, 0x10, 0x20, 0x40, 0x80 });
	}

	public static StringBuffer forCrossDiagonalLine() {
		// The rows mirror around the middle: 0x81 sets the two outer pixels and 0x18 the two
		// middle ones, so both diagonals cross at the center.
		return pattern(new int[] { 0x81, 0x42, 0x24, 0x18, 0x18, 0x24, 0x42, 0x81 });
	}

	public static StringBuffer forDotDensed() {
		return pattern(new int[] { 0xAA, 0x55, 0xAA, 0x55, 0xAA, 0x55, 0xAA, 0x55 });
	}

	public static StringBuffer forDot() {
		return pattern(new int[] { 0x88, 0x22, 0x88, 0x22, 0x88, 0x22, 0x88, 0x22 });
	}

	public static StringBuffer forDotRare() {
		return pattern(new int[] { 0x80, 0x00, 0x08, 0x00, 0x80, 0x00, 0x08, 0x00 });
	}

	/** rows of 8 bits, high bit leftmost; set bits are black (fill color) */
	private static StringBuffer pattern(int[] rows) {
		BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_BINARY);
		for (int y = 0; y < 8; y++) {
			for (int x = 0; x < 8; x++) {
				// Bit 7 is column 0. For x = 3 the mask is 0x80 >> 3 = 0x10, so a row of 0x18 sets
				// columns 3 and 4.
				boolean set = (rows[y] & (0x80 >> x)) != 0;
				// On the binary image, pure black and white map to its two palette entries, so set
				// bits come out black and the rest white.
				img.setRGB(x, y, set ? 0x000000 : 0xFFFFFF);
			}
		}
		StringBuffer sb = new StringBuffer();
		sb.append("{\\pict\\pngblip\\picw8\\pich8 ");
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageIO.write(img, "png", baos);
			for (byte b : baos.toByteArray()) {
				// b & 0xFF widens the byte to an int in 0..255, so each byte is exactly two hex
				// digits; a byte of -1 writes ff.
				sb.append(String.format("%02x", b & 0xFF));
			}
		} catch (IOException e) {
			// On an encoding error the group is still closed, holding the picture header with
			// whatever bytes were written.
			e.printStackTrace();
		}
		sb.append("}");
		return sb;
	}
}
