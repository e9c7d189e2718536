/*
 * Writes each entry of a background style list as one BackgroundStyle element, in the order the
 * list's collection iterates. Enum-like settings go through toString and colors go through
 * addAttributeColor.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StyleBackgroundList;
import com.welnonor.clipreport.document.style.style.StyleBackground;

import java.util.Collection;

public class BackgroundStyleWriter {


	public static void write(XMLWriter w, StyleBackgroundList styleList)
	{
		// An empty list writes nothing, which leaves the caller's enclosing element without
		// children.
		Collection<StyleBackground> styles = styleList.list();
		
		for(StyleBackground style : styles)
		{
			writeStyle(w,style);
		}
		
	}
	
	private static  void writeStyle(XMLWriter w, StyleBackground style)
	{
		w.openElement("BackgroundStyle");
		
		// Each toString() call needs a non-null getter result, or a NullPointerException ends the
		// write.
		w.addAttribute("BackStyle", style.getBackStyle().toString());
		w.addAttributeColor("BackColor", style.getBackColor());
		w.addAttribute("FillStyle", style.getFillStyle().toString());
		w.addAttributeColor("FillColor", style.getFillColor());
		w.addAttribute("GradientStyle", style.getGradientStyle().toString());
		w.addAttributeColor("GradientStartColor", style.getGradientStartColor());
		w.addAttributeColor("GradientEndColor", style.getGradientEndColor());
		
		w.closeElement();
	}
}
