/*
 * Writes an element, named by the caller and with no children, with "bright" and "contrast"
 * attributes from the luminance effect, or writes nothing when that effect is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.LuminanceEffect;

public class ForLuminanceEffect {
	public static void wrte (String tagname, LuminanceEffect lum, XMLStringBuffer xsb) {
		if(lum == null) return;
		xsb.startTag(tagname)
		.property("bright", lum.getBright())
		.property("contrast", lum.getContrast())
		.endTag(false);
	}

}
