/*
 * Writes a header/footer element carrying the sldNum, hdr, ftr and dt attributes, and writes
 * nothing when the object is null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.HeaderFooter;

public class ForHeaderFooter {
	public static void write(String name, HeaderFooter hf, XMLStringBuffer xsb) {
		if(hf == null) {
			return;
		}
		
		xsb.startTag(name);
		
		xsb.property("sldNum", hf.getSldNum()).property("hdr", hf.getHdr()).property("ftr", hf.getFtr()).property("dt", hf.getDt());
		
		// Passing false closes the tag as an empty element because it never has children.
		xsb.endTag(false);
	}
}
