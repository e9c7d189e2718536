/*
 * Writes an element, named by the caller and with no children, with the blur's "rad" and "grow"
 * attributes, and writes nothing when the blur is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.BlurEffect;

public class ForBlurEffect {
	public static void write (String tagname, BlurEffect blur , XMLStringBuffer xsb) {
		if(blur == null) return;
		xsb.startTag(tagname)
		.property("rad", blur.getRad())
		.property("grow", blur.getGrow())
		.endTag(false);
	}

}
