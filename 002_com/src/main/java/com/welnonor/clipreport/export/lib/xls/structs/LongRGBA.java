/*
 * Reuses LongRGB's write for red, green and blue, and replaces only the fourth byte through the
 * writeFourthByte override.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

/**
 * LongRGBA: red, green, blue and alpha bytes (4 bytes).
 */
public class LongRGBA extends LongRGB {

	private byte alpha = 0;

	@Override
	protected long writeFourthByte(Writer writer) throws IOException {
		return writer.writeByte1(alpha);
	}

	public byte getAlpha() {
		return alpha;
	}

	/**
	 * The short is cut to its low byte, so 255 is stored as (byte)-1 but still written as the byte
	 * 0xFF.
	 */
	public void setAlpha(short alpha) {
		this.alpha = (byte) alpha;
	}
}
