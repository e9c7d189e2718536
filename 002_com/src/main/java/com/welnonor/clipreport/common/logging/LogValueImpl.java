/*
 * Turns a template with single-digit placeholders such as {0} into a String.format pattern, then
 * formats it with arguments and returns an empty string on failure. init must run before any
 * getValue call.
 */
package com.welnonor.clipreport.common.logging;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogValueImpl implements LogValue {

	public final static String PATTERN = "\\{[0-9]\\}";
	private String value;
	private String format;

	public LogValueImpl(String value) {
		this.value = value;
	}
	
	public void init() {

		Pattern p = Pattern.compile(PATTERN);
		// Percent signs are doubled first so literal ones survive String.format. Each placeholder
		// then becomes %s in order of appearance, so "{1} then {0}" still takes its arguments in
		// the order they are passed.
		Matcher m = p.matcher(this.value.replace("%", "%%"));

		StringBuffer buf = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(buf, "%s");
		}

		m.appendTail(buf);

		this.format = buf.toString();
	}

	public String getValue() {
		return this.format == null ? null : this.format.replace("%%", "%");
	}

	public String getValue(Object object) {
		String retVal = "";
		// Too few arguments or a missing init makes String.format fail.
		// The result is then an empty string and nothing is thrown.
		try {
			retVal = String.format(this.format, object);
		} catch (Exception ex) {
			retVal = "";
		}
		return retVal;
	}

	public String getValue(Object[] object) {
		String retVal = "";
		try {
			retVal = String.format(this.format, object);
		} catch (Exception ex) {
			retVal = "";
		}
		return retVal;
	}

}
