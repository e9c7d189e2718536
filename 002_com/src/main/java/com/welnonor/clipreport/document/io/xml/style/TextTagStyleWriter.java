/*
 * Writes each text tag style in a list as a TextTagStyle element with a Use flag, font-style
 * flags, a color, and Round and Rectangle values.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StyleTextTagList;
import com.welnonor.clipreport.document.style.style.StyleTextTag;

import java.util.Collection;

public class TextTagStyleWriter {


	public static void write(XMLWriter w, StyleTextTagList styleList)
	{
		Collection<StyleTextTag> styles = styleList.list();
		
		for(StyleTextTag style : styles)
		{
			writeStyle(w,style);
		}
		
	}
	
	private static void writeStyle(XMLWriter w, StyleTextTag style)
	{
		w.openElement("TextTagStyle");
		
		// Use comes from isUse while the other values come from get-style getters; all eight go to
		// addAttribute overloads without toString.
		w.addAttribute("Use", style.isUse());
		w.addAttribute("Bold", style.getBold());
		w.addAttribute("Italic", style.getItalic());
		w.addAttribute("Underline", style.getUnderline());
		w.addAttribute("Strike", style.getStrike());
		w.addAttribute("Color", style.getColor());
		w.addAttribute("Round", style.getRound());
		w.addAttribute("Rectangle", style.getRectangle());
		
		w.closeElement();
	}
}
