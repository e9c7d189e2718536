/*
 * Writes an element, named by the caller and with no children, with a single "r:id" attribute
 * taken from the object; a null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingRIdElement;

public class ForHavingRIdElement {

	public static void write (String tagname, HavingRIdElement rid, XMLStringBuffer xsb){
		if(rid == null) return;
		xsb.startTag(tagname).property("r:id", rid.getRid()).endTag(false);
	}
}
