package com.welnonor.clipreport.export.util;

import java.util.ArrayList;

public class OoXmlUtils {

	public static final int UNICODE_SPECIAL_SYMBOL = 8;
	public static final int UNICODE_OVER_KOREAN = 0xD800; // Unicode상 한글 영역 다음 문자(서로게이트)부터 변환 처리한다.
	/**
	 * Lookup for chars 0 to 255. Chars 0 to 31 become zero-padded references, e.g. 7 gives
	 * "&#007;" and 13 gives "&#013;". Chars 32 to 127 map to themselves except the five XML
	 * special characters, and 128 to 255 become "&#N;".
	 */
	public static final String[] htmlCode = new String[256];
	
	static {
		 for (int i = 0; i < 10; i++) 
			 htmlCode[i] = new StringBuilder("&#00").append(i).append(";").toString();
		 for (int i = 10; i < 32; i++)
			 htmlCode[i] = new StringBuilder("&#0").append(i).append(";").toString();
		 for (int i = 32; i < 128; i++)
			 htmlCode[i] = String.valueOf((char) i);
		 
		 htmlCode['\''] = "&apos;";
		 htmlCode['\"'] = "&quot;";
		 htmlCode['&'] = "&amp;";
		 htmlCode['<'] = "&lt;";
		 htmlCode['>'] = "&gt;";
		 for (int i = 128; i < 256; i++)
			 htmlCode[i] = new StringBuilder("&#").append(i).append(";").toString();
	}
	
	/**
	 * HTML 인코딩
	 * @param string
	 * @return
	 */
	public static String encode(String string) {
		int n = string.length();
		char character;
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < n; i++) {
			character = string.charAt(i);
			if (character < 256) { 
				buffer.append(htmlCode[character]);
			}
			else if (character < UNICODE_OVER_KOREAN) {
				buffer.append("&#")  //$NON-NLS-1$
						.append((int)character)
						.append(';');
			}
			else {
				buffer.append(character);
				
			}
		}
		return buffer.toString();
	}
	
	public static String convertStringToOoxmlStr(String str)
	{
		String convertResult = str; // 변환 중 문자열
		ArrayList<String> convertingStrList = new ArrayList<String>();  // HEX INPUT할 문자열들
		
		for (int i = 0; i < convertResult.length(); i++)
		{
			// Only chars 0 to 8 and chars from U+D800 up are collected for hex escaping.
			if (convertResult.charAt(i) > '\b' && convertResult.charAt(i) < '\uD800') // Unicode상 한글 영역 다음 문자(서로게이트)부터 변환 처리한다.
				continue;
			// Each distinct value is collected once, so replace runs only once for it.
			if (isNotInclude(convertingStrList, String.valueOf(convertResult.charAt(i))))
			{
				if(i+1 < convertResult.length() && convertResult.charAt(i) > '\uD800' && convertResult.charAt(i+1) > '\uD800') // 서로게이트 쌍
				{
					convertingStrList.add(String.valueOf(convertResult.charAt(i)) + String.valueOf(convertResult.charAt(i+1)));
					i++;
				}
				else
					convertingStrList.add(String.valueOf(convertResult.charAt(i)));
			}
		}
		
		for (String tmp : convertingStrList)  // HEX로 치환
		{
			convertResult = convertResult.replace(tmp, convertOoxmlHex(tmp));
		}
		
		return convertResult;
	}

	private static String convertOoxmlHex(String str)
	{
		StringBuffer sb = new StringBuffer();
	
		for (int i = 0; i < str.length(); i++)
		{
			sb.append("_x");
			// Unicode의 HEX Code를 그대로 사용하기 위해서 문자 코드를 4자리 HEX로 변환
			String tmp = Integer.toHexString(str.charAt(i)).toUpperCase();
			for (int j = tmp.length(); j < 4; j++)
			{
				sb.append("0");
			}
			sb.append(tmp);
			sb.append("_");
		}
		
		return sb.toString();
	}
	
	private static boolean isNotInclude(ArrayList<String> strList, String target)
	{
		for (String str : strList)
		{
			if (str.equals(target))
				return false;
		}
		
		return true;
	}
	
}
