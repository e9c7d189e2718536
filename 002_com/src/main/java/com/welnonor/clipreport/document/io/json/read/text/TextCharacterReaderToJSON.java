/*
 * Adds characters to a TextCharacterBatch from two parallel JSON arrays, texts at index 0 and x
 * positions at index 1, matched by index.
 */
package com.welnonor.clipreport.document.io.json.read.text;

import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TextCharacterReaderToJSON {
	/**
	 * Text Character Read
	 * @param jsonArray
	 * @param tcb
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String listRead(JSONArray jsonArray, TextCharacterBatch tcb) throws UnsupportedEncodingException{
		StringBuffer sb = new StringBuffer();
		
		JSONArray jsonTextArray = (JSONArray)jsonArray.get(0);
		JSONArray jsonXArray = (JSONArray)jsonArray.get(1);
		
		int count = jsonTextArray.size();
		
		for(int index = 0; index < count; index++){
			String text = (String)jsonTextArray.get(index);
			// The returned string keeps the raw encoded text while the batch gets the decoded
			// text. X values arrive as Long and are narrowed to int, and the x array needs at
			// least as many entries as the text array.
			sb.append(text);
			long x = (Long)jsonXArray.get(index);
			tcb.addTextCharacter(URLDecoder.decode(text, "UTF-8"), (int)x);
		}
		
		return sb.toString();
	}
}
