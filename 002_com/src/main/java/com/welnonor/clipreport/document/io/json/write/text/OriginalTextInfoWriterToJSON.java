/*
 * Serializes a text item's original-text record as a JSON object with three members. Member a is a
 * packed string of text and style fields. Member b is a list of names, and member c is a nested
 * list of result strings. write fills a itself and hands the two lists to stringListWrite and
 * resultStringWrite, which write elements inside brackets the caller opens.
 */
package com.welnonor.clipreport.document.io.json.write.text;

import com.welnonor.clipreport.document.text.OriginalTextInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class OriginalTextInfoWriterToJSON 
{
	public static void write(StringBuffer writer, OriginalTextInfo originalTextInfo) throws IOException
	{
		String text = originalTextInfo.getText();
		// A null text becomes an empty field rather than reaching URLEncoder.
		if(text == null){
			text = "";
		}
		writer.append("{");
		
		// Member a is one quoted string of ten comma-separated fields. Both texts are URL-encoded
		// in UTF-8, so a comma or quote inside them becomes %2C or %22 and cannot split the fields
		// or close the string.
		writer.append("\"a\":\"").append(URLEncoder.encode(text, "UTF-8")).append(",");
		writer.append(URLEncoder.encode(originalTextInfo.getOriginalText(), "UTF-8")).append(",");
		writer.append(originalTextInfo.getFontStyleKey()).append(",");
		writer.append(originalTextInfo.getTextOptionStyleKey()).append(",");
		writer.append(originalTextInfo.getTextMarginStyleKey()).append(",");
		writer.append(originalTextInfo.getTextTagStyleKey()).append(",");
		writer.append(originalTextInfo.getOriginalFontSize()).append(",");
		writer.append(originalTextInfo.isPost()?1:0).append(",");
		writer.append(originalTextInfo.getTextRotation()).append(",");
		writer.append(originalTextInfo.getCharDirection()).append("\",");
		
		writer.append("\"b\":[");
		stringListWrite(writer, originalTextInfo.getNameList());
		writer.append("],");

		writer.append("\"c\":[");
		resultStringWrite(writer, originalTextInfo.getResult());
		writer.append("]");
		
		writer.append("}");
	}

	
	private static void stringListWrite(StringBuffer writer, ArrayList<String> name) throws UnsupportedEncodingException
	{
		// A null list writes nothing, which leaves an empty JSON array.
		if(name == null){
			return;
		}
		int count = name.size();
		if(count > 0){
			int i=0;
			for (; i < count - 1; i++) {
				writer.append("\"").append(URLEncoder.encode(name.get(i), "UTF-8")).append("\"");
				writer.append(",");
			}
			
			writer.append("\"").append(URLEncoder.encode(name.get(count-1), "UTF-8")).append("\"");
		}
	}
	
	private static void resultStringWrite(StringBuffer writer, ArrayList<ArrayList<String>> result) throws UnsupportedEncodingException
	{
		if(result == null){
			return;
		}
		int count = result.size();
		if(count > 0){
			int i=0;
			// Each inner list gets its own brackets. For example, [["x"],["y","z"]] is written as
			// ["x"],["y","z"] inside the caller's brackets.
			for (; i < count - 1; i++) {
				writer.append("[");
				stringListWrite(writer, result.get(i));
				writer.append("],");
			}
			
			writer.append("[");
			stringListWrite(writer, result.get(count-1));
			writer.append("]");
		}
	}
}
