/*
 * Writes an element, named by the caller and with no children, with "hue", "sat" and "lum"
 * attributes from the HSL effect; a null effect writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.HSLEffect;

public class ForHSLEffect {
	public static void write (String tagname, HSLEffect hsl, XMLStringBuffer xsb){
		if(hsl == null) return;
		xsb.startTag(tagname)
		.property("hue", hsl.getHue())
		.property("sat", hsl.getSat())
		.property("lum", hsl.getLum())
		.endTag(false);
	} 

}
