/*
 * Writes a color-change effect as an element with a "useA" attribute that wraps two color children
 * written by ForColor, first a:clrFrom and then a:clrTo.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.ColorChangeEffect;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;

/**
 * CT_ColorChangeEffect
 *
 */
public class ForColorChangeEffect {
    public static void write (String tagname, ColorChangeEffect clrChange, XMLStringBuffer xsb) {
    	if(clrChange == null) return;
    	// The start helper always opens the element for children and the end helper always closes
    	// it, so neither one checks whether children exist, unlike the blip writer.
    	startElement (tagname, clrChange, xsb);
    	ForColor.write("a:clrFrom", clrChange.getClrFrom(), xsb);	
    	ForColor.write("a:clrTo", clrChange.getClrTo(), xsb);
    	endElement(tagname, clrChange, xsb);
    }
    
    private static void startElement(String tagname, ColorChangeEffect clrChange , XMLStringBuffer xsb ) {
    	xsb.startTag(tagname).property("useA", clrChange.getUseA()).endTag(true);
    }
    
    private static void endElement(String tagname,ColorChangeEffect clrChange, XMLStringBuffer xsb) { 
    	xsb.endElement(tagname);
    }
}
