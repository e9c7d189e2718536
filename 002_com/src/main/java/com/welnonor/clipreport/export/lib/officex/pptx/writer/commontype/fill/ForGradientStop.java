/*
 * Writes one gradient stop as a named element whose pos attribute gives its position, with its
 * colour written as children through ForColor.writeChild. Null writes nothing; hasChild decides
 * both whether the start tag stays open and whether a closing element follows.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.GradientStop;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;

public class ForGradientStop {

	public static void write(String nodeName, GradientStop gs, XMLStringBuffer xsb) {
		if (gs == null) {
			return;
		}
		startElement(nodeName, gs, xsb);
		ForColor.writeChild(gs, xsb);
		endElement(nodeName, gs, xsb);
	}
	
	private static void startElement(String nodeName, GradientStop gs, XMLStringBuffer xsb) {
		xsb.startTag(nodeName)
			.property("pos", gs.getPos())
			.endTag(gs.hasChild());
	}

	private static void endElement(String nodeName, GradientStop gs, XMLStringBuffer xsb) {
		if (gs.hasChild())
			xsb.endElement(nodeName);
	}
}
