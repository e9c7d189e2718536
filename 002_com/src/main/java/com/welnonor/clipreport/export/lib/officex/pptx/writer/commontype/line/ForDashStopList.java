/*
 * Writes a custom dash list: an opening tag named by the caller, one a:ds element per stop through
 * ForDashStop, then a closing tag when the list reports children.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.DashStop;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.DashStopList;

public class ForDashStopList {
	public static void write(String name, DashStopList custDush, XMLStringBuffer xsb) {
		if (custDush == null)
			return;

		startElement(name, custDush, xsb);
		dss(custDush, xsb);
		endElement(name, custDush, xsb);
	}

	private static void startElement(String name, DashStopList custDush, XMLStringBuffer xsb) {
		// Passing hasChild() keeps the element open for the stops, and endElement checks the same
		// flag, so the start and end tags stay balanced.
		xsb.startTag(name).endTag(custDush.hasChild());
	}

	private static void dss(DashStopList custDush, XMLStringBuffer xsb) {
		for (DashStop ds : custDush) {
			ForDashStop.write("a:ds", ds, xsb);
		}
	}

	private static void endElement(String name, DashStopList custDush, XMLStringBuffer xsb) {
		if (custDush.hasChild()) {
			xsb.endElement(name);
		}
	}
}
