/*
 * Writes a miter join setting as one childless element carrying its lim attribute, or nothing when
 * the object is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.LineJoinMiterProperties;

public class ForLineJoinMiterProperties {
	public static void write(String name, LineJoinMiterProperties miter, XMLStringBuffer xsb) {
		if (miter == null)
			return;

		xsb.startTag(name).property("lim", miter.getLim()).endTag(false);
	}
}
