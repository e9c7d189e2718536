/*
 * Writes a table cell text style: a start tag with b and i attributes, then a font collection, a
 * font reference and a color, in that order. ForTablePartStyle reaches it through a:tcTxStyle, and
 * hasChild keeps the tag either open until endElement closes it or self-closed.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.TableStyleTextStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForFontReference;

public class ForTableStyleTextStyle {
	public static void write(String tagName, TableStyleTextStyle tcTxStyle, XMLStringBuffer xsb){
		if(tcTxStyle == null) return;
		
		startElement(tagName, tcTxStyle, xsb);
		ForFontCollection.write("a:font", tcTxStyle.getFont(), xsb);
		ForFontReference.write("a:fontRef", tcTxStyle.getFontRef(), xsb);
		// ForColor is handed the whole text style rather than a single value, and whatever it
		// writes lands after the font entries.
		ForColor.writeChild(tcTxStyle, xsb);
		endElement(tagName, tcTxStyle, xsb);
		
	}
	
	private static void startElement(String tagName, TableStyleTextStyle tcTxStyle, XMLStringBuffer xsb){
		xsb.startTag(tagName).property("b", tcTxStyle.getB()).property("i", tcTxStyle.getI()).endTag(tcTxStyle.hasChild());
	}
	
	private static void endElement(String tagName, TableStyleTextStyle tcTxStyle, XMLStringBuffer xsb){
		if(tcTxStyle.hasChild()){
			xsb.endElement(tagName);
		}
	}
	
}
