/*
 * Writes each font style in a list as a FontStyle element holding the name, size, bold, italic,
 * underline and strike flags and color, plus the underline and strike line styles and their
 * colors.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StyleFontList;
import com.welnonor.clipreport.document.style.style.StyleFont;

import java.util.Collection;

public class FontStyleWriter {


	public static void write(XMLWriter w, StyleFontList styleList)
	{
		Collection<StyleFont> styles = styleList.list();
		
		for(StyleFont style : styles)
		{
			writeStyle(w,style);
		}
		
	}
	
	/**
	 * Attributes are added between openElement and closeElement so that they land on this
	 * FontStyle element; the three style getters are turned to text with toString and must not
	 * return null.
	 */
	private static  void writeStyle(XMLWriter w, StyleFont style)
	{
		w.openElement("FontStyle");
		
		w.addAttribute("Name", style.getName());
		w.addAttribute("Size", style.getSize());
		w.addAttribute("Bold", style.getBold());
		w.addAttribute("Italic", style.getItalic());
		w.addAttribute("Underline", style.getUnderline());
		w.addAttribute("Strike", style.getStrike());
		w.addAttributeColor("Color", style.getColor());
		w.addAttribute("UnderLineStyle",style.getUnderLineStyle().toString());
		w.addAttributeColor("UnderLineColor", style.getUnderLineColor());
		w.addAttribute("StrikeLineStyle", style.getStrikeLineStyle().toString());
		w.addAttributeColor("StrikeLineColor", style.getStrikeLineColor());
		
		w.closeElement();
	}
}
