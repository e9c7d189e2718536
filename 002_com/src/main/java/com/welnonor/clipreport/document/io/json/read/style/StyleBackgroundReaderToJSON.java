/*
 * Reads background style entries and adds one style key per entry in array order. Each entry has
 * seven elements: back style, back color, fill style, fill color, gradient type and two gradient
 * colors. Style codes are narrowed to short for their enum lookups.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.document.style.StyleBackgroundList;
import com.welnonor.org.json.simple.JSONArray;

public class StyleBackgroundReaderToJSON {

	public static void backgroundListRead(JSONArray jsonArray, StyleBackgroundList forBackground) {

		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray json = (JSONArray) jsonArray.get(i);
			read(json, forBackground);
		}

	}

	private static void read(JSONArray jsonPage, StyleBackgroundList forBackground) {

		long backstyle = (Long) jsonPage.get(0);
		long backcolor = (Long) jsonPage.get(1);
		long fillstyle = (Long) jsonPage.get(2);
		long fillcolor = (Long) jsonPage.get(3);
		long grandient = (Long) jsonPage.get(4);
		long grandientcolor1 = (Long) jsonPage.get(5);
		long grandientcolor2 = (Long) jsonPage.get(6);

		// Colors narrow from long to int, keeping only the low 32 bits; for example 4294967295
		// becomes -1.
		forBackground.addNewStyleKey(BackStyleType.valueOf((short)backstyle), (int)backcolor, FillStyle.valueOf((short)fillstyle), (int)fillcolor, GradientType.valueOf((short)grandient), (int)grandientcolor1, (int)grandientcolor2);
	}

}
