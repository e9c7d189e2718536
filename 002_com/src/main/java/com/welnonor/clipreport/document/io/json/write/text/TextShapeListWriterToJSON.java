/*
 * Writes a line's text shapes as comma-separated JSON objects, with the caller supplying the
 * brackets. Each object has a single member a that packs the shape's rectangle, type value and
 * line style key into one quoted string.
 */
package com.welnonor.clipreport.document.io.json.write.text;

import com.welnonor.clipreport.document.text.TextShape;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;

public class TextShapeListWriterToJSON 
{
	public static void textShapeListWrite(StringBuffer writer, ArrayList<TextShape> textShapeList) throws IOException
	{
		int count = textShapeList.size();
		if(count > 0){
			TextShape textShape = null;
			
			int i=0;
			for (; i < count - 1; i++) {
				textShape = textShapeList.get(i);
				write(writer, textShape);
				writer.append(",");
			}
			textShape = textShapeList.get(count - 1);
			write(writer, textShape);
		}
	}
	
	private static void write(StringBuffer writer, TextShape textShape) throws IOException
	{
		Rectangle rect = textShape.getRect();
		
		writer.append("{");
		
		// Fields run x, y, width, height, type, line style key. A 30 by 2 rectangle at (10,20)
		// with type t and key k gives "10,20,30,2,t,k".
		writer.append("\"a\":\"").append(rect.x).append(",");
		writer.append(rect.y).append(",");
		writer.append(rect.width).append(",");
		writer.append(rect.height).append(",");
		writer.append(textShape.getShapeType().getValue()).append(",");
		writer.append(textShape.getLineStyleKey()).append("\"");
		
		writer.append("}");
	}
}
