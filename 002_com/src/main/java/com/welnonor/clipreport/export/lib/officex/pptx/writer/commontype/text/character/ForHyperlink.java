/*
 * Writes a hyperlink reference as one childless element. The caller's name picks the trigger,
 * click or mouse-over, and the r:id, action, target frame, tooltip and flag values become
 * attributes.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.character;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.Hyperlink;

public class ForHyperlink {
	public static void write(String name, Hyperlink hlink, XMLStringBuffer xsb) {
		// A null hyperlink writes nothing, so a trigger that is not set produces no element.
		if (hlink == null)
			return;

		xsb.startTag(name).property("r:id", hlink.getRid()).property("invalidUrl", hlink.getInvalidUrl())
				.property("action", hlink.getAction()).property("tgtFrame", hlink.getTgtFrame())
				.property("tooltip", hlink.getTooltip()).property("history", hlink.getHistory())
				.property("highlightClick", hlink.getHighlightClick()).property("endSnd", hlink.getEndSnd())
				.endTag(false);
	}
}
