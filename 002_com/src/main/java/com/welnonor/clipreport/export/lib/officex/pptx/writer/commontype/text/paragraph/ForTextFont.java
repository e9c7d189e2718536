/*
 * Writes a font reference under the element name the caller chooses, with typeface, panose,
 * pitchFamily and charset attributes. It is used for the run font slots and for the bullet font.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.TextFont;

public class ForTextFont {
	public static void write(String name, TextFont tf, XMLStringBuffer xsb) {
		if (tf == null)
			return;

		xsb.startTag(name).property("typeface", tf.getTypeface()).property("panose", tf.getPanose())
				.property("pitchFamily", tf.getPitchFamily()).property("charset", tf.getCharset()).endTag(false);
	}
}
