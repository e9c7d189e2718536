package com.welnonor.lowagie.text.html;

/**
 * Encodes text for the XML parts of an xlsx file: the XML special characters become entities,
 * tab / line feed / carriage return stay, other control characters (not allowed in XML) are
 * dropped, and every char from 0x80 up is written as a numeric reference (&amp;#N;), one per
 * code point.
 */
public class HtmlEncoderForExcelX {

	private HtmlEncoderForExcelX() {
	}

	public static String encode(String string) {
		if (string == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(string.length());
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\t': case '\n': case '\r': sb.append(c); break;
			default:
				if (c < 0x20) {
					break;
				}
				if (c < 0x80) {
					sb.append(c);
				} else if (Character.isHighSurrogate(c) && i + 1 < string.length() && Character.isLowSurrogate(string.charAt(i + 1))) {
					sb.append("&#").append(Character.toCodePoint(c, string.charAt(++i))).append(';');
				} else {
					sb.append("&#").append((int) c).append(';');
				}
			}
		}
		return sb.toString();
	}
}
