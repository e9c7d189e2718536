/*
 * Reads a text line's character batches and rebuilds the line's still URL-encoded text. Each
 * record selects a batch through findCharacterBatch, TextCharacterReaderToJSON fills in its
 * characters, and the text pieces that reader returns are concatenated in order.
 */
package com.welnonor.clipreport.document.io.json.read.text;

import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;

public class TextCharacterBatchReaderToJSON {
	/**
	 * Text Character Batch Read
	 * @param jsonArray
	 * @param textLine
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public static String listRead(JSONArray jsonArray, TextLine textLine) throws UnsupportedEncodingException {
		int count = jsonArray.size();
		
		StringBuffer sb = new StringBuffer();
		String tempText = "";
		for(int index = 0; index < count; index++){			
			JSONArray json = (JSONArray)jsonArray.get(index);			
			tempText = read(json, textLine);
			// An empty batch contributes %09, the URL encoding of a tab, which becomes a tab when
			// the caller decodes the joined line text.
			tempText = tempText.equals("") ? "%09" : tempText;
			sb.append(tempText);			
		}
		
		return sb.toString();
	}
	
	/**
	 * read
	 * @param json
	 * @param textLine
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private static String read(JSONArray json, TextLine textLine) throws UnsupportedEncodingException{
		// The header string holds an integer followed by three flags, where only "1" means true.
		String[] attr = ((String)json.get(0)).split(",");
		TextCharacterBatch tcb = textLine.findCharacterBatch(Integer.parseInt(attr[0]), attr[1].equals("1"), attr[2].equals("1"), attr[3].equals("1"));
		return TextCharacterReaderToJSON.listRead((JSONArray)json.get(1), tcb);
	}
}
