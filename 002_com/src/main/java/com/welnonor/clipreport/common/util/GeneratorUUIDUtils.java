/*
 * Static helpers that build text identifiers. getName rewrites each run of Hangul jamo or
 * syllables as its UTF-8 percent-encoding, turning every '%' into 'r' and leaving other characters
 * unchanged. toStringUUID returns the 32 hex digits of a random UUID prefixed with 'c'.
 */
package com.welnonor.clipreport.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeneratorUUIDUtils {

	public GeneratorUUIDUtils()
    {
    }
  
    public static String getName(String Data)
    {
        String result = "";

        try
        {
            // URL-encode Hangul runs, replacing '%' with 'r'
            Pattern pattern = Pattern.compile("[ㄱ-ㅎㅏ-ㅣ가-힣]+");
            Matcher matcher = pattern.matcher(Data);
            StringBuffer sb = new StringBuffer();
            while (matcher.find())
            {
                String group = matcher.group();
                // Example: "가" encodes to %EA%B0%80 and becomes rEArB0r80. The replacement holds
                // only letters and digits, so appendReplacement inserts it literally.
                matcher.appendReplacement(sb, URLEncoder.encode(group,"UTF-8").replaceAll("\\%","r"));
            }
             matcher.appendTail(sb);
             result = sb.toString();

        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        
        return result;
        
    }
    public static String toStringUUID(){
		// The result is always 33 characters long: 'c' followed by 32 lowercase hex digits.
		return "c" + UUID.randomUUID().toString().replace("-","");
	}
}
