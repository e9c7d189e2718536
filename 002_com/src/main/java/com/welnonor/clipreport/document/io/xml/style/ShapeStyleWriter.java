/*
 * Writes each shape style in a list as a ShapeStyle element with its shape type and round rate,
 * following the collection's iteration order.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StyleShapeList;
import com.welnonor.clipreport.document.style.style.StyleShape;

import java.util.Collection;

public class ShapeStyleWriter {


	public static void write(XMLWriter w, StyleShapeList styleList)
	{
		Collection<StyleShape> styles = styleList.list();
		
		for(StyleShape style : styles)
		{
			writeStyle(w,style);
		}
		
	}
	
	private static void writeStyle(XMLWriter w, StyleShape style)
	{
		w.openElement("ShapeStyle");
		
		// Shape type needs a non-null value because toString is called on it directly.
		w.addAttribute("ShapeType", style.getShapeType().toString());
		w.addAttribute("RoundRate", style.getRoundRate());
		
		w.closeElement();
	}
}
