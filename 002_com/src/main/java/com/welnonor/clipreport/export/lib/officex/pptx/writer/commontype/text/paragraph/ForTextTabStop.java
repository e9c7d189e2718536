/*
 * Writes one tab stop as a childless element named by the caller, with pos and algn attributes, or
 * nothing when the stop is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextTabStop;

public class ForTextTabStop {
	public static void write(String name, TextTabStop tts, XMLStringBuffer xsb) {
		if (tts == null)
			return;

		xsb.startTag(name).property("pos", tts.getPos()).property("algn", tts.getAlgn()).endTag(false);
	}
}
