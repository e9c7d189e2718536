/*
 * Writes a list style: the default paragraph properties as a:defPPr, followed by nine
 * level-specific paragraph properties, a:lvl1pPr through a:lvl9pPr, each through the shared
 * paragraph-properties writer. The container tag is left open and later closed only when
 * hasChild() reports children.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.TextListStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph.ForTextParagraphProperties;

public class ForTextListStyle {

	public static void write(String tag,TextListStyle lstStyle,XMLStringBuffer xsb){
		if( lstStyle == null ) return;
		
		startElement(tag, lstStyle, xsb);  
		// Each level is passed to the writer in a fixed sequence, so the level order here is the
		// element order in the output.
		ForTextParagraphProperties.write("a:defPPr", lstStyle.getDefPPr(), xsb);
		ForTextParagraphProperties.write("a:lvl1pPr", lstStyle.getLvl1pPr(), xsb);
		ForTextParagraphProperties.write("a:lvl2pPr", lstStyle.getLvl2pPr(), xsb);
		ForTextParagraphProperties.write("a:lvl3pPr", lstStyle.getLvl3pPr(), xsb);
		ForTextParagraphProperties.write("a:lvl4pPr", lstStyle.getLvl4pPr(), xsb);
		ForTextParagraphProperties.write("a:lvl5pPr", lstStyle.getLvl5pPr(), xsb);
		ForTextParagraphProperties.write("a:lvl6pPr", lstStyle.getLvl6pPr(), xsb);
		ForTextParagraphProperties.write("a:lvl7pPr", lstStyle.getLvl7pPr(), xsb);
		ForTextParagraphProperties.write("a:lvl8pPr", lstStyle.getLvl8pPr(), xsb);
		ForTextParagraphProperties.write("a:lvl9pPr", lstStyle.getLvl9pPr(), xsb);
		endElement(tag, lstStyle, xsb);
	}
	
	/**
	 * A list style whose hasChild() is false is written as a single tag with no children, and
	 * endElement then writes nothing.
	 */
	private static void startElement(String tag,TextListStyle lstStyle,XMLStringBuffer xsb){
		xsb
		.startTag(tag)
		.endTag(lstStyle.hasChild());
	}
	
	private static void endElement(String tag,TextListStyle lstStyle,XMLStringBuffer xsb){
		if(lstStyle.hasChild()) xsb.endElement(tag);
	}
}
