/*
 * Writes a text field: an opening tag with id and type attributes, then character properties as
 * a:rPr, paragraph properties as a:pPr, the field text in a:t, and the closing tag when the field
 * has children. A null field writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextField;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.character.ForTextCharacterProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph.ForTextParagraphProperties;

public class ForTextField {

	public static void write(String tag, TextField fld,XMLStringBuffer xsb){
		if( fld == null ) return;
		
		startElement(tag, fld, xsb);
		ForTextCharacterProperties.write("a:rPr", fld.getrPr(), xsb);
		ForTextParagraphProperties.write("a:pPr", fld.getpPr(), xsb);
		writeText(fld, xsb);
		endElement(tag, fld, xsb);
	}
	
	private static void startElement(String tag,TextField fld,XMLStringBuffer xsb){
		xsb
		.startTag(tag)
		.property("id",fld.getId())
		.property("type",fld.get_type())
		.endTag(fld.hasChild());
	}
	
	/**
	 * Follows the same pattern as a regular run: a:t is written only when the text is not null,
	 * and always as an open and close pair around the text.
	 */
	private static void writeText(TextField fld, XMLStringBuffer xsb ){
		if(fld.getT_text() != null){
			xsb
			.startTag("a:t")
			.endTag(true)
			.text(fld.getT_text())
			.endElement("a:t");
		}
	}
	
	/**
	 * Uses the same hasChild() test as startElement, keeping the open and close tags balanced.
	 */
	private static void endElement(String tag,TextField fld,XMLStringBuffer xsb){
		if(fld.hasChild()) xsb.endElement(tag);
	}
}
