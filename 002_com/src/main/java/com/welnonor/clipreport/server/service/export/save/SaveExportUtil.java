/*
 * Prepares a file name for a URL-encoded download header. Commas become underscores, and each
 * character in the Hangul ranges becomes its UTF-8 percent-encoding, so "가,b" becomes
 * "%EA%B0%80_b".
 */
package com.welnonor.clipreport.server.service.export.save;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SaveExportUtil {
	public static String getFileNameUTF8(String fileName) throws UnsupportedEncodingException{
		fileName = fileName.replaceAll("\\,", "_");
		// Hangul jamo and syllables get URL-encoded
		String rex = "[\u3131-\u314e\uac00-\ud7a3]";
		Pattern pattern = Pattern.compile(rex);
		Matcher match = pattern.matcher(fileName);
		StringBuffer sb = new StringBuffer();
		
		while(match.find()){
			// The text before the match is copied with an empty replacement, and the encoded form
			// is appended separately so it is never parsed as a replacement pattern.
			match.appendReplacement(sb, "");
			sb.append(URLEncoder.encode(match.group(), "UTF-8"));			
		}    

		match.appendTail(sb);
		
		return sb.toString();
	}
}
