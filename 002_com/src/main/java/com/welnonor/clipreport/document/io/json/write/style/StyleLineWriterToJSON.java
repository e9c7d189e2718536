/*
 * Writes every line style in the list as a comma-separated sequence of three-element arrays, with
 * no outer brackets. An empty list writes nothing.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.style.StyleLine;

import java.io.IOException;
import java.util.ArrayList;

public class StyleLineWriterToJSON {

	public static void lineListWrite(StringBuffer buffer, StyleLineList forLine) throws IOException{
		ArrayList<StyleLine> lineArray = forLine.list();
		
		int count = lineArray.size();
		if(count > 0 ){
			StyleLine line = null;
			for(int i = 0; i < count - 1; i++){
				line = lineArray.get(i);
				write(buffer, line);
				buffer.append(",");
			}
			line = lineArray.get(count - 1);
			write(buffer ,line);
		}
	}
	
	
	/**
	 * Style and width are written through getValue() and the color as its own value, for example
	 * [style,width,color].
	 */
	private static void write(StringBuffer buff, StyleLine style) throws IOException{
		buff.append("[");
		buff.append(style.getStyle().getValue()).append(",");
		buff.append(style.getWidth().getValue()).append(",");
		buff.append(style.getColor());
		buff.append("]");
	}
	
}
