/*
 * Writes a RelativeRect as a childless element with l, t, r and b attributes; the fill writers
 * here use it for srcRect, tileRect, fillToRect and fillRect, and null writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.RelativeRect;

/**
 * RelativeRect 
 *
 */
public class ForRelativeRect {

	public static void write(String nodeName, RelativeRect rr, XMLStringBuffer xsb) {
		if (rr == null) {
			return;
		}
		xsb.startTag(nodeName)
			.property("l", rr.getL())
			.property("t", rr.getT())
			.property("r", rr.getR())
			.property("b", rr.getB())
			.endTag(false);
	}
}
