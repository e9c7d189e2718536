/*
 * Writes a batch's characters and their x positions as two parallel JSON arrays separated by a
 * comma: first the URL-encoded character strings, then the numbers.
 */
package com.welnonor.clipreport.document.io.json.write.text;

import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextCharacterBatch;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TextCharacterWriterToJSON 
{
	public static void listWrite(StringBuffer writer, TextCharacterBatch batch) throws IOException
	{
		int count = batch.getCharacterCount();
		
		writer.append("[");
		
		// x 좌표 저장
		StringBuffer xList = new StringBuffer();
		// X positions collect in a separate buffer during the same loop and are appended only
		// after the character array closes, so index i matches in both arrays. For example, "A" at
		// 10 and "B" at 18 give ["A","B"],[10,18].
		xList.append("[");
		
		if(count > 0){
			TextCharacter textChar = null;
			
			int i=0;
			for (; i < count - 1; i++) {
				textChar = batch.getCharacter(i);
				write(writer, xList, textChar);
				writer.append(",");
				xList.append(",");
			}
			textChar = batch.getCharacter(count-1);
			write(writer, xList, textChar);
		}
		
		writer.append("],");
		xList.append("]");
		writer.append(xList.toString());
		
		xList = null;
		
	}
	
	private static void write(StringBuffer writer, StringBuffer xList,
			TextCharacter textChar) throws UnsupportedEncodingException, IOException
	{
		writer.append("\"").append(URLEncoder.encode(textChar.getCharacter(), "UTF-8")).append("\"");
		xList.append(textChar.getXPosition());
	}
}
