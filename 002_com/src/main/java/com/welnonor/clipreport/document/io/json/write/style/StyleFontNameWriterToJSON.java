/*
 * Writes each font name as a quoted, UTF-8 URL-encoded string, comma-separated with no outer
 * brackets. An empty list writes nothing.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleFontNameList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class StyleFontNameWriterToJSON {

	public static void fontNameListWrite(StringBuffer buffer, StyleFontNameList forFontName) throws UnsupportedEncodingException{
		ArrayList<String> fontArray = forFontName.getFontNameList();
		
		int count = fontArray.size();
		if(count > 0 ){
			String font = null;
			for(int i = 0; i < count - 1; i++){
				font = fontArray.get(i);
				// Form encoding turns a space into '+', so "Times New Roman" becomes
				// "Times+New+Roman".
				buffer.append("\"").append(URLEncoder.encode(font, "UTF-8")).append("\"");
				buffer.append(",");
			}
			font = fontArray.get(count - 1);
			buffer.append("\"").append(URLEncoder.encode(font, "UTF-8")).append("\"");
		}
	}
	
	
}
