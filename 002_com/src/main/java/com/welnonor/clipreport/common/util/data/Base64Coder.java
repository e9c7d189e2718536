package com.welnonor.clipreport.common.util.data;

import java.util.Base64;

/**
 * Base64 of binary column values and of settings values.
 */
public final class Base64Coder {
	private Base64Coder() {
	}

	public static String encodeString(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) {
		return Base64.getMimeDecoder().decode(text);
	}
}
