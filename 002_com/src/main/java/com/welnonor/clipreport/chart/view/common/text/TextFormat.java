/*
 * Formats text or a number through OutputFormat with a format string, and can trim a trailing
 * decimal point.
 */
package com.welnonor.clipreport.chart.view.common.text;

import com.welnonor.clipreport.common.util.OutputFormat;

import java.text.NumberFormat;

public class TextFormat {
	public static String apply(final String text, final String format) {
		return OutputFormat.setOutputFormat(text, format, null);
	}
	

	public static String apply(final double value, final String format) {
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		// The default locale number format keeps at most three fraction digits, and with grouping
		// off 1234567.25 gives "1234567.25" with no group separators.
		numberFormat.setGroupingUsed(false);
		final String text = numberFormat.format(value);
		
		return apply(text, format);
	}
	

    public static String removeEndDot(String value) {
        if (value != null) {
            int dotPos = value.lastIndexOf(".");
            if (-1 != dotPos) {
                // Only a dot in the last place is cut: "12." gives "12", while "1.5" and null come
                // back unchanged.
                if (value.length() - 1 == dotPos) {
                    value = value.substring(0, dotPos);
                }
            }
        }
        
        return value;
    }
}
