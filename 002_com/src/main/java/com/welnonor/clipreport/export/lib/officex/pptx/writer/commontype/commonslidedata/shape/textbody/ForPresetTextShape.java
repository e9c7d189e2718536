/*
 * Writes a preset text-warp element: an opening tag with the prst attribute, then the adjust-value
 * guide list as an a:avLst child, then the closing tag. Nothing is written for a null object.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.PresetTextShape;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForGeomGuideList;

public class ForPresetTextShape {
	public static void write(String tag,PresetTextShape prstTxWarp,XMLStringBuffer xsb){
		if( prstTxWarp == null ) return;
		
		startElement(tag, prstTxWarp, xsb);
		ForGeomGuideList.write("a:avLst", prstTxWarp.getAvLst(), xsb);
		endElement(tag, prstTxWarp, xsb);
	}
	
	private static void startElement(String tag,PresetTextShape prstTxWarp,XMLStringBuffer xsb){
		xsb
		.startTag(tag)
		.property("prst",prstTxWarp.getPrst())
		.endTag(prstTxWarp.hasChild());
	}
	
	/**
	 * Must test the same hasChild() result that startElement passed to endTag, so the closing tag
	 * is emitted only when the start tag was left open.
	 */
	private static void endElement(String tag,PresetTextShape prstTxWarp,XMLStringBuffer xsb){
		if(prstTxWarp.hasChild()) xsb.endElement(tag);
	}

}
