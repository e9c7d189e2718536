/*
 * Writes a GradientStopList as a wrapper element holding one a:gs element per stop, in the list's
 * iteration order; a null list writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.GradientStop;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.GradientStopList;

public class ForGradientStopList {
	
	public static void write(String nodeName, GradientStopList gsLst, XMLStringBuffer xsb) {
		if (gsLst == null) {
			return;
		}
		startElement(nodeName, gsLst, xsb);
		
		gss(gsLst, xsb);
		
		endElement(nodeName, gsLst, xsb);
	}
	
	private static void startElement(String nodeName, GradientStopList gsLst, XMLStringBuffer xsb) {
		xsb.startTag(nodeName)
			.endTag(gsLst.hasChild());
	}
	
	private static void gss(GradientStopList gsLst, XMLStringBuffer xsb) {
		// Each stop goes through ForGradientStop.write, which skips null entries; for a list of
		// two stops this yields the wrapper with two a:gs children.
		for (GradientStop gs : gsLst) {
			ForGradientStop.write("a:gs", gs, xsb);
		}
	}

	private static void endElement(String nodeName, GradientStopList gsLst, XMLStringBuffer xsb) {
		if (gsLst.hasChild())
			xsb.endElement(nodeName);
	}

}
