/*
 * Writes a line-break element whose only possible child is its character properties as a:rPr; a
 * null break writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextLineBreak;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.character.ForTextCharacterProperties;

public class ForTextLineBreak {

	public static void write(String tag, TextLineBreak br,XMLStringBuffer xsb){
		if( br == null ) return;
		
		startElement(tag, br, xsb);
		ForTextCharacterProperties.write("a:rPr", br.getrPr(), xsb);
		endElement(tag, br, xsb);
	}
	
	/**
	 * When hasChild() is false the tag is not left open and endElement below writes nothing, so
	 * the break becomes a single tag.
	 */
	private static void startElement(String tag,TextLineBreak br,XMLStringBuffer xsb){
		xsb
		.startTag(tag)
		.endTag(br.hasChild());
	}
	
	private static void endElement(String tag,TextLineBreak br,XMLStringBuffer xsb){
		if(br.hasChild()) xsb.endElement(tag);
	}
	
}
