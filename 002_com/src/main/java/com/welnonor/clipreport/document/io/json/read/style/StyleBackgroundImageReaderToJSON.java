/*
 * Reads background-image style entries, each a six-element array of whole numbers, and registers
 * one new style key per entry in array order. Positions 0 to 5 are draw method, frame, horizontal
 * alignment, vertical alignment, rate and transparency, with enum codes narrowed to short before
 * lookup.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.style.StyleBackgroundImageList;
import com.welnonor.org.json.simple.JSONArray;

public class StyleBackgroundImageReaderToJSON {

	public static void backgroundImageListRead(JSONArray jsonArray, StyleBackgroundImageList forBackgroundImage) {
		
		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray json = (JSONArray) jsonArray.get(i);
			read(json, forBackgroundImage);
		}

	}

	private static void read(JSONArray json, StyleBackgroundImageList forBackgroundImage) {

		long drawMethod = (Long) json.get(0);
		long frame = (Long) json.get(1);
		long horz = (Long) json.get(2);
		long vert = (Long) json.get(3);
		long rate = (Long) json.get(4);
		long transparent = (Long) json.get(5);
		
		// The fifth argument is always the constant false rather than a value read from the entry.
		forBackgroundImage.addNewStyleKey(
				ImageDrawMethod.valueOf((short)drawMethod)
				, (short)frame
				, HorizontalAlignmentMethod.valueOf((short)horz)
				, VerticalAlignmentMethod.valueOf((short)vert)
				, false
				, (short)rate
				, (short)transparent
				);
	}

}
