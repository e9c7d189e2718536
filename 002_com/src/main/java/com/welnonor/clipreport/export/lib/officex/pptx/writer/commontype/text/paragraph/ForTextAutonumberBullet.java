/*
 * Writes an automatic numbering bullet as one childless element with its type and startAt values
 * as attributes, and writes nothing when the bullet is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextAutonumberBullet;

public class ForTextAutonumberBullet {
	public static void write(String name, TextAutonumberBullet txAutoNum, XMLStringBuffer xsb) {
		if (txAutoNum == null)
			return;

		xsb.startTag(name).property("type", txAutoNum.getType()).property("startAt", txAutoNum.getStartAt())
				.endTag(false);
	}
}
