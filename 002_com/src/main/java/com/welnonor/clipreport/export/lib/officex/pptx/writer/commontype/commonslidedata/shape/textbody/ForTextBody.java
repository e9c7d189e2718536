/*
 * Writes a text body: an opening tag, then body properties as a:bodyPr, the list style as
 * a:lstStyle, and each paragraph as a:p in index order, then the closing tag. Output order follows
 * call order, so reordering these calls reorders the child elements.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextBody;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextParagraph;

public class ForTextBody {
	
	public static void write(String tag,TextBody txBody,XMLStringBuffer xsb){
		if( txBody == null ) return;
		
		startElement(tag, txBody, xsb);
		ForTextBodyProperties.write("a:bodyPr", txBody.getBodyPr(), xsb);
		ForTextListStyle.write("a:lstStyle", txBody.getLstStyle(), xsb);
		
		writeParagraphs(txBody,xsb);
		
		endElement(tag, txBody, xsb);	
		
	}
	
	/**
	 * Unlike the other writers in this package, the body tag is always left open and endElement
	 * always closes it, even when there are no paragraphs or properties.
	 */
	private static void startElement(String tag,TextBody txBody,XMLStringBuffer xsb){
		xsb
		.startTag(tag)
		.endTag(true);
	}
	
	/**
	 * The count is read once before the loop, and getParagraph is called for indexes 0 to count
	 * minus 1.
	 */
	private static void writeParagraphs(TextBody txBody,XMLStringBuffer xsb){
		TextParagraph textParagraph;
		int count = txBody.getParagraphCount();
		for(int ii = 0 ; ii< count ; ii ++){
			textParagraph = txBody.getParagraph(ii);
			ForTextParagraph.write("a:p", textParagraph, xsb);
		}
	}
	
	private static void endElement(String tag,TextBody txBody,XMLStringBuffer xsb){
		xsb.endElement(tag);
	}
}
