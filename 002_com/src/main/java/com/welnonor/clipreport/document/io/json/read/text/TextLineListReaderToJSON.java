/*
 * Builds the TextLine objects of a TextInfo, adding one new line per JSON record in array order.
 * The regular form reads character batches, position attributes, shapes and a continuation flag,
 * while the DRM form reads only coordinates, height and optional text.
 */
package com.welnonor.clipreport.document.io.json.read.text;

import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TextLineListReaderToJSON {
	/**
	 * Text Line Read
	 * @param jsonArray
	 * @param detailTextInfo
	 * @param useMultiLanguage
	 * @throws UnsupportedEncodingException 
	 */
	public static void textLineListRead(JSONArray jsonArray, TextInfo detailTextInfo, boolean useMultiLanguage) throws UnsupportedEncodingException{
		int count = jsonArray.size();
		for(int index = 0; index < count; index++){			
			JSONArray json = (JSONArray)jsonArray.get(index);
			TextLine textLine = detailTextInfo.addNewTextLine();
			
			read(json, textLine, useMultiLanguage);			
		}
	}
	
	/**
	 * read
	 * @param jsonArray
	 * @param textLine
	 * @param useMultiLanguage
	 * @throws UnsupportedEncodingException 
	 */
	private static void read(JSONArray jsonArray, TextLine textLine, boolean useMultiLanguage) throws UnsupportedEncodingException{
		// The batch reader fills the line's characters and also returns the joined encoded text,
		// which is decoded once below.
		String text = TextCharacterBatchReaderToJSON.listRead((JSONArray)jsonArray.get(0), textLine);
		
		// multi-language lines carry their full text separately
		if(useMultiLanguage){
			// For multi-language lines the joined text is still read, so the batches are filled,
			// but entry 4 replaces it as the line text.
			text = (String)jsonArray.get(4);
		}
		
		// Entry 1 holds the y position, height and erase space count, in that order, separated by
		// commas.
		String[] attr = ((String)jsonArray.get(1)).split(",");		
		textLine.setYPosition(Integer.parseInt(attr[0]));
		textLine.setText(URLDecoder.decode(text, "UTF-8"));
		textLine.setHeight(Integer.parseInt(attr[1]));
		textLine.setEraseSpaceCount(Integer.parseInt(attr[2]));
		TextShapeListReaderToJSON.textShapeListRead((JSONArray)jsonArray.get(2), textLine);
		// The continuation flag arrives as a Long, and only 1 means true.
		long cLine = (Long)jsonArray.get(3);
		textLine.setContinuesLine(cLine == 1);
	}
	

	/**
	 * DRM Text Line Read
	 * @param jsonArray
	 * @param detailTextInfo
	 * @throws UnsupportedEncodingException 
	 */
	public static void textLineListReadDRM(JSONArray jsonArray, TextInfo detailTextInfo) throws UnsupportedEncodingException{
		int count = jsonArray.size();
		for(int index = 0; index < count; index++){			
			JSONArray json = (JSONArray)jsonArray.get(index);
			TextLine textLine = detailTextInfo.addNewTextLine();
			readDRM(json, textLine);	
		}
	}
	
	/**
	 * readDRM
	 * @param json
	 * @param textLine
	 * @throws UnsupportedEncodingException 
	 */
	private static void readDRM(JSONArray json, TextLine textLine) throws UnsupportedEncodingException{
		// DRM records hold y before x at positions 0 and 1, each a Long narrowed to int. A null
		// entry 3 leaves the line text unset.
		long yPosition = (Long)json.get(0);
		long xPosition = (Long)json.get(1);
		long height = (Long)json.get(2);
		textLine.setXPosition((int)xPosition);
		textLine.setYPosition((int)yPosition);
		textLine.setHeight((int)height);
		
		Object objStr = json.get(3);
		if(objStr != null){
			textLine.setText(URLDecoder.decode((String)objStr, "UTF-8"));
		}
	}
}
