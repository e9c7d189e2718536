/*
 * Writes a spacing element such as line, before or after spacing. Its body holds an a:spcPct
 * child, an a:spcPts child, or both, each written through ForHavingValElement and skipped when
 * null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextSpacing;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForHavingValElement;

public class ForTextSpacing {
	public static void write(String name, TextSpacing txSpc, XMLStringBuffer xsb) {
		if (txSpc == null)
			return;

		startElement(name, txSpc, xsb);
		ForHavingValElement.write("a:spcPct", txSpc.getSpcPct(), xsb);
		ForHavingValElement.write("a:spcPts", txSpc.getSpcPts(), xsb);
		endElement(name, txSpc, xsb);
	}

	private static void startElement(String name, TextSpacing txSpc, XMLStringBuffer xsb) {
		// The element is left open only when hasChild() is true, and endElement checks the same
		// flag so the start and end tags match.
		xsb.startTag(name).endTag(txSpc.hasChild());
	}

	private static void endElement(String name, TextSpacing txSpc, XMLStringBuffer xsb) {
		if (txSpc.hasChild()) {
			xsb.endElement(name);
		}
	}
}
