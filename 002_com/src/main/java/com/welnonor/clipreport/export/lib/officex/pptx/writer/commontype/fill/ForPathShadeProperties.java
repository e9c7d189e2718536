/*
 * Writes a PathShadeProperties as a named element with a path attribute and an optional child
 * written as a:fillToRect. Null writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.PathShadeProperties;

/**
 * PathShadeProperties 
 *
 */
public class ForPathShadeProperties {
	
	public static void write(String nodeName, PathShadeProperties path, XMLStringBuffer xsb) {
		if (path == null) {
			return;
		}
		startElement(nodeName, path, xsb);
		// ForRelativeRect.write returns on a null rectangle, so when getFillToRect is null no
		// child is written between the tags.
		ForRelativeRect.write("a:fillToRect", path.getFillToRect(), xsb);
		endElement(nodeName, path, xsb);
	}
	
	private static void startElement(String nodeName, PathShadeProperties path, XMLStringBuffer xsb) {
		xsb.startTag(nodeName)
			.property("path", path.getPath())
			.endTag(path.hasChild());
	}

	private static void endElement(String nodeName, PathShadeProperties path, XMLStringBuffer xsb) {
		if (path.hasChild())
			xsb.endElement(nodeName);
	}
}
