/*
 * Reads shape style entries, each [shape type, round], and adds one style per entry in array
 * order. The shape code is narrowed to short for the enum lookup, and round is narrowed to int.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.style.StyleShapeList;
import com.welnonor.org.json.simple.JSONArray;

public class StyleShapeReaderToJSON {
	
	public static void shapeListRead(JSONArray jsonArray, StyleShapeList shapeList) {

		int count = jsonArray.size();
		for (int i = 0; i < count; i++) {
			JSONArray json = (JSONArray) jsonArray.get(i);
			read(json, shapeList);
		}

	}

	private static void read(JSONArray json, StyleShapeList shapeList) {

		long shape = (Long) json.get(0);
		long round = (Long) json.get(1);

		shapeList.addNewStyle(ShapeType.valueOf((short)shape), (int)round);
	}

}
