/*
 * Writes one regular text run: the run tag, its character properties as a:rPr, then its text
 * wrapped in a:t. The run is closed only when it has children, and a null run produces no output.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.RegularTextRun;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.character.ForTextCharacterProperties;

public class ForRegularTextRun {
	
	public static void write(String tag, RegularTextRun run,XMLStringBuffer xsb){
		if( run == null ) return;
		
		startElement(tag, run, xsb);
		ForTextCharacterProperties.write("a:rPr",run.getrPr(), xsb);
		writeText(run, xsb);
		endElement(tag, run, xsb);
	}
	
	private static void startElement(String tag,RegularTextRun run,XMLStringBuffer xsb){
		xsb
		.startTag(tag)
		.endTag(run.hasChild());
	}
	
	/**
	 * A null text skips a:t entirely, while an empty string still produces an a:t open and close
	 * pair with no content.
	 */
	private static void writeText(RegularTextRun run, XMLStringBuffer xsb ){
		if(run.getT_text() != null){
			xsb
			.startTag("a:t")
			.endTag(true)
			.text(run.getT_text())
			.endElement("a:t");
		}
	}
	
	/**
	 * Uses the same hasChild() test as startElement, so the open and close tags stay balanced.
	 */
	private static void endElement(String tag,RegularTextRun run,XMLStringBuffer xsb){
		if(run.hasChild()) xsb.endElement(tag);
	}
}
