package com.welnonor.clipreport.common.util;

import java.util.Base64;

/**
 * Base64 text to bytes (a report form handed in as Base64).
 */
public final class Base64Encoder {
	private Base64Encoder() {
	}

	public static byte[] fromBase64String(String text) {
		return Base64.getMimeDecoder().decode(text);
	}

	public static String toBase64String(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
