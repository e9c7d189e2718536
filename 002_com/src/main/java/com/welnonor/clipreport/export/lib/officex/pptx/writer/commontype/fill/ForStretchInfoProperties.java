/*
 * Writes a StretchInfoProperties as a named element with no attributes and, when present, an
 * a:fillRect child written by ForRelativeRect. Null writes nothing, and hasChild decides both
 * whether the start tag stays open and whether endElement closes it.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.StretchInfoProperties;

/**
 * StretchInfoProperties 
 *
 */
public class ForStretchInfoProperties {
	
	public static void write(String nodeName, StretchInfoProperties stretch, XMLStringBuffer xsb) {
		if (stretch == null) {
			return;
		}
		startElement(nodeName, stretch, xsb);
		ForRelativeRect.write("a:fillRect", stretch.getFillRect(), xsb);
		endElement(nodeName, stretch, xsb);
	}
	
	private static void startElement(String nodeName, StretchInfoProperties s, XMLStringBuffer xsb) {
		xsb.startTag(nodeName)
			.endTag(s.hasChild());
	}

	private static void endElement(String nodeName, StretchInfoProperties s, XMLStringBuffer xsb) {
		if (s.hasChild())
			xsb.endElement(nodeName);
	}
}
