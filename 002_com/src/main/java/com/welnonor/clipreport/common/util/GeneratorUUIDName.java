/*
 * Builds a name from a string by replacing each run of Hangul letters with its UTF-8 URL encoding,
 * with every '%' turned into 'r'. All other characters pass through unchanged.
 */
package com.welnonor.clipreport.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeneratorUUIDName {
	 
	/**
	 * 한글 부분을 URL 인코딩하고 '%'를 'r'로 바꾼 이름을 만듭니다.
	 */
	public static String getName(String Data) {
		String result = "";
		try {
			Pattern unicodetopattern = Pattern.compile("[ㄱ-ㅎㅏ-ㅣ가-힣]+");  
			Matcher mappingstuffmatcher = unicodetopattern.matcher(Data);  
			StringBuffer buff = new StringBuffer();
			while(mappingstuffmatcher.find()) {
				String matchedterm = mappingstuffmatcher.group();
				matchedterm = URLEncoder.encode(matchedterm, "UTF-8");
				// For example, "가" encodes to "%EA%B0%80" and becomes "rEArB0r80". The result
				// holds only letters and digits, so appendReplacement finds no '$' or '\' in it.
				matchedterm = matchedterm.replaceAll("\\%", "r");
				mappingstuffmatcher.appendReplacement(buff, matchedterm);  
			}
			mappingstuffmatcher.appendTail(buff);
			result =  buff.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}  
		return  result;
	}
}
