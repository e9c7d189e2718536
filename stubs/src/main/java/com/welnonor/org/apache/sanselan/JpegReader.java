/*
 * Stand-in for the CMYK/YCCK JPEG reader that sat beside the relocated Sanselan library (not part
 * of any served Sanselan release). It reads the JPEG's raw raster with the JDK's own JPEG reader
 * and converts four-channel (CMYK, YCCK) data to RGB; other JPEGs are read as they are.
 */
package com.welnonor.org.apache.sanselan;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class JpegReader {

	public BufferedImage readImage(byte[] bytes) throws IOException {
		Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("JPEG");
		if (!readers.hasNext())
			throw new IOException("no JPEG reader");
		ImageReader reader = readers.next();
		try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
			reader.setInput(in);
			Raster raster = reader.readRaster(0, null);
			if (raster.getNumBands() != 4)
				return ImageIO.read(new ByteArrayInputStream(bytes));
			int transform = adobeTransform(bytes);
			return toRGB(raster, transform == 2, transform >= 0);
		} finally {
			reader.dispose();
		}
	}

	/** The transform byte of the Adobe APP14 segment, or -1 without one. */
	private static int adobeTransform(byte[] b) {
		int i = 2;
		while (i + 4 < b.length && (b[i] & 0xFF) == 0xFF) {
			int marker = b[i + 1] & 0xFF;
			int len = ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
			if (marker == 0xEE && len >= 12 && i + 15 < b.length && b[i + 4] == 'A' && b[i + 5] == 'd'
					&& b[i + 6] == 'o' && b[i + 7] == 'b' && b[i + 8] == 'e')
				return b[i + 15] & 0xFF;
			if (marker == 0xDA)
				break;
			i += 2 + len;
		}
		return -1;
	}

	private static BufferedImage toRGB(Raster raster, boolean ycck, boolean inverted) {
		int w = raster.getWidth();
		int h = raster.getHeight();
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		int[] px = new int[4];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				raster.getPixel(x, y, px);
				int c = px[0], m = px[1], ye = px[2], k = px[3];
				if (ycck) {
					// YCC to RGB gives the complemented C, M and Y.
					double yy = px[0], cb = px[1] - 128, cr = px[2] - 128;
					c = clamp(255 - (yy + 1.402 * cr));
					m = clamp(255 - (yy - 0.34414 * cb - 0.71414 * cr));
					ye = clamp(255 - (yy + 1.772 * cb));
				} else if (inverted) {
					c = 255 - c;
					m = 255 - m;
					ye = 255 - ye;
					k = 255 - k;
				}
				if (ycck && inverted)
					k = 255 - k;
				int r = (255 - c) * (255 - k) / 255;
				int g = (255 - m) * (255 - k) / 255;
				int bl = (255 - ye) * (255 - k) / 255;
				image.setRGB(x, y, (r << 16) | (g << 8) | bl);
			}
		}
		return image;
	}

	private static int clamp(double v) {
		return v < 0 ? 0 : v > 255 ? 255 : (int) v;
	}
}
