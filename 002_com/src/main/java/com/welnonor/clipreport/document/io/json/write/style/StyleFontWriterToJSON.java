/*
 * Writes every font style in the list as a comma-separated sequence of sixteen-element arrays,
 * with no outer brackets. An empty list writes nothing, and commas fall only between entries.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleFontList;
import com.welnonor.clipreport.document.style.style.StyleFont;

import java.io.IOException;
import java.util.ArrayList;

public class StyleFontWriterToJSON {

	public static void fontListWrite(StringBuffer buffer, StyleFontList forFont) throws IOException{
		ArrayList<StyleFont> fontArray = forFont.list();
		
		int count = fontArray.size();
		if(count > 0 ){
			StyleFont font = null;
			for(int i = 0; i < count - 1; i++){
				font = fontArray.get(i);
				write(buffer, font);
				buffer.append(",");
			}
			font = fontArray.get(count - 1);
			write(buffer ,font);
		}
	}
	
	/**
	 * Element order is fixed, and the reader presumably depends on it by position: font name
	 * index, size, bold, italic, underline, strike, color, then underline style and color, strike
	 * style and color, English font name index, then underline width and its auto flag, strike
	 * width and its auto flag.
	 */
	private static void write(StringBuffer buff, StyleFont style) throws IOException{
		buff.append("[");
		buff.append(style.getFontNameIndex()).append(",");		// 폰트 명 index
		buff.append(style.getSize()).append(",");
		buff.append(style.getBold()).append(",");
		buff.append(style.getItalic()).append(",");
		buff.append(style.getUnderline()).append(",");
		buff.append(style.getStrike()).append(",");
		buff.append(style.getColor()).append(",");	
		
		buff.append(style.getUnderLineStyle().getValue()).append(",");
		buff.append(style.getUnderLineColor()).append(",");
		buff.append(style.getStrikeLineStyle().getValue()).append(",");
		buff.append(style.getStrikeLineColor()).append(",");
		// Like the first element, this is an index rather than a name string.
		buff.append(style.getFontNameEngIndex()).append(",");	// 영문폰트이름
		
		// The width fields are written through getValue(), while the two auto flags are written as
		// booleans.
		buff.append(style.getUnderLineWidth().getValue()).append(",");
		buff.append(style.isAutoUnderLineWidth()).append(",");
		buff.append(style.getStrikeLineWidth().getValue()).append(",");
		buff.append(style.isAutoStrikeLineWidth());
		buff.append("]");
	}	
	
}
