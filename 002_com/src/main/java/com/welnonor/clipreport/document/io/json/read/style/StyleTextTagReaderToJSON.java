/*
 * Turns a JSON array of positional text-tag records into entries of a StyleTextTagList, calling
 * addNewStyle once per record in array order. Each record is itself a JSON array of 10 to 13
 * values.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.document.style.StyleTextTagList;
import com.welnonor.org.json.simple.JSONArray;

public class StyleTextTagReaderToJSON {
	/**
	 * textTegListRead
	 * @param jsonArray
	 * @param forTextTag
	 */
	public static void textTegListRead(JSONArray jsonArray, StyleTextTagList forTextTag) {
		int count = jsonArray.size();
		for(int index = 0; index < count; index++){			
			JSONArray json = (JSONArray)jsonArray.get(index);
			read(json, forTextTag);			
		}
	}
	
	/**
	 * read
	 * @param json
	 * @param forTextTag
	 */
	private static void read(JSONArray json, StyleTextTagList forTextTag){
		// Positions 0 to 9 are required, and a shorter record throws from get. Index 0 must be a
		// Boolean and indexes 1 to 9 must be strings, or the casts fail.
		boolean use = (Boolean)json.get(0);
		String bold = (String)json.get(1);
		String italic = (String)json.get(2);
		String underline = (String)json.get(3);
		String strike = (String)json.get(4);
		String color = (String)json.get(5);
		String round = (String)json.get(6);
		String rectangle = (String)json.get(7);
		String supScript = (String)json.get(8);
		String subScript = (String)json.get(9);
		
		// optional trailing entries fall back to defaults
		String lineBreak = "br";
		// A record of exactly 11 entries, for example, supplies lineBreak but keeps the font name
		// default and the empty font size.
		if (json.size() > 10) {
			lineBreak = (String)json.get(10);
		}
		String fontName = "font";
		if(json.size() > 11){
			fontName = (String) json.get(11);
		}
		String fontSize = "";
		if(json.size() > 12){
			fontSize = (String) json.get(12);
		}
		forTextTag.addNewStyle(use, bold, italic, underline, strike, color, round, rectangle, supScript, subScript, lineBreak, fontName, fontSize);
	}

}
