/*
 * Produces a complete font table part: the XML declaration, a w:fonts root with its namespace
 * bindings, one w:font child per entry through ForFont, and the closing tag. The steps must run in
 * this order on the same ZipFile, because each one appends to the stream.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.fonttable;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.fonttable.Font;
import com.welnonor.clipreport.export.lib.officex.docx.object.fonttable.Fonts;

public class ForFontTable	{

	public static void write(Fonts fontTable, ZipFile xml)	{
		
		xml.write(XMLGen.startXML());
		
		startFonts(xml);
		fonts(fontTable, xml);
		endFonts(xml);
	}
	
	private static void startFonts(ZipFile xml)	{
		
		xml.write("<w:fonts ");
			// mc:Ignorable names w14 and w15, which are declared just below. Under the
			// markup-compatibility rules bound to mc, a reader that does not understand those
			// prefixes may skip their content.
			xml.write("mc:Ignorable=\"w14 w15\" ");
			xml.write("xmlns:w15=\"http://schemas.microsoft.com/office/word/2012/wordml\" ");
			xml.write("xmlns:w14=\"http://schemas.microsoft.com/office/word/2010/wordml\" ");
			xml.write("xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" ");
			xml.write("xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" ");
			xml.write("xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\"");
		xml.write(">");
	}

	private static void fonts(Fonts fontTable, ZipFile xml)	{
		
		// With a count of 0 the root is written empty. With 2, get_font(0) and then get_font(1)
		// are written, in index order.
		int count = fontTable.getCount_font();
		for( int i = 0; i < count; i++ )	{

			Font font = fontTable.get_font(i);
			ForFont.write(font, xml);
		}
	}
	
	private static void endFonts(ZipFile xml)	{
		xml.write("</w:fonts>");
	}
}
