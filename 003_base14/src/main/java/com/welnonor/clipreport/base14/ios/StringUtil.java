/*
 * Converts strings to and from DESEncrypt input. toBytes lays text out as little-endian 16-bit
 * characters padded with zeros, and toString reads them back until the first zero character, so
 * the padding disappears after a round trip.
 */
package com.welnonor.clipreport.base14.ios;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StringUtil {

	// DES key
	private static byte[] key = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	/**
	 * Empty text returns an empty string without calling the cipher.
	 */
	public static String encryptString(String text) {
		String result = "";
		int size = text.length();

		if (size != 0) {
			byte[] data = toBytes(text);
			byte[] encyrptData = DESEncrypt.encrypt(data, key);

			result = toString(encyrptData);
		}
		return result;
	}

	public static String decryptString(String text) {
		String result = "";

		byte[] encyrptData = toBytes(text);
		byte[] stringData = DESEncrypt.decrypt(encyrptData, key);

		result = toString(stringData);

		return result;
	}

	/**
	 * The char count is rounded up to a multiple of 4, giving a byte length that is a multiple of
	 * 8: five chars give 8 slots and 16 bytes, the last 6 of them zero.
	 */
	protected static byte[] toBytes(String str) {
		int count = str.length();
		int bufferSize = (count % 4 == 0 ? count : (count / 4 + 1) * 4);

		byte[] data = new byte[bufferSize * 2];

		for (int index = 0; index < count; index++) {
			char c = str.charAt(index);

			ByteBuffer buffer = ByteBuffer.allocate(2);
			buffer.order(ByteOrder.LITTLE_ENDIAN).putChar(c);

			data[index * 2] = buffer.get(0);
			data[index * 2 + 1] = buffer.get(1);
		}

		return data;
	}

	protected static String toString(byte[] data) {
		String result = "";
		if (data != null) {
			char ch;
			for (int index = 0; index < data.length / 2; index++) {
				int lowByte = ((int) data[index * 2] & 0xff);
				int highByte = ((int) data[index * 2 + 1] & 0xff);

				if (lowByte == 0 && highByte == 0) {
					return result;
				}

				ch = (char) ((highByte << 8) + lowByte);

				result = new StringBuffer(result).append(ch).toString();
			}
		}
		return result;
	}

}
