/*
 * Reads font style entries and adds one style key per entry in array order. The first 11 elements
 * are required. Element 11 is an optional second font-name index, and elements 12 to 15 are
 * optional line-width settings. When an entry is shorter, defaults fill in the missing values, so
 * entries of 11, 12 or 16 elements all load.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.style.StyleFontList;
import com.welnonor.org.json.simple.JSONArray;

public class StyleFontReaderToJSON {

	public static void fontListRead(JSONArray jsonArray, StyleFontList forFont) {

		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray json = (JSONArray) jsonArray.get(i);
			read(json, forFont);
		}

	}

	private static void read(JSONArray jsonPage, StyleFontList forFont) {

		long fontNameIndex = (Long) jsonPage.get(0);
		long fontSize = (Long) jsonPage.get(1);
		boolean bold = (Boolean) jsonPage.get(2);
		boolean italic = (Boolean) jsonPage.get(3);
		boolean underline = (Boolean) jsonPage.get(4);
		boolean strikethrough = (Boolean) jsonPage.get(5);
		long foreColor = (Long) jsonPage.get(6);

		long underlineStyle = (Long) jsonPage.get(7);
		long underlineColor = (Long) jsonPage.get(8);
		long strikethoughStyle = (Long) jsonPage.get(9);
		long strikethoughColor = (Long) jsonPage.get(10);

		// Without element 11, the second font-name index reuses the main index; for example, an
		// 11-element entry with index 3 uses 3 for both.
		long fontNameEngIndex = fontNameIndex;
		if (jsonPage.size() >= 12) {
			fontNameEngIndex = (Long) jsonPage.get(11);
		}

		// These defaults apply when the entry has fewer than 16 elements: width code 75 with auto
		// width on, for both underline and strikethrough. A 12- to 15-element entry reads element
		// 11 but keeps these defaults.
		long underLineWidth = 75;
		boolean underLineWidthAuto = true;
		long strikeThroughWidth = 75;
		boolean strikeThroughWidthAuto = true;
		if (jsonPage.size() >= 16) {
			underLineWidth = (Long) jsonPage.get(12);
			underLineWidthAuto = (Boolean) jsonPage.get(13);
			strikeThroughWidth = (Long) jsonPage.get(14);
			strikeThroughWidthAuto = (Boolean) jsonPage.get(15);
		}

		// The font size narrows to short, while indexes and colors narrow to int. Line styles and
		// width codes go through short for their enum lookups.
		forFont.addNewStyleKey((int) fontNameIndex, (int) fontNameEngIndex, (short) fontSize, bold, italic, underline, strikethrough, (int) foreColor, LineStyle.valueOf((short)underlineStyle),
				(int) underlineColor, LineWidth.valueOf((short)underLineWidth), underLineWidthAuto, LineStyle.valueOf((short)strikethoughStyle), (int) strikethoughColor,
				LineWidth.valueOf((short)strikeThroughWidth), strikeThroughWidthAuto);
	}

}
