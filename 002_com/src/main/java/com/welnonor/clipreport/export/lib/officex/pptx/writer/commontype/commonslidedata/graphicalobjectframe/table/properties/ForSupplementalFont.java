/*
 * Writes one supplemental font as a self-closing element with script and typeface attributes;
 * ForFontCollection calls it once per index, and a null entry writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.SupplementalFont;

public class ForSupplementalFont {
	public static void write(String tagName, SupplementalFont sf, XMLStringBuffer xsb){
		if(sf == null) return;
		
		xsb.startTag(tagName)
		.property("script", sf.getScript()).property("typeface", sf.getTypeface()).endTag(false);
		
	}
	
}
