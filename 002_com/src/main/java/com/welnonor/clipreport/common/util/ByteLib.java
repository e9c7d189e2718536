package com.welnonor.clipreport.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Conversions between numbers and byte arrays, in a given byte order.
 */
public final class ByteLib {

	private ByteLib() {
	}

	public static byte[] intTobyte(int value, ByteOrder order) {
		return ByteBuffer.allocate(4).order(order).putInt(value).array();
	}

	public static byte[] longTobyte(long value, ByteOrder order) {
		return ByteBuffer.allocate(8).order(order).putLong(value).array();
	}

	/** The number the bytes hold; up to eight bytes, a shorter array counts as the low bytes. */
	public static long byteToLong(byte[] data, ByteOrder order) {
		long value = 0;
		int n = Math.min(data.length, 8);
		for (int i = 0; i < n; i++) {
			int b = data[order == ByteOrder.BIG_ENDIAN ? i : n - 1 - i] & 0xFF;
			value = (value << 8) | b;
		}
		return value;
	}

	/** Reads the stream to its end. */
	public static byte[] getByteArray(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = is.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** Two lower-case hex digits a byte. */
	public static String byteArrayToHex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return sb.toString();
	}
}
