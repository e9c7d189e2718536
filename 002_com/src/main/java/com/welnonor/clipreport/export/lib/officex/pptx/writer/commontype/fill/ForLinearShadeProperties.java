/*
 * Writes a LinearShadeProperties as one element with ang and scaled attributes, ended with
 * endTag(false) and given no closing call since it has no children; null writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.LinearShadeProperties;

/**
 * LinearShadeProperties 
 *
 */
public class ForLinearShadeProperties {

	public static void write(String nodeName, LinearShadeProperties lin, XMLStringBuffer xsb) {
		if (lin == null) {
			return;
		}
		xsb.startTag(nodeName)
			.property("ang", lin.getAng())
			.property("scaled", lin.getScaled())
			.endTag(false);
	}
}
