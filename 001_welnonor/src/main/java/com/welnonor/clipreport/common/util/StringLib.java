/*
 * Static string helpers for parsing report values: emptiness and boolean checks, numeric tests
 * with lenient parsing, free-form date-time parsing, occurrence counting, HTML entity unescaping
 * and turning literal text into a case-insensitive regular expression. Both date parsers run the
 * same steps. They reject text with disallowed characters, strip the time part to get a date
 * string and parse it through OutputFormat, then parse the leftover time text and copy its hours,
 * minutes and seconds onto the date. They differ only when no date part parses. No state is kept
 * between calls.
 */
package com.welnonor.clipreport.common.util;

import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringLib {
	public static boolean isEmpty(String strValue) {
		if((strValue == null) || (strValue.length() == 0)) {
			return true;
		}
		return false;
	}

	public static boolean isBooleanValue(String strValue) {
		if(isEmpty(strValue)) {
			return false;
		}
		
		if(strValue.equalsIgnoreCase("TRUE") || strValue.equalsIgnoreCase("FALSE")) {
			return true;
		}
		return false;
	}

	//------------------------------------------------------------------------------------------------
	// 정규식을 이용한 Double 판별
	//------------------------------------------------------------------------------------------------
	public static boolean isIntegerRegex(String strValue) {
		// Accepts an optional minus sign, digits and an optional fraction, so "-12" and "3.50"
		// match but "1e3", "+1" and ".5" do not; a null argument throws.
		return strValue.matches("^-?[0-9]+(\\.[0-9]+)?$");
	}

	public static Date toDate(String dateString) {
		// Any match rejects the whole input: a run of five digits, a character outside digits,
		// separators, the Korean date/time unit characters, AM/PM letters and whitespace, or an
		// a/p not followed by m.
		Pattern pattern = Pattern.compile("([0-9]{5})|[^(0-9|\\-|\\/|\\:|년|월|일|시|분|초|((a|p|A|P)?=(m|M))|\\s)]|((a|p|A|P)([0-9a-ln-zA-LN-Z]|\\W|\\s|$))");
		Matcher matcher = pattern.matcher(dateString);
		if(matcher.find()) {
			return null;
		}
		
		String dayString = null;
		String cloneString = dateString;
		// Strips hour[:minute[:second]] pieces that start the text or follow whitespace, AM/PM
		// markers and all whitespace, leaving the date text; input that is only a time leaves an
		// empty string, so no date is parsed.
		dayString = dateString.replaceAll("(^[0-9]|\\s)(([0-1][0-9]|[2][0-3]|[0-9]|\\s[0-9]])((((?=\\:)\\:([0-5][0-9]|[0-9]|([0-9](\\:|\\s|$|((a|A|p|P)(m|M)))))|\\s|$)){1,2}))|(a|A|p|P)(m|M)|\\s", "");
		Date date = null;
		if(!"".equals(dayString)) {
			try {
				date = OutputFormat.existToDatePattern(dayString);
			} catch (Exception e) {
				date = null;
			}
		}

		// 날짜 부분을 지우고 시간만 남긴다
		cloneString = dateString.replaceAll(dayString, "");
		// The leftover must match the time pattern as a whole before existToTimePattern is tried;
		// any failure leaves the date's time fields as OutputFormat set them.
		if(!cloneString.equals("")) {
			cloneString = cloneString.replaceAll("\\s", "");
			pattern = Pattern.compile("(a|A|p|P)(m|M)($|\\s|)|([0-1][0-9]|[2][0-3]|[0-9]|\\s[0-9]])((((?=\\:)\\:([0-5][0-9]|([0-9](\\:|\\s|$|((a|A|p|P)(m|M)))))|\\s|$)){1,2})|\\s" );
			matcher = pattern.matcher(cloneString);
			if(matcher.matches()) {
				Date timeData;
				try {
					timeData = OutputFormat.existToTimePattern(cloneString);
				} catch (Exception e) {
					timeData = null;
				}
				
				if(timeData != null) {
					// Only time fields are copied onto an existing date, so a time with no
					// parsable date returns null here, unlike toDateForExcel.
					if(date != null) {
						date.setHours(timeData.getHours());
						date.setMinutes(timeData.getMinutes());
						date.setSeconds(timeData.getSeconds());
					}
				}
			}
		}
		return date;
	}

	public static Date toDateForExcel(String dateString) {
		Pattern pattern = Pattern.compile("([0-9]{5})|[^(0-9|\\-|\\/|\\:|년|월|일|시|분|초|((a|p|A|P)?=(m|M))|\\s)]|((a|p|A|P)([0-9a-ln-zA-LN-Z]|\\W|\\s|$))");
		Matcher matcher = pattern.matcher(dateString);
		if(matcher.find()) {
			return null;
		}
		
		String dayString = null;
		String cloneString = dateString;
		dayString = dateString.replaceAll("(^[0-9]|\\s)(([0-1][0-9]|[2][0-3]|[0-9]|\\s[0-9]])((((?=\\:)\\:([0-5][0-9]|[0-9]|([0-9](\\:|\\s|$|((a|A|p|P)(m|M)))))|\\s|$)){1,2}))|(a|A|p|P)(m|M)|\\s", "");
		Date date = null;
		if(!"".equals(dayString)) {
			try {
				date = OutputFormat.existToDatePattern(dayString);
			} catch (Exception e) {
				date = null;
			}
		}

		// 날짜 부분을 지우고 시간만 남긴다
		cloneString = dateString.replaceAll(dayString, "");
		if(!cloneString.equals("")) {
			cloneString = cloneString.replaceAll("\\s", "");
			pattern = Pattern.compile("(a|A|p|P)(m|M)($|\\s|)|([0-1][0-9]|[2][0-3]|[0-9]|\\s[0-9]])((((?=\\:)\\:([0-5][0-9]|([0-9](\\:|\\s|$|((a|A|p|P)(m|M)))))|\\s|$)){1,2})|\\s" );
			matcher = pattern.matcher(cloneString);
			if(matcher.matches()) {
				Date timeData;
				try {
					timeData = OutputFormat.existToTimePattern(cloneString);
				} catch (Exception e) {
					timeData = null;
				}
				
				if(timeData != null) {
					if(date == null) {
						// The deprecated constructor counts years from 1900 and day 0 rolls back
						// one day, so the base is 31 December 1899 at local midnight.
						date = new Date(0, 0, 0); // 날짜가 없으면 기준 날짜에 시간만 설정
					}
					date.setHours(timeData.getHours());
					date.setMinutes(timeData.getMinutes());
					date.setSeconds(timeData.getSeconds());
				}
			}
		}
		return date;
	}


	/**
	 * A null value also returns defaultValue, because Integer.parseInt reports null as a
	 * NumberFormatException.
	 */
	public static int parseInt(String value, int defaultValue) {
		try {
			return Integer.parseInt(value);
		} catch(NumberFormatException ex) {
			return defaultValue;
		}
	}

	/**
	 * Rejects null and exponent forms such as "1e5" even though parseDouble accepts them;
	 * otherwise parseDouble decides, so "NaN" and values with surrounding spaces count.
	 */
	public static boolean isDouble(String s) {
		if(s == null || s == ""){
			return false;
		}
		if(s.contains("e") || s.contains("E")){
			return false;
		}
		try {
			Double.valueOf(Double.parseDouble(s));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * Unlike isDouble, exponent notation passes here because only Float.parseFloat decides.
	 */
	public static boolean isFloat(String s) {
		if(s == null) {
			return false;
		}
		
		try {
			Float.parseFloat(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * Unparsable text yields 0, which looks the same as a real zero; null raises
	 * NullPointerException, which is not caught.
	 */
	public static double toDouble(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Counts occurrences of input inside word, restarting one character after each hit so overlaps
	 * count: "aaa" with "aa" gives 2, and "abc" with "" gives 4.
	 */
	public static int getCountByWordInsideInput(String word, String input) {
		int idx = -1, cnt = 0;
		do {
			idx = word.indexOf(input, idx + 1);
			if (idx != -1)
				cnt++;
		} while (idx != -1);

		return cnt;
	}

	public static String trim(String data) {
		// Removes every non-breaking space (U+00A0) anywhere in the string, not only at the ends;
		// ordinary spaces stay.
		data = data.replaceAll("\\u00A0", "");
		return data;
	}

	public static boolean isDoubleForExcel(String s, boolean isLargeNumberToText){
		if(s == null || s == ""){
			return false;
		}
		if(s.contains("e") || s.contains("E")){
			return false;
		}
		try {
			Double.parseDouble(s);
			if(!isLargeNumberToText) {
				return true;
			}
		} catch (NumberFormatException e) {
			return false;
		}
		
		// Reached only when isLargeNumberToText is set: up to 15 characters is numeric; longer
		// text needs a dot before index 15, so "1234567890123456" is text while
		// "12345.67890123456" stays numeric.
		if(s.length() <= 15) {
			return true;
		} else {
			int find = s.indexOf(".");
			return !(find == -1 || find >= 15);
		}
	}


	public static String format(String format, Object ... params) {
		return String.format(format, params);
	}
	
	public static String unescapeHtmlEntity(String value)
	{
		// The pattern is a character class, so unescaping runs whenever the value contains &, #, a
		// digit, a parenthesis, + or ;, for example "12".
		if(Pattern.matches(".*[&#(\\d+);].*", value)) {
			return StringEscapeUtils.unescapeHtml(value);
		}
		return value;
	}
	
	/**
	 * Builds a case-insensitive regex for literal text: ASCII letters become a lower/upper pair
	 * class, digits a one-digit class, space and characters above 127 stay as they are, and other
	 * ASCII is backslash-escaped, so "a1." becomes "[aA][1]\.".
	 */
	public static String convertRegex(String value) {
		StringBuilder regex = new StringBuilder();
		int length = value.length();
		for(int i = 0; i < length; i++) {
			char charIndex = value.charAt(i);
			if(charIndex == ' ' || charIndex > 127) {
				regex.append(charIndex);
			} else {
				if(('@' < charIndex && '[' > charIndex) || ('`' < charIndex && '{' > charIndex)) {
					regex.append("[");
					if('`' < charIndex) {
						regex.append(charIndex);
						regex.append((char)(charIndex - 32));
					} else {
						regex.append((char)(charIndex + 32));
						regex.append(charIndex);
					}
					regex.append("]");
				} else if('/' < charIndex && ':' > charIndex) {
					regex.append("[").append(charIndex).append("]");
				} else {
					regex.append(new StringBuilder("\\").append(charIndex).toString());
				}
			}
		}
		return regex.toString();
	}
}
