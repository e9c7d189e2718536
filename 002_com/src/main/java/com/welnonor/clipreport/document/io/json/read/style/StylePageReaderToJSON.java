/*
 * Reads page style entries and adds one style per entry in array order. Each entry holds paper
 * type, width, height, orientation, left, top, right and bottom margins, multi-column count,
 * multi-column direction, and an optional section space at position 10.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.document.style.StylePageList;
import com.welnonor.org.json.simple.JSONArray;

public class StylePageReaderToJSON {

	public static void pageListRead(JSONArray jsonArray, StylePageList pageList) {

		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray jsonPage = (JSONArray) jsonArray.get(i);
			read(jsonPage, pageList);
		}

	}

	private static void read(JSONArray json, StylePageList pageList) {
		long paperSize = (Long) json.get(0);
		long width = (Long) json.get(1);
		long height = (Long) json.get(2);
		long direction = (Long) json.get(3);
		long leftMargin = (Long) json.get(4);
		long topMargin = (Long) json.get(5);
		long rightMargin = (Long) json.get(6);
		long bottomMargin = (Long) json.get(7);
		long multiColumnCount = (Long) json.get(8);
		long multiColumnDirection = (Long) json.get(9);
		// Section space is 0 when the entry has only ten elements; for example, an 11-element
		// entry ending in 20 yields 20.
		long sectionSpace = 0;
		if (json.size() > 10) {
			sectionSpace = (Long) json.get(10);
		}

		

		// Sizes and margins narrow from long to int, and enum codes narrow to short for lookup.
		pageList.addNewStyle(PaperType.valueOf((short) paperSize), (int) width, (int) height, PaperOrientation.valueOf((short) direction), (int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin,
				(int) multiColumnCount, MultiColumnDirection.valueOf((short) multiColumnDirection), (int) sectionSpace);
	}

}
