/*
 * Writes a flat-text element as one childless tag carrying only the z attribute, since
 * endTag(false) is never followed by endElement; a null FlatText writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.FlatText;

public class ForFlatText {

	public static void write(String tag,FlatText flatTx,XMLStringBuffer xsb){
		if( flatTx == null ) return;
		
		xsb
		.startTag(tag)
		.property("z", flatTx.getZ())
		.endTag(false);
	}
}
