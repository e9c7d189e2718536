/*
 * Writes one themeable line style, the per-edge unit of a cell border style, as an element holding
 * explicit line properties (a:ln) and then a line style reference (a:lnRef). A null value writes
 * nothing, so an absent edge leaves no tag.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.ThemeableLineStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForStyleMatrixReference;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line.ForLineProperties;

public class ForThemeableLineStyle {
	public static void write(String tagName, ThemeableLineStyle tls, XMLStringBuffer xsb){
		if(tls == null) return;
		
		startElement(tagName, tls, xsb);
		ForLineProperties.write("a:ln", tls.getLn(), xsb);
		ForStyleMatrixReference.write("a:lnRef", tls.getLnRef(), xsb);
		endElement(tagName, tls, xsb);
		
	}
	
	private static void startElement(String tagName, ThemeableLineStyle tls, XMLStringBuffer xsb){
		// When hasChild is false the edge becomes one self-closed tag, such as an empty a:left
		// under the border, and endElement then skips the close so the tags stay balanced.
		xsb.startTag(tagName).endTag(tls.hasChild());
	}
	
	private static void endElement(String tagName, ThemeableLineStyle tls, XMLStringBuffer xsb){
		if(tls.hasChild()){
			xsb.endElement(tagName);
		}
	}
	
}
