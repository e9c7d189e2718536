/*
 * Reads a JSON array of visibility records into a StyleVisibleOptionList, calling addNewStyleKey
 * once per record in array order; each record is a JSON array of twelve boolean flags.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.document.style.StyleVisibleOptionList;
import com.welnonor.org.json.simple.JSONArray;

public class StyleVisibletOptionReaderToJSON {
	/**
	 * visibleOptionListRead
	 * @param jsonArray
	 * @param forVisibleOption
	 */
	public static void visibleOptionListRead(JSONArray jsonArray, StyleVisibleOptionList forVisibleOption) {
		int count = jsonArray.size();
		for(int index = 0; index < count; index++){			
			JSONArray json = (JSONArray)jsonArray.get(index);
			read(json, forVisibleOption);			
		}			
	}	
	
	/**
	 * read
	 * @param json
	 * @param forVisibleOption
	 */
	private static void read(JSONArray json, StyleVisibleOptionList forVisibleOption){
		// Entries 0 to 11 are read by position and passed on in the same order. Each must be a
		// Boolean, so a null or string entry fails the cast, and a record shorter than twelve
		// throws from get.
		boolean toView = (Boolean)json.get(0);
		boolean toPrint = (Boolean)json.get(1);
		boolean toXLS = (Boolean)json.get(2);
		boolean toPDF = (Boolean)json.get(3);
		boolean toHWP = (Boolean)json.get(4);
		boolean toHTM = (Boolean)json.get(5);
		boolean toPPT = (Boolean)json.get(6);
		boolean toRTF = (Boolean)json.get(7);
		boolean toBMP = (Boolean)json.get(8);
		boolean toJPG = (Boolean)json.get(9);
		boolean toTIF = (Boolean)json.get(10);
		boolean toTXT = (Boolean)json.get(11);
		forVisibleOption.addNewStyleKey(toView, toPrint, toXLS, toPDF, toHWP, toHTM, toPPT, toRTF, toBMP, toJPG, toTIF, toTXT);
	}
}
