/*
 * Writes a PatternFillProperties as a named element whose prst attribute carries the preset,
 * followed by foreground then background colour children through ForColor.write under a:fgClr and
 * a:bgClr. A null argument writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.PatternFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;

/**
 * PatternFillProperties
 *
 */
public class ForPatternFillProperties {
	
	public static void write(String nodeName, PatternFillProperties pattFill, XMLStringBuffer xsb) {
		if (pattFill == null) {
			return;
		}
		startElement(nodeName, pattFill, xsb);
		ForColor.write("a:fgClr", pattFill.getFgClr(), xsb);
		ForColor.write("a:bgClr", pattFill.getBgClr(), xsb);
		endElement(nodeName, pattFill, xsb);
	}
	
	private static void startElement(String nodeName, PatternFillProperties pattFill, XMLStringBuffer xsb) {
		xsb.startTag(nodeName)
			.property("prst", pattFill.getPrst())
			.endTag(pattFill.hasChild());
	}

	private static void endElement(String nodeName, PatternFillProperties pattFill, XMLStringBuffer xsb) {
		// Pairs with startElement: both read hasChild, so the element is closed here only when its
		// start tag was left open for the colours.
		if (pattFill.hasChild())
			xsb.endElement(nodeName);
	}
}
