/*
 * Adds shapes to a TextLine, one per JSON object in array order, each described by a
 * comma-separated string under key "a".
 */
package com.welnonor.clipreport.document.io.json.read.text;

import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.text.TextShapeType;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.awt.Rectangle;

public class TextShapeListReaderToJSON {
	/**
	 * Text Shape Read
	 * @param jsonArray
	 * @param textLine
	 */
	public static void textShapeListRead(JSONArray jsonArray, TextLine textLine){
		int count = jsonArray.size();
		for(int index = 0; index < count; index++){			
			JSONObject json = (JSONObject)jsonArray.get(index);
			read(json, textLine);			
		}		
	}
	
	/**
	 * read
	 * @param json
	 * @param textLine
	 */
	private static void read(JSONObject json, TextLine textLine){
		String[] attr = ((String)json.get("a")).split(",");
		// Fields 0 to 3 are the rectangle's x, y, width and height. Field 4 is converted through
		// TextShapeType.valueOf and field 5 is passed as a short, so values outside the short
		// range throw NumberFormatException.
		Rectangle rect = new Rectangle(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));		
		textLine.addNewTextShape(rect, TextShapeType.valueOf(Short.parseShort(attr[4])), Short.parseShort(attr[5]));
	}
}
