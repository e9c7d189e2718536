/*
 * Writes an element, named by the caller and with no children, with the object's "thresh"
 * attribute, and writes nothing for null; the blip writer uses it for both a:alphaBiLevel and
 * a:biLevel.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.HavingThreshElement;

public class ForHavingThreshElement {
	public static void write (String tagname, HavingThreshElement element, XMLStringBuffer xsb) {
		if(element == null) return;
		xsb.startTag(tagname).property("thresh", element.getThresh()).endTag(false);
	}

}
