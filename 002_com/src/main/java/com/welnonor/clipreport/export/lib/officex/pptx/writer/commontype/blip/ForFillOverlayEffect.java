/*
 * Writes a fill-overlay effect as an element with a "blend" attribute around fill content from
 * ForFillProperties, which is given the overlay object itself.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.FillOverlayEffect;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillProperties;

/**
 * CT_FillOverlayEffect
 *
 */
public class ForFillOverlayEffect {
    public static void write (String tagname, FillOverlayEffect fillOverlay, XMLStringBuffer xsb) {
    	if(fillOverlay == null) return;
    	startElement (tagname, fillOverlay, xsb);
    	ForFillProperties.writeChild(fillOverlay, xsb);	
    	endElement(tagname, fillOverlay, xsb);
    }
    
    /**
     * hasChild decides the outcome both here and in endElement: either the element stays open and
     * is closed after its fill content, or it is closed in place.
     */
    private static void startElement(String tagname, FillOverlayEffect fillOverlay , XMLStringBuffer xsb ) {
    	xsb.startTag(tagname).property("blend", fillOverlay.getBlend()).endTag(fillOverlay.hasChild());
    }
    
    private static void endElement(String tagname,FillOverlayEffect fillOverlay, XMLStringBuffer xsb) { 
    	if(fillOverlay.hasChild()) xsb.endElement(tagname);
    }
}
