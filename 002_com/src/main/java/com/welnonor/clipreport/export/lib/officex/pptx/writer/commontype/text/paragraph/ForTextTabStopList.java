/*
 * Writes a tab stop list: an opening tag named by the caller, one a:tab element per stop through
 * ForTextTabStop, then a closing tag when the list reports children.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextTabStop;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextTabStopList;

public class ForTextTabStopList {
	public static void write(String name, TextTabStopList tabLst, XMLStringBuffer xsb) {
		if (tabLst == null)
			return;

		startElement(name, tabLst, xsb);
		tabs(tabLst, xsb);
		endElement(name, tabLst, xsb);
	}

	private static void startElement(String name, TextTabStopList tabLst, XMLStringBuffer xsb) {
		// The element is left open only when hasChild() is true, and endElement tests the same
		// flag to keep the tags balanced.
		xsb.startTag(name).endTag(tabLst.hasChild());
	}

	private static void tabs(TextTabStopList tabLst, XMLStringBuffer xsb) {
		// Tabs are written in the list's iteration order.
		for (TextTabStop tts : tabLst) {
			ForTextTabStop.write("a:tab", tts, xsb);
		}
	}

	private static void endElement(String name, TextTabStopList tabLst, XMLStringBuffer xsb) {
		if (tabLst.hasChild()) {
			xsb.endElement(name);
		}
	}
}
