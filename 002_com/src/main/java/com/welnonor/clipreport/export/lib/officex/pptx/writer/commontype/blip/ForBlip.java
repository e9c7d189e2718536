/*
 * Writes a Blip as an element with its r:embed, r:link and cstate attributes, followed by its
 * image effects as child elements. The write method opens the element, passes each effect to its
 * own writer in a fixed sequence, and then closes it. Each writer and helper writes nothing when
 * its part is null or its flag is false, so only the effects that are set appear. startElement and
 * endElement both test hasChlid, so the two must agree: endElement closes an element that was
 * opened for children, and a childless element is closed in place.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip.Blip;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.effect.EffectContainer;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.ForHavingThreshElement;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.effect.ForEffectContainer;

public class ForBlip {
	public static void write (String tagname, Blip blip, XMLStringBuffer xsb) {
		if(blip == null) return;
		startElement (tagname, blip, xsb);
		{
			ForHavingThreshElement.write("a:alphaBiLevel", blip.getAlphaBiLevel(),xsb);
			alphaCeiling(blip,xsb);
			alphaFloor(blip,xsb);
			ForColor.write("a:alphaInv", blip.getAlphaInv(), xsb) ;
			alphaMod_cont(blip.getAlphaMod_cont(),xsb);
			ForAlphaModulateFixedEffect.write("a:alphaModFix", blip.getAlphaModFix(),xsb);
			ForAlphaReplaceEffect.write("a:alphaRepl", blip.getAlphaRepl(),xsb) ;
			ForHavingThreshElement.write("a:biLevel", blip.getBiLevel(),xsb) ;
			ForBlurEffect.write("a:blur", blip.getBlur(), xsb);
			ForColorChangeEffect.write("a:clrChange", blip.getClrChange(),xsb);
			ForColor.write("a:clrRepl", blip.getClrRepl(),xsb) ;
			ForDuotoneEffect.write("a:duotone", blip.getDuotone(),xsb) ;
			ForFillOverlayEffect.write("a:fillOverlay", blip.getFillOverlay(),xsb) ;
			grayscl(blip,xsb);
			ForHSLEffect.write("a:hsl", blip.getHsl(), xsb);
			ForLuminanceEffect.wrte("a:lum", blip.getLum(),xsb);
			ForTintEffect.write("a:tint", blip.getTint(), xsb);
		}
		endElement (tagname, blip, xsb);	
	} 
	
	private static void startElement(String tagname, Blip blip , XMLStringBuffer xsb ) {
    	xsb.startTag(tagname)
    	.property("r:embed", blip.getEmbed())
    	.property("r:link", blip.getLink())
    	.property("cstate", blip.getCstate())
    	.endTag(blip.hasChlid());
    } 
    
	/**
	 * This helper, alphaFloor and grayscl turn a boolean flag into an empty marker element; a
	 * false flag writes nothing.
	 */
	private static void alphaCeiling (Blip blip, XMLStringBuffer xsb) {
		if(blip.isAlphaCeiling()) xsb.singleElement("a:alphaCeiling");
	}

	private static void alphaFloor (Blip blip, XMLStringBuffer xsb) {
		if(blip.isAlphaFloor()) xsb.singleElement("a:alphaFloor");
	}

	/**
	 * Opens a:alphaMod for children, writes the container inside it as a:cont, and then closes
	 * a:alphaMod; a null container writes neither element.
	 */
	private static void alphaMod_cont (EffectContainer ec, XMLStringBuffer xsb) {
		if(ec != null) {
			xsb.startTag("a:alphaMod").endTag(true);
			ForEffectContainer.write("a:cont", ec, xsb);
			xsb.endElement("a:alphaMod");
		}
	}
	
	private static void grayscl (Blip blip, XMLStringBuffer xsb) {
		if(blip.isGrayscl()) xsb.singleElement("a:grayscl");
	}
	
	private static void endElement(String tagname,Blip blip, XMLStringBuffer xsb) { 
    	if(blip.hasChlid()) xsb.endElement(tagname);
	}
}
