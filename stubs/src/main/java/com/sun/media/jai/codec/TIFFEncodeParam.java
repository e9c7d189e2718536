/*
 * Part of the JAI codec stand-in (JAI is not served by any registry): the TIFF writing settings
 * that the callers set. ImageEncoder carries them out through the JDK's own TIFF ImageIO plugin.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.util.Iterator;

public class TIFFEncodeParam {

	public static final int COMPRESSION_NONE = 1;
	public static final int COMPRESSION_GROUP3_1D = 2;
	public static final int COMPRESSION_GROUP3_2D = 3;
	public static final int COMPRESSION_GROUP4 = 4;
	public static final int COMPRESSION_LZW = 5;
	public static final int COMPRESSION_JPEG_TTN2 = 7;
	public static final int COMPRESSION_PACKBITS = 32773;
	public static final int COMPRESSION_DEFLATE = 32946;

	int compression = COMPRESSION_NONE;
	boolean littleEndian;
	boolean reverseFillOrder;
	boolean t4PadEOLs;
	boolean t4Encode2D;
	TIFFField[] extraFields = new TIFFField[0];
	Iterator<? extends RenderedImage> extraImages;

	public void setCompression(int compression) {
		this.compression = compression;
	}

	public void setLittleEndian(boolean littleEndian) {
		this.littleEndian = littleEndian;
	}

	/** Strips are what the JDK's writer writes by default; tiles are never asked for. */
	public void setWriteTiled(boolean writeTiled) {
	}

	public void setReverseFillOrder(boolean reverseFillOrder) {
		this.reverseFillOrder = reverseFillOrder;
	}

	public void setT4PadEOLs(boolean t4PadEOLs) {
		this.t4PadEOLs = t4PadEOLs;
	}

	public void setT4Encode2D(boolean t4Encode2D) {
		this.t4Encode2D = t4Encode2D;
	}

	public void setExtraFields(TIFFField[] extraFields) {
		this.extraFields = extraFields;
	}

	public void setExtraImages(Iterator<? extends RenderedImage> extraImages) {
		this.extraImages = extraImages;
	}
}
