/*
 * Turns a numeric log id and its parameters into message text in the current language. A lazily
 * created singleton starts with English messages, and init or setLocaleIndex swaps the
 * LogMessageGetter. getValue(int) fetches the template through LogObject.getValue and the getter.
 * The varargs getValue rewrites the template's numbered placeholders into format specifiers before
 * filling them.
 */
package com.welnonor.clipreport.common.logging.log;

import com.welnonor.clipreport.common.logging.log.message.LogMessageEn;
import com.welnonor.clipreport.common.logging.log.message.LogMessageGetter;
import com.welnonor.clipreport.common.logging.log.message.LogMessageKr;
import com.welnonor.clipreport.common.logging.log.message.LogObject;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogStringTable {

	/**
	 * Matches only one-digit placeholders, {0} through {9}, so {10} is not rewritten.
	 */
	private static final String PATTERN = "\\{[0-9]\\}";
	private static LogStringTable instance = null;
	private LogMessageGetter logMessageGetter = null;

	private LogStringTable() {

	}

	public static LogStringTable getInstance() {

		if (instance == null) {
			instance = new LogStringTable();
			instance.init(Locale.US);
		}
		return instance;
	}

	public void init(Locale locale) {

		// Any other locale leaves the current getter unchanged.
		if (locale.equals(Locale.KOREA) || locale.equals(Locale.KOREAN)) {
			this.logMessageGetter = new LogMessageKr();
		} else if (locale.equals(Locale.US) || locale.equals(Locale.ENGLISH)) {
			this.logMessageGetter = new LogMessageEn();
		}
	}

	public void setLocaleIndex(Locale locale) {
		init(locale);
	}

	/**
	 * Unrecognized strings change nothing, and matching is exact, so "ko-KR" is ignored.
	 */
	public void setLocaleIndex(String localString) {
		if (localString.equals("ko_KR") == true) {
			init(Locale.KOREA);
		} else if (localString.equals("en_US") == true) {
			init(Locale.US);
		} else if (localString.equals("ja_JP") == true) {
			init(Locale.JAPAN);
		}
	}

	public String getValue(int key) {
		return logMessageGetter.getMessage(LogObject.getValue(key));
	}

	public String getValue(int key, Object parameter) {
		Object[] params = { parameter };
		return getValue(key, params);
	}

	public String getValue(LogObject logObjectID, Object... parameter) {
		return getValue(logObjectID.getId(), parameter);
	}

	/**
	 * Placeholders become %s in order of appearance, so their digits are ignored: "{1} after {0}"
	 * with ("a", "b") becomes "a after b".
	 */
	public String getValue(int key, Object... parameter) {
		String valueString = null;

		try {
			String messageString = getValue(key);

			// {0}, {1} 형태의 자리표시자를 String.format 용 %s 로 변환
			Pattern p = Pattern.compile(PATTERN);
			Matcher m = p.matcher(messageString);
			StringBuffer buf = new StringBuffer();

			while (m.find()) {
				m.appendReplacement(buf, "%s");
			}

			m.appendTail(buf);

			valueString = buf.toString();

			valueString = String.format(valueString, parameter);

		} catch (Exception e) {

			// If the lookup or the formatting throws, the result is the text built so far, or an
			// empty string, followed by each parameter as " | p | ". For example, a failed lookup
			// with ("x") returns " | x | ".
			if (valueString == null) {
				valueString = "";
			}

			if (parameter != null) {
				for (Object obj : parameter) {
					String errorMsg = " | " + obj + " | ";
					valueString += errorMsg;
				}
			}
		}

		return valueString;
	}
}
