package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.common.util.Base64Encoder;

/**
 * Helpers for building a form: colour integers and Base64 text of a written form.
 */
public final class Util {

	private Util() {
	}

	/** A colour integer as the form stores it: red in the lowest byte, then green, then blue. */
	public static int getRGB(int red, int green, int blue) {
		return (red & 0xFF) | ((green & 0xFF) << 8) | ((blue & 0xFF) << 16);
	}

	public static String toBase64String(byte[] data) {
		return Base64Encoder.toBase64String(data);
	}
}
