/*
 * Writes a full table style: a start tag with styleId and styleName attributes, then the
 * background style and up to thirteen part styles, each passed to a writer that skips it when
 * null. Nested writers append straight to the shared buffer, so the call order here is the order
 * of the children in the output. hasChild decides whether a closing tag follows or the start tag
 * self-closes.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.TableStyle;

public class ForTableStyle {
	public static void write(String tagName, TableStyle tableStyle, XMLStringBuffer xsb){
		if(tableStyle == null) return;
		
		startElement(tagName, tableStyle, xsb);
		// Background first, then wholeTbl, the four bands, and the column, row and corner parts in
		// this fixed sequence; a part left null is simply absent, e.g. a style with only wholeTbl
		// set gives a:tblBg (if present) and one a:wholeTbl.
		ForTableBackgroundStyle.write("a:tblBg", tableStyle.getTblBg(), xsb);
		ForTablePartStyle.write("a:wholeTbl", tableStyle.getWholeTbl(), xsb);
		ForTablePartStyle.write("a:band1H", tableStyle.getBand1H(), xsb);
		ForTablePartStyle.write("a:band2H", tableStyle.getBand2H(), xsb);
		ForTablePartStyle.write("a:band1V", tableStyle.getBand1V(), xsb);
		ForTablePartStyle.write("a:band2V", tableStyle.getBand2V(), xsb);
		ForTablePartStyle.write("a:lastCol", tableStyle.getLastCol(), xsb);
		ForTablePartStyle.write("a:firstCol", tableStyle.getFirstCol(), xsb);
		ForTablePartStyle.write("a:lastRow", tableStyle.getLastRow(), xsb);
		ForTablePartStyle.write("a:seCell", tableStyle.getSeCell(), xsb);
		ForTablePartStyle.write("a:swCell", tableStyle.getSwCell(), xsb);
		ForTablePartStyle.write("a:firstRow", tableStyle.getFirstRow(), xsb);
		ForTablePartStyle.write("a:neCell", tableStyle.getNeCell(), xsb);
		ForTablePartStyle.write("a:nwCell", tableStyle.getNwCell(), xsb);
		endElement(tagName, tableStyle, xsb);
		
	}
	
	private static void startElement(String tagName, TableStyle tableStyle, XMLStringBuffer xsb){
		// Both attributes belong to the start tag, so they must be added before endTag closes it.
		xsb.startTag(tagName).property("styleId", tableStyle.getStyleId()).property("styleName", tableStyle.getStyleName()).endTag(tableStyle.hasChild());
	}
	
	private static void endElement(String tagName, TableStyle tableStyle, XMLStringBuffer xsb){
		if(tableStyle.hasChild()){
			xsb.endElement(tagName);
		}
	}
	
}
