/*
 * Writes every text-option style in the list as a comma-separated sequence of nine-element arrays,
 * with no outer brackets. An empty list writes nothing, and commas fall only between entries.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleTextOptionList;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class StyleTextOptionWriterToJSON {
	public static void textOptionListWrite(StringBuffer buffer, StyleTextOptionList forTextOption) throws IOException{
		ArrayList<StyleTextOption> textOptionArray = forTextOption.list();
		
		int count = textOptionArray.size();
		if(count > 0 ){
			StyleTextOption textOp = null;
			for(int i = 0; i < count - 1; i++){
				textOp = textOptionArray.get(i);
				write(buffer, textOp);
				buffer.append(",");
			}
			textOp = textOptionArray.get(count - 1);
			write(buffer ,textOp);
		}
	}
	
	
	/**
	 * The two alignments, word breaking and auto font size are written through getValue(); word
	 * wrap, word space, line space and char set are appended directly.
	 */
	private static void write(StringBuffer buff, StyleTextOption style) throws IOException{
		buff.append("[");
		buff.append(style.getHorizontalAlignment().getValue()).append(",");
		buff.append(style.getVerticalAlignment().getValue()).append(",");
		buff.append(style.getWordWrap()).append(",");
		buff.append(style.getWordBreaking().getValue()).append(",");
		buff.append(style.getWordSpace()).append(",");
		buff.append(style.getLineSpace()).append(",");
		
		buff.append(style.getCharSet()).append(",");
		
		// The output format is the only quoted element and is URL-encoded, so its characters, such
		// as a space written as '+', cannot break the array.
		buff.append("\"").append(URLEncoder.encode(style.getOutputFormat(), "UTF-8")).append("\"").append(",");
		
		buff.append(style.getAutoFontSize().getValue());
		buff.append("]");
	}
	
}
