/*
 * Writes an element, named by the caller and with no children, with "hue" and "amt" attributes
 * from the tint effect; a null tint writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.TintEffect;

public class ForTintEffect {
	public static void write (String tagname, TintEffect tint, XMLStringBuffer xsb){
		if(tint == null) return;
		xsb.startTag(tagname)
		.property("hue", tint.getHue())
		.property("amt", tint.getAmt())
		.endTag(false);
	} 
}
