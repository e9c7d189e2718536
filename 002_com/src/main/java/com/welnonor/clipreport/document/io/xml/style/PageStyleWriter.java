/*
 * Writes each page style in a list as a PageStyle element that describes paper type, width,
 * height, orientation and the four margins.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StylePageList;
import com.welnonor.clipreport.document.style.style.StylePage;

import java.util.Collection;

public class PageStyleWriter {

	public static void write(XMLWriter w, StylePageList styleList)
	{
		Collection<StylePage> styles = styleList.list();
		
		for(StylePage style : styles)
		{
			writeStyle(w,style);
		}
		
	}
	
	private static void writeStyle(XMLWriter w, StylePage style)
	{
		w.openElement("PageStyle");
		
		// Paper type and orientation are written through toString, while width, height and margins
		// go to the typed addAttribute overloads; a null from either toString getter throws
		// NullPointerException.
		w.addAttribute("PaperType", style.getPaperType().toString());
		w.addAttribute("Width",style.getWidth());
		w.addAttribute("Height",style.getHeight());
		w.addAttribute("Orientation",style.getOrientation().toString());
		w.addAttribute("LeftMargin",style.getLeftMargin());
		w.addAttribute("TopMargin",style.getTopMargin());
		w.addAttribute("RightMargin",style.getRightMargin());
		w.addAttribute("BottomMargin",style.getBottomMargin());
		
		w.closeElement();
	}
	
}
