/*
 * Writes all style lists of a document's style manager into one style.xml file under a single
 * Styles root. write opens the file and calls one helper per style kind. Each helper wraps the
 * elements from the matching per-kind writer in a plural container element such as PageStyles. The
 * shared XMLWriter must receive openElement and closeElement in matching pairs, and each helper
 * keeps that pairing.
 */
package com.welnonor.clipreport.document.io.xml.style;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.io.xml.XMLWriter;
import com.welnonor.clipreport.document.style.StyleManager;

public class StyleWriter {

	/**
	 * Returns the file path built from directory, even when open fails and nothing is written.
	 */
	public static String write(Document document,String directory)
	{
		XMLWriter w = new XMLWriter();
    	// The directory is concatenated as is, so it must end with a separator: "out/" gives
    	// "out/style.xml", while "out" gives "outstyle.xml".
    	if(w.open(directory + "style.xml"))
    	{
    		try
    		{
    		w.openElement("Styles");
    		
    		// Sections are written in this fixed order, with text options before text tags,
    		// regardless of the order in which the helpers are declared.
    		writePageStyle(w,document.getStyleManager());
    		writeShapeStyle(w,document.getStyleManager());
    		writeBackgroundStyle(w,document.getStyleManager());
    		writeLineStyle(w,document.getStyleManager());
    		writeFontStyle(w,document.getStyleManager());
    		writeTextOptionStyle(w,document.getStyleManager());
    		writeTextTagStyle(w,document.getStyleManager());
    		writeTextMarginStyle(w,document.getStyleManager());
    		
    		w.closeElement();
    		
    		}
    		finally
    		{
    			// Closing in finally releases the file even if a style writer throws.
    			w.close();
    		}
    	}
    	
    	return directory+ "style.xml";
	}
	
    private static void writePageStyle(XMLWriter w,StyleManager styleManager)
    {
    	// The container element is written even when the list is empty.
    	w.openElement("PageStyles");
    		    		
    	PageStyleWriter.write(w, styleManager.forPage());
    		
    	w.closeElement();
    }
    
    private static void writeShapeStyle(XMLWriter w,StyleManager styleManager)
    {
    	w.openElement("ShapeStyles");
    		    		
    	ShapeStyleWriter.write(w, styleManager.forShape());
    	
    	w.closeElement();
    }
    
    private static void writeBackgroundStyle(XMLWriter w,StyleManager styleManager)
    {
    	w.openElement("BackgroundStyles");
    		    		
    	BackgroundStyleWriter.write(w, styleManager.forBackground());
    		
    	w.closeElement();
    }
    
    private static void writeLineStyle(XMLWriter w, StyleManager styleManager)
    {
    	w.openElement("LineStyles");
    		    		
    	LineStyleWriter.write(w, styleManager.forLine());
    		
    	w.closeElement();
    }
    
    private static void writeFontStyle(XMLWriter w, StyleManager styleManager)
    {
    	w.openElement("FontStyles");
    		    		
    	FontStyleWriter.write(w, styleManager.forFont());
    		
    	w.closeElement();
    }
    
    private static void writeTextTagStyle(XMLWriter w, StyleManager styleManager)
    {
    	w.openElement("TextTagStyles");
    		    		
    	TextTagStyleWriter.write(w, styleManager.forTextTag());
    		
    	w.closeElement();
    }
    
    private static void writeTextOptionStyle(XMLWriter w, StyleManager styleManager)
    {
    	w.openElement("TextOptionStyles");
    		    		
    	TextOptionStyleWriter.write(w, styleManager.forTextOption());
    		
    	w.closeElement();
    }
    
    private static void writeTextMarginStyle(XMLWriter w, StyleManager styleManager)
    {
    	w.openElement("TextMarginStyles");
    		    		
    	TextMarginStyleWriter.write(w, styleManager.forTextMargin());
    		
    	w.closeElement();
    }
}
