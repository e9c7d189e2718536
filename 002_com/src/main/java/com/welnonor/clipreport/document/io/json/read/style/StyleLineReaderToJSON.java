/*
 * Reads line style entries, each [style, width, color], and adds one style key per entry in array
 * order. Style and width codes are narrowed to short for their enum lookups, and the color is
 * narrowed from long to int.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.org.json.simple.JSONArray;

public class StyleLineReaderToJSON {

	public static void lineListRead(JSONArray jsonArray, StyleLineList forLine) {

		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray json = (JSONArray) jsonArray.get(i);
			read(json, forLine);
		}

	}

	private static void read(JSONArray json, StyleLineList forLine) {

		long lineStyle = (Long) json.get(0);
		long lineWidth = (Long) json.get(1);
		long lineColor = (Long) json.get(2);

		forLine.addNewStyleKey(LineStyle.valueOf((short)lineStyle), LineWidth.valueOf((short)lineWidth), (int)lineColor);
	}
}
