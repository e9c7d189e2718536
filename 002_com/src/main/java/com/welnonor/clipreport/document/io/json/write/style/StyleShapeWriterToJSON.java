/*
 * Writes every shape style in the list as a comma-separated sequence of two-element arrays, with
 * no outer brackets. An empty list writes nothing.
 */
package com.welnonor.clipreport.document.io.json.write.style;

import com.welnonor.clipreport.document.style.StyleShapeList;
import com.welnonor.clipreport.document.style.style.StyleShape;

import java.io.IOException;
import java.util.ArrayList;

public class StyleShapeWriterToJSON {
	public static void shapeListWrite(StringBuffer buffer, StyleShapeList forLine) throws IOException{
		ArrayList<StyleShape> lineArray = forLine.list();
		
		int count = lineArray.size();
		if(count > 0 ){
			StyleShape line = null;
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
	 * The shape type is written through getValue() and the round rate is appended directly, giving
	 * [type,rate].
	 */
	private static void write(StringBuffer buff, StyleShape style) throws IOException{
		buff.append("[");
		buff.append(style.getShapeType().getValue()).append(",");
		buff.append(style.getRoundRate());
		buff.append("]");
	}
}
