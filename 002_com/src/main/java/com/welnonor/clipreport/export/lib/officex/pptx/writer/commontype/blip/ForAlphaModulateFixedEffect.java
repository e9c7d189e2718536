/*
 * Writes an element, named by the caller and with no children, with an "amt" attribute from the
 * fixed alpha-modulate object, or writes nothing when that object is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.AlphaModulateFixedEffect;

public class ForAlphaModulateFixedEffect {
	public static void write (String tagname, AlphaModulateFixedEffect alphaModFix , XMLStringBuffer xsb){
		if(alphaModFix == null) return;
		xsb.startTag(tagname).property("amt", alphaModFix.getAmt()).endTag(false);
	}

}
