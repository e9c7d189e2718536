/*
 * Writes one empty element, named by the caller, that carries the object's "id" and "r:id"
 * attributes; a null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;

public class ForHavingIdAndRIdElement {
	public static void write (String tagname, HavingIdAndRIdElement idrid, XMLStringBuffer xsb){
		if(idrid == null) return;
		xsb.startTag(tagname)
		.property("id", idrid.getId())
		.property("r:id", idrid.getRid())
		.endTag(false);
	} 
}
