/*
 * Serializes GradientFillProperties as a named element carrying flip and rotWithShape attributes,
 * followed by the stop list, linear shade, path shade and tile rectangle children in that order. A
 * null argument writes nothing, and each child writer also returns on null, so absent parts are
 * skipped.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.GradientFillProperties;

/**
 * GradientFillProperties
 *
 */
public class ForGradientFillProperties {
	
	public static void write(String nodeName, GradientFillProperties gradFill, XMLStringBuffer xsb) {
		if (gradFill == null) {
			return;
		}
		startElement(nodeName, gradFill, xsb);
		
		ForGradientStopList.write("a:gsLst", gradFill.getGsLst(), xsb);
		ForLinearShadeProperties.write("a:lin", gradFill.getLin(), xsb);
		ForPathShadeProperties.write("a:path", gradFill.getPath(), xsb);
		ForRelativeRect.write("a:tileRect", gradFill.getTileRect(), xsb);
		
		endElement(nodeName, gradFill, xsb);
	}
	
	private static void startElement(String nodeName, GradientFillProperties gradFill, XMLStringBuffer xsb) {
		xsb.startTag(nodeName)
			.property("flip", gradFill.getFilp())
			.property("rotWithShape", gradFill.getRotWithShape())
			.endTag(gradFill.hasChild());
	}
	
	private static void endElement(String nodeName, GradientFillProperties gradFill, XMLStringBuffer xsb) {
		// Closes only when startElement left the element open; both are decided by hasChild.
		if (gradFill.hasChild())
			xsb.endElement(nodeName);
	}
}
