/*
 * Fills a TextInfo from a JSON array whose first element chooses the layout. A comma-separated
 * flag string leads the regular form; anything else sends the whole array to the DRM line reader.
 */
package com.welnonor.clipreport.document.io.json.read.text;

import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class TextInfoReaderToJSON {
	/**
	 * Text Read
	 * @param jsonObject
	 * @param detailTextInfo
	 * @throws UnsupportedEncodingException 
	 */
	public static void read(JSONArray jsonObject, TextInfo detailTextInfo) throws UnsupportedEncodingException{
		// An empty array leaves detailTextInfo unchanged.
		if(jsonObject.size() == 0) return;
		Object jsonType = jsonObject.get(0);
		if(jsonType instanceof String){
			String[] attr = ((String)jsonType).split(",");
			detailTextInfo.setPageCount(attr[0].equals("1"));
			detailTextInfo.setTotalPageCount(attr[1].equals("1"));
			
			// The multi-language flag is also passed to the line reader, which then takes each
			// line's text from a separate entry.
			boolean useMultiLanguage = attr[2].equals("1");
			boolean pageFormula = attr[3].equals("1");
			detailTextInfo.setPageFormula(pageFormula);
			detailTextInfo.setUseMultiLanguage(useMultiLanguage);
			
			TextLineListReaderToJSON.textLineListRead((JSONArray)jsonObject.get(1), detailTextInfo, useMultiLanguage);
			
			// Entries 2 and 3 may be null to skip the original text and the script. The script
			// string is URL-decoded as UTF-8.
			if(jsonObject.get(2) != null){
				OriginalTextInfoReaderToJSON.read((JSONObject)jsonObject.get(2), detailTextInfo.getOriginalTextInfo());
			}
			if(jsonObject.get(3) != null){
				detailTextInfo.setScriptString(URLDecoder.decode((String)jsonObject.get(3), "UTF-8"));
			}
		}else{
			TextLineListReaderToJSON.textLineListReadDRM(jsonObject, detailTextInfo);
		}		
	}
}
