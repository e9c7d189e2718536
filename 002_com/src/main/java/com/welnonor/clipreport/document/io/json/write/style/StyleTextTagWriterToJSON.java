/*
 * Writes every text-tag style in the list as a comma-separated sequence of thirteen-element
 * arrays, with no outer brackets. An empty list writes nothing, and the last entry carries no
 * trailing comma.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleTextTagList;
import com.welnonor.clipreport.document.style.style.StyleTextTag;

import java.io.IOException;
import java.util.ArrayList;

public class StyleTextTagWriterToJSON {
	public static void textTegListWrite(StringBuffer buffer, StyleTextTagList forTextOption) throws IOException{
		ArrayList<StyleTextTag> textTagArray = forTextOption.list();
		
		int count = textTagArray.size();
		if(count > 0 ){
			StyleTextTag textTag = null;
			for(int i = 0; i < count - 1; i++){
				textTag = textTagArray.get(i);
				write(buffer, textTag);
				buffer.append(",");
			}
			textTag = textTagArray.get(count - 1);
			write(buffer ,textTag);
		}
	}
	
	
	/**
	 * Only the use flag is written bare, as a boolean.
	 */
	private static void write(StringBuffer buff, StyleTextTag style) throws IOException{
		buff.append("[");
		buff.append(style.isUse()).append(",");
		// Each of the twelve tag values that follow, from bold through font size, is wrapped in
		// quotes and appended without URL-encoding, so the reader receives every one of them as a
		// string.
		buff.append("\"").append(style.getBold()).append("\",");
		buff.append("\"").append(style.getItalic()).append("\",");
		buff.append("\"").append(style.getUnderline()).append("\",");
		buff.append("\"").append(style.getStrike()).append("\",");
		buff.append("\"").append(style.getColor()).append("\",");
		buff.append("\"").append(style.getRound()).append("\",");		// round zone
		buff.append("\"").append(style.getRectangle()).append("\",");
		buff.append("\"").append(style.getSupScript()).append("\",");
		buff.append("\"").append(style.getSubScript()).append("\",");
		buff.append("\"").append(style.getLineBreak()).append("\",");
		buff.append("\"").append(style.getFontName()).append("\",");
		buff.append("\"").append(style.getFontSize()).append("\"");
		buff.append("]");
	}
	
}
