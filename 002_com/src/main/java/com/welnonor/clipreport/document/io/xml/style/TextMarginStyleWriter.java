/*
 * Writes each text margin style in a list as a TextMarginStyle element carrying its left, top,
 * right and bottom margins, in the collection's iteration order.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StyleTextMarginList;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;

import java.util.Collection;

public class TextMarginStyleWriter {


	public static void write(XMLWriter w, StyleTextMarginList styleList)
	{
		Collection<StyleTextMargin> styles = styleList.list();
		
		for(StyleTextMargin style : styles)
		{
			writeStyle(w,style);
		}
		
	}
	
	private static void writeStyle(XMLWriter w, StyleTextMargin style)
	{
		// No value here goes through toString; each getter result goes straight to an addAttribute
		// overload.
		w.openElement("TextMarginStyle");
		
		w.addAttribute("Left", style.getLeft());
		w.addAttribute("Top", style.getTop());
		w.addAttribute("Right", style.getRight());
		w.addAttribute("Bottom", style.getBottom());
		
		w.closeElement();
	}
}
