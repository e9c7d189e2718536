/*
 * Writes an element, named by the caller and with no children, whose only attribute is "r:link"
 * from the given object; a null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.HavingLinkElement;

public class ForHavingLinkElement {
	public static void write (String tagname, HavingLinkElement link, XMLStringBuffer xsb){
		if(link == null) return;
		xsb.startTag(tagname).property("r:link", link.getLink()).endTag(false);
	}
}
