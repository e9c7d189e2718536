/*
 * Reads text margin entries and adds one style key per entry in array order. Each entry holds the
 * left, top, right and bottom margins plus an optional text line height, with every value narrowed
 * from long to int.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.document.style.StyleTextMarginList;
import com.welnonor.org.json.simple.JSONArray;

public class StyleTextMarginReaderToJSON {

	public static void textMarginListRead(JSONArray jsonArray, StyleTextMarginList forTextMargin) {

		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray json = (JSONArray) jsonArray.get(i);
			read(json, forTextMargin);
		}

	}

	private static void read(JSONArray json, StyleTextMarginList forTextMargin) {

		long left = (Long) json.get(0);
		long top = (Long) json.get(1);
		long right = (Long) json.get(2);
		long bottom = (Long) json.get(3);
		
		// Line height is 0 for four-element entries; a fifth element such as 12 replaces it.
		long textLineHeight = 0;
		if (json.size() > 4) {
			textLineHeight = (Long) json.get(4);
		}
		
		forTextMargin.addNewStyleKey((int)left, (int)top, (int)right, (int)bottom, (int)textLineHeight);
	}
}
