/*
 * Writes an element, named by the caller and with no children, with the replacement "a" attribute
 * from the given object, and writes nothing when the object is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.AlphaReplaceEffect;

public class ForAlphaReplaceEffect {
	public static void write (String tagname, AlphaReplaceEffect alphaRepl, XMLStringBuffer xsb){
		if(alphaRepl == null) return;
		xsb.startTag(tagname).property("a", alphaRepl.getA()).endTag(false);
	}

}
