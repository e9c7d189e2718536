/*
 * Writes a duotone effect as an element without attributes that contains its two colors, first
 * then second, each written through ForColor.writeChild with no wrapper tag name.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.DuotoneEffect;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;

/**
 * CT_DuotoneEffect
 *
 */
public class ForDuotoneEffect {
    public static void write (String tagname, DuotoneEffect duotone, XMLStringBuffer xsb) {
    	if(duotone == null) return;
    	startElement (tagname, duotone, xsb);
    	ForColor.writeChild(duotone.get_first(), xsb);	
    	ForColor.writeChild(duotone.get_second(), xsb);
    	endElement(tagname, duotone, xsb);
    }
    
    /**
     * The element is always opened for children and always closed in endElement; a null duotone
     * returns before either helper runs.
     */
    private static void startElement(String tagname, DuotoneEffect duotone , XMLStringBuffer xsb ) {
    	xsb.startTag(tagname).endTag(true);
    }
    
    private static void endElement(String tagname,DuotoneEffect duotone, XMLStringBuffer xsb) { 
    	xsb.endElement(tagname);
    }
}
