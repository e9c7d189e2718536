/*
 * Writes a line end decoration, used for both head and tail ends, as one childless element whose
 * type, w and len become attributes.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.LineEndProperties;

public class ForLineEndProperties {
	public static void write(String name, LineEndProperties lep, XMLStringBuffer xsb) {
		// Null means no end element is written.
		if (lep == null)
			return;

		xsb.startTag(name).property("type", lep.getType()).property("w", lep.getW()).property("len", lep.getLen())
				.endTag(false);
	}
}
