/*
 * Writes each text option style in a list as a TextOptionStyle element holding alignment, word
 * wrapping and breaking, spacing, character set and output format settings.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StyleTextOptionList;
import com.welnonor.clipreport.document.style.style.StyleTextOption;

import java.util.Collection;

public class TextOptionStyleWriter {


	public static void write(XMLWriter w, StyleTextOptionList styleList)
	{
		Collection<StyleTextOption> styles = styleList.list();
		
		for(StyleTextOption style : styles)
		{
			writeStyle(w,style);
		}
		
	}
	
	private static void writeStyle(XMLWriter w, StyleTextOption style)
	{
		w.openElement("TextOptionStyle");
		
		// Both alignments and word breaking are converted with toString, so their getters must
		// return non-null values; the other five values go to typed addAttribute overloads.
		w.addAttribute("HorizontalAlignment", style.getHorizontalAlignment().toString());
		w.addAttribute("VerticalAlignment", style.getVerticalAlignment().toString());
		w.addAttribute("WordWrap", style.getWordWrap());
		w.addAttribute("WordBreaking", style.getWordBreaking().toString());
		w.addAttribute("WordSpace", style.getWordSpace());
		w.addAttribute("LineSpace", style.getLineSpace());
		w.addAttribute("CharSet", style.getCharSet());
		w.addAttribute("OutputFormat", style.getOutputFormat());
		
		w.closeElement();
	}
}
