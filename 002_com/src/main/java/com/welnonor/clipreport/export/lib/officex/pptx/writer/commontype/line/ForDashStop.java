/*
 * Writes one dash stop as a single childless element named by the caller, with its d and sp values
 * as attributes.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.DashStop;

public class ForDashStop {
	public static void write(String name, DashStop ds, XMLStringBuffer xsb) {
		// A null stop writes nothing.
		if (ds == null)
			return;

		xsb.startTag(name).property("d", ds.getD()).property("sp", ds.getSp()).endTag(false);
	}
}
