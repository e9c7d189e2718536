/*
 * Fills an OriginalTextInfo from a JSON object with three keys: "a" holds a comma-separated
 * attribute string, "b" a list of URL-encoded names and "c" a list of lists of URL-encoded
 * results. Strings are decoded as UTF-8 before being stored, and the two list helpers turn empty
 * arrays into null rather than empty lists.
 */
package com.welnonor.clipreport.document.io.json.read.text;

import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class OriginalTextInfoReaderToJSON {
	/**
	 * Original Text Read
	 * @param jsonObject
	 * @param originalTextInfo
	 */
	public static void read(JSONObject jsonObject, OriginalTextInfo originalTextInfo) throws UnsupportedEncodingException {
		// Fields are split on commas, so the encoded text parts must not contain a raw comma.
		// Entries 0 to 7 are required, while 8 and 9 are optional; a field of 1 at index 7 sets
		// post to true, and any other number sets it to false.
		String[] attr = ((String)jsonObject.get("a")).split(",");
		originalTextInfo.setText(URLDecoder.decode(attr[0], "UTF-8"));
		originalTextInfo.setOriginalText(URLDecoder.decode(attr[1], "UTF-8"));
		originalTextInfo.setFontStyleKey(Integer.parseInt(attr[2]));
		originalTextInfo.setTextOptionStyleKey(Integer.parseInt(attr[3]));
		originalTextInfo.setTextMarginStyleKey(Integer.parseInt(attr[4]));
		originalTextInfo.setTextTagStyleKey(Integer.parseInt(attr[5]));
		originalTextInfo.setOriginalFontSize(Integer.parseInt(attr[6]));
		originalTextInfo.setPost(Integer.parseInt(attr[7]) == 1);
		
		if(attr.length > 8){
			originalTextInfo.setTextRotation(Integer.parseInt(attr[8]));
		}		
		
		if(attr.length > 9){
			originalTextInfo.setCharDirection(Integer.parseInt(attr[9]));
		}
		
		JSONArray nameList = (JSONArray)jsonObject.get("b");
		JSONArray resultList = (JSONArray)jsonObject.get("c");
		
		originalTextInfo.setNameList(stringListRead(nameList));
		resultListRead(resultList, originalTextInfo);
	}
	
	/**
	 * stringListRead
	 * @param resultList
	 * @return
	 */
	private static ArrayList<String> stringListRead(JSONArray resultList) throws UnsupportedEncodingException{
		// Returns null rather than an empty list for an empty array, so an empty "b" gives a null
		// name list.
		ArrayList<String> result = null;
		
		int count = resultList.size();
		if(count > 0){
			result = new ArrayList<String>();
		}else{
			return result;
		}		
		
		String tempData = null; 
		for(int index = 0; index < count; index++){
			tempData = URLDecoder.decode((String)resultList.get(index), "UTF-8");
			result.add(tempData);
		}
		
		return result;
	}
	
	/**
	 * resultListRead
	 * @param resultList
	 * @param originalTextInfo
	 */
	private static void resultListRead(JSONArray resultList, OriginalTextInfo originalTextInfo) throws UnsupportedEncodingException{
		// With an empty outer array, result stays null, the loop does not run and setResult
		// receives null. Otherwise each inner array is decoded through stringListRead and may
		// itself come back null.
		ArrayList<ArrayList<String>> result = null;
		
		int count = resultList.size();
		if(count > 0){
			result = new ArrayList<ArrayList<String>>();
		}		
		
		for(int index = 0; index < count; index++){			
			JSONArray stringList = (JSONArray)resultList.get(index); 
			result.add(stringListRead(stringList));
		}
		
		originalTextInfo.setResult(result);
	}
}
