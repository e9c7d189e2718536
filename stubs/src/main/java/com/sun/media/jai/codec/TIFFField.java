/*
 * Part of the JAI codec stand-in (JAI is not served by any registry): one extra TIFF field, as
 * TIFFEncodeParam.setExtraFields takes it. The type numbers and data arrays (char[] for SHORT,
 * long[] for LONG, long[][] for RATIONAL) are those of the TIFF format, as the JDK's TIFF plugin
 * takes them too.
 */
package com.sun.media.jai.codec;

public class TIFFField {

	public static final int TIFF_SHORT = 3;
	public static final int TIFF_LONG = 4;
	public static final int TIFF_RATIONAL = 5;

	final int tag;
	final int type;
	final int count;
	final Object data;

	public TIFFField(int tag, int type, int count, Object data) {
		this.tag = tag;
		this.type = type;
		this.count = count;
		this.data = data;
	}
}
