package com.welnonor.clipreport.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers: the encrypted strings of forms and of server data (the form reader's
 * StringUtil does the work), and splitting text at tabs.
 */
public final class StringUtil {
	private StringUtil() {
	}

	public static String encryptString(String text) {
		return com.welnonor.clipreport.base14.ios.StringUtil.encryptString(text);
	}

	public static String decryptString(String text) {
		return com.welnonor.clipreport.base14.ios.StringUtil.decryptString(text);
	}

	/** The encrypted bytes of the text, as a form stores an encrypted string. */
	public static byte[] encrypt(String text) {
		int count = text.length();
		int bufferSize = (count % 4 == 0 ? count : (count / 4 + 1) * 4);
		byte[] data = new byte[bufferSize * 2];
		for (int i = 0; i < count; i++) {
			char c = text.charAt(i);
			data[i * 2] = (byte) c;
			data[i * 2 + 1] = (byte) (c >> 8);
		}
		return com.welnonor.clipreport.base14.ios.DESEncrypt.encrypt(data, new byte[8]);
	}

	/** The pieces between tabs; "a\tb\t" gives "a", "b", "". */
	public static String[] splitWithTab(String text) {
		List<String> parts = new ArrayList<String>();
		int start = 0;
		int tab;
		while ((tab = text.indexOf('\t', start)) >= 0) {
			parts.add(text.substring(start, tab));
			start = tab + 1;
		}
		parts.add(text.substring(start));
		return parts.toArray(new String[0]);
	}
}
