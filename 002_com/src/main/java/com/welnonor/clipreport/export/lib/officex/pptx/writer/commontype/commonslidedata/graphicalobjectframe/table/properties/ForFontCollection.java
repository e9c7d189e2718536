/*
 * Writes a font collection as one element whose children are the a:latin, a:ea and a:cs fonts
 * followed by any supplemental a:font entries. Every writer appends to the shared buffer in call
 * order, so the start tag must come before the children and endElement after them.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.FontCollection;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.SupplementalFont;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph.ForTextFont;

public class ForFontCollection {
	public static void write(String tagName, FontCollection font, XMLStringBuffer xsb){
		if(font == null) return;
		
		startElement(tagName, font, xsb);
		ForTextFont.write("a:latin", font.getLatin(), xsb);
		ForTextFont.write("a:ea", font.getEa(), xsb);
		ForTextFont.write("a:cs", font.getCs(), xsb);
		fonts(font, xsb);
		endElement(tagName, font, xsb);
		
	}
	
	private static void startElement(String tagName, FontCollection fc, XMLStringBuffer xsb){
		// Unlike the other writers in this package, the start tag is always left open rather than
		// chosen by hasChild, and endElement closes it unconditionally; a collection with no fonts
		// still yields an open and close pair.
		xsb.startTag(tagName).endTag(true);
	}
	
	private static void fonts(FontCollection font, XMLStringBuffer xsb){
		// A count of zero writes no a:font elements, and a null entry from getFont is dropped by
		// the null check in ForSupplementalFont.
		int fontCount = font.getFontCount();
		for(int i=0;i<fontCount;i++){
			SupplementalFont sf = font.getFont(i);
			ForSupplementalFont.write("a:font", sf, xsb);
		}
	}
	
	private static void endElement(String tagName, FontCollection fc, XMLStringBuffer xsb){
		xsb.endElement(tagName);
	}
}
