/*
 * Writes a character bullet as one childless element whose char attribute holds the bullet
 * character, or nothing when the object is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextCharBullet;

public class ForTextCharBullet {
	public static void write(String name, TextCharBullet buChar, XMLStringBuffer xsb) {
		if (buChar == null)
			return;

		xsb.startTag(name).property("char", buChar.get_char()).endTag(false);
	}
}
