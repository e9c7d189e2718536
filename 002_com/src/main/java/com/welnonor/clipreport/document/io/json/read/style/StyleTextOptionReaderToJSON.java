/*
 * Reads text option entries, each a nine-element array, and adds one style per entry in array
 * order. The elements are: horizontal and vertical alignment, a word-wrap flag, word breaking,
 * character spacing, line spacing multiple, charset, an output format string and the auto font
 * size method.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.document.style.StyleTextOptionList;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StyleTextOptionReaderToJSON {

	public static void textOptionListRead(JSONArray jsonArray, StyleTextOptionList forTextOption) throws UnsupportedEncodingException {
		
		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray json = (JSONArray) jsonArray.get(i);
			read(json, forTextOption);
		}

	}
	
	private static void read(JSONArray json, StyleTextOptionList forTextOption) throws UnsupportedEncodingException {

		long halign = (Long) json.get(0);
		long valign = (Long) json.get(1);
		boolean wordwrap = (Boolean) json.get(2);
		long wordBreaking = (Long) json.get(3);
		// Both spacing values are read through Number, so whole and decimal JSON numbers are both
		// accepted; for example 1 becomes 1.0f and 1.5 becomes 1.5f.
		float characterSpacing = ((Number)json.get(4)).floatValue();
		float lineSpacingMultiple = ((Number)json.get(5)).floatValue();
		// Charset is only narrowed to short; it is not mapped to an enum.
		long charset = (Long) json.get(6);
		String outputFormat = (String)json.get(7);
		// The output format is stored URL-encoded and decoded as UTF-8 before it is added.
		outputFormat = URLDecoder.decode(outputFormat, "UTF-8");
		long autoFontSize = (Long)json.get(8);
		
		forTextOption.addNewStyle(
				HorizontalAlignmentMethod.valueOf((short)halign)
				, VerticalAlignmentMethod.valueOf((short)valign), wordwrap
				, WordBreakingType.valueOf((short)wordBreaking)
				, characterSpacing
				, lineSpacingMultiple, (short)charset
				, outputFormat
				, AutoFontSizeMethod.valueOf((short)autoFontSize)
				);
	}

}
