/*
 * Writes each line style in a list as a LineStyle element with its style, width and color, in the
 * iteration order of the list's collection.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.style.StyleLine;

import java.util.Collection;

public class LineStyleWriter {



	public static void write(XMLWriter w, StyleLineList styleList)
	{
		Collection<StyleLine> styles = styleList.list();
		
		for(StyleLine style : styles)
		{
			writeStyle(w,style);
		}
		
	}
	
	private static  void writeStyle(XMLWriter w, StyleLine style)
	{
		w.openElement("LineStyle");
		
		w.addAttribute("Style", style.getStyle().toString());
		// Width is converted with toString, so getWidth returns an object that must be non-null
		// here.
		w.addAttribute("Width", style.getWidth().toString());
		w.addAttributeColor("Color", style.getColor());
		
		w.closeElement();
	}
}
