/*
 * Writes the text-body properties element: startElement puts every scalar setting on the tag as an
 * attribute, then write emits the children in a fixed order (preset warp, normal autofit, shape
 * autofit, no autofit, 3D scene, 3D shape, flat text). endElement closes the tag only when it was
 * left open. The two boolean flags go through spAutoFit and noAutofit, and each of the remaining
 * five children is handed to its own writer.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextBodyProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForScene3D;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForShape3D;

public class ForTextBodyProperties {

	public static void write(String tag,TextBodyProperties bodyPr,XMLStringBuffer xsb){
		if( bodyPr == null ) return;
		
		startElement(tag, bodyPr, xsb);
		ForPresetTextShape.write("a:prstTxWarp", bodyPr.getPrstTxWarp(), xsb);
		ForTextNormalAutofit.write("a:normAutofit", bodyPr.getNormAutofit(), xsb);
		spAutoFit(bodyPr, xsb);
		noAutofit(bodyPr,xsb);
		ForScene3D.write("a:scene3d", bodyPr.getScene3d(), xsb);
		ForShape3D.write("a:sp3d", bodyPr.getSp3d(), xsb);
		ForFlatText.write("a:flatTx", bodyPr.getFlatTx(), xsb);
		endElement(tag, bodyPr, xsb);
	}
	
	/**
	 * The start tag stays open only when hasChild() is true; endElement repeats that test, so the
	 * two results must agree for the XML to balance.
	 */
	private static void startElement(String tag,TextBodyProperties bodyPr,XMLStringBuffer xsb){
		xsb
		.startTag(tag)
		.property("rot",bodyPr.getRot())
		.property("spcFirstLastPara",bodyPr.getSpcFirstLastPara())
		.property("vertOverflow",bodyPr.getVertOverflow())
		.property("horzOverflow",bodyPr.getHorzOverflow())
		.property("vert",bodyPr.getVert())
		.property("wrap",bodyPr.getWrap())
		.property("lIns",bodyPr.getlIns())
		.property("tIns",bodyPr.gettIns())
		.property("rIns",bodyPr.getrIns())
		.property("bIns",bodyPr.getbIns())
		.property("numCol",bodyPr.getNumCol())
		.property("spcCol",bodyPr.getSpcCol())
		.property("rtlCol",bodyPr.getRtlCol())
		.property("fromWordArt",bodyPr.getFromWordArt())
		.property("anchor",bodyPr.getAnchor())
		.property("anchorCtr",bodyPr.getAnchorCtr())
		.property("forceAA",bodyPr.getForceAA())
		.property("upright",bodyPr.getUpright())
		.property("compatLnSpc",bodyPr.getCompatLnSpc())
		.endTag(bodyPr.hasChild());
	}
	
	/**
	 * Emits an empty a:spAutoFit element when the flag is set. It is checked separately from
	 * normAutofit and noAutofit, so each of these that is set produces its own element.
	 */
	private static void spAutoFit(TextBodyProperties bodyPr,XMLStringBuffer xsb){
		if(bodyPr.isSpAutoFit()) xsb.singleElement("a:spAutoFit");
	}
	
	private static void noAutofit(TextBodyProperties bodyPr,XMLStringBuffer xsb){
		if(bodyPr.isNoAutofit()) xsb.singleElement("a:noAutofit");
	}
	
	/**
	 * Closes the tag only in the case where startElement passed true to endTag.
	 */
	private static void endElement(String tag,TextBodyProperties bodyPr,XMLStringBuffer xsb){
		if(bodyPr.hasChild()) xsb.endElement(tag);
	}
}
