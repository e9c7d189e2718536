/*
 * Writes a normal-autofit element as one tag with the fontScale and lnSpcReduction attributes and
 * no children, since endTag(false) is not followed by endElement; a null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextNormalAutofit;

public class ForTextNormalAutofit {
	
	public static void write(String tag, TextNormalAutofit normAutofit,XMLStringBuffer xsb){
		if( normAutofit == null ) return;
		
		xsb
		.startTag(tag)
		.property("fontScale", normAutofit.getFontScale())
		.property("lnSpcReduction",normAutofit.getLnSpcReduction())
		.endTag(false);
	}
	
}
