/*
 * Writes a table background style as one element wrapping, in this order, fill properties, a fill
 * style reference, effect properties and an effect style reference, each handed to its own writer.
 * The call order here is the order of the children in the output. hasChild decides whether the
 * start tag is left open and closed later or written as a single self-closed tag.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.TableBackgroundStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForStyleMatrixReference;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.effect.ForEffectProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillProperties;

public class ForTableBackgroundStyle {
	public static void write(String tagName, TableBackgroundStyle tblBg, XMLStringBuffer xsb){
		if(tblBg == null) return;
		
		startElement(tagName, tblBg, xsb);
		ForFillProperties.write("a:fill", tblBg.getFill(), xsb);
		ForStyleMatrixReference.write("a:fillRef", tblBg.getFillRef(), xsb);
		ForEffectProperties.write("a:effect", tblBg.getEffect(), xsb);
		ForStyleMatrixReference.write("a:effectRef", tblBg.getEffectRef(), xsb);
		endElement(tagName, tblBg, xsb);
		
	}
	
	private static void startElement(String tagName, TableBackgroundStyle tblBg, XMLStringBuffer xsb){
		// startElement and endElement must read the same hasChild result, or the tags go
		// unbalanced; for example, a style holding only a fill gives start tag, a:fill, close tag,
		// while hasChild false gives one self-closed tag and no close.
		xsb.startTag(tagName).endTag(tblBg.hasChild());
	}
	
	private static void endElement(String tagName, TableBackgroundStyle tblBg, XMLStringBuffer xsb){
		if(tblBg.hasChild()){
			xsb.endElement(tagName);
		}
	}
	
}
