/*
 * Writes a paragraph: the opening tag, paragraph properties as a:pPr, each run item in index
 * order, end-of-paragraph character properties as a:endParaRPr, then the closing tag when the
 * paragraph has children. runItem routes each item by its type tag to the run, line-break or field
 * writer, so items of mixed kinds keep their sequence in the output.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.RegularTextRun;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.RunItem;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextField;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextLineBreak;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextParagraph;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.character.ForTextCharacterProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph.ForTextParagraphProperties;

public class ForTextParagraph {
	
	public static void write(String tag, TextParagraph paragraph,XMLStringBuffer xsb){
		if( paragraph == null ) return;
		
		startElement(tag, paragraph, xsb);
		ForTextParagraphProperties.write("a:pPr", paragraph.getpPr(), xsb);
		runItems(paragraph, xsb);
		ForTextCharacterProperties.write("a:endParaRPr", paragraph.getEndParaRPr(), xsb);
		endElement(tag, paragraph, xsb);
	}
	
	private static void startElement(String tag,TextParagraph paragraph,XMLStringBuffer xsb){
		xsb
		.startTag(tag)
		.endTag(paragraph.hasChild());
	}

	/**
	 * Items are read by index from 0 to count minus 1, and each item is written before the next is
	 * fetched.
	 */
	private static void runItems(TextParagraph paragraph,XMLStringBuffer xsb){
		RunItem runItem;
		int count = paragraph.getRunItemCount();
		for(int ii = 0 ; ii < count ; ii ++){
			runItem = paragraph.getRunItem(ii);
			runItem(runItem,xsb);
		}
	}
	
	/**
	 * The casts rely on getType() matching the item's class: r must be a RegularTextRun, br a
	 * TextLineBreak and fld a TextField, or a ClassCastException is thrown. The item must not be
	 * null, because getType() is called before any writer's null check. A type without a case here
	 * falls out of the switch and writes nothing.
	 */
	private static void runItem(RunItem runItem,XMLStringBuffer xsb ){
		switch(runItem.getType()){
		case r:
			ForRegularTextRun.write("a:r", (RegularTextRun)runItem, xsb);
			break;
		case br:
			ForTextLineBreak.write("a:br", (TextLineBreak)runItem, xsb);
			break;
		case fld:
			ForTextField.write("a:fld", (TextField)runItem, xsb);
			break;
		}
	}
	
	/**
	 * Matches the hasChild() test in startElement, so the closing tag appears exactly when the
	 * start tag was left open.
	 */
	private static void endElement(String tag,TextParagraph paragraph,XMLStringBuffer xsb){
		if(paragraph.hasChild()) xsb.endElement(tag);
	}
}
