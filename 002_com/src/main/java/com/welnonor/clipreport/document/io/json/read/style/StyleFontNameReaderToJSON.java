/*
 * Appends each font name from the array to the font-name list in array order, first URL-decoding
 * it as UTF-8 so that "+" becomes a space and "%XX" escapes become bytes.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.document.style.StyleFontNameList;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StyleFontNameReaderToJSON {
	
	public static void fontNameListRead(JSONArray jsonArray, StyleFontNameList fontNameList) throws UnsupportedEncodingException {

		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			String fontName = (String) jsonArray.get(i);
			fontName = URLDecoder.decode(fontName, "UTF-8");
			fontNameList.getFontNameList().add(fontName);
		}

	}

}
