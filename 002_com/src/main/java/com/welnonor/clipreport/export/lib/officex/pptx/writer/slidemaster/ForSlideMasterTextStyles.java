/*
 * Writes the master's text styles element. A null object produces nothing; otherwise the named
 * wrapper holds the title, body and other list styles in that fixed order, each written by the
 * text list style writer under its own p: name.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidemaster;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster.SlideMasterTextStyles;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody.ForTextListStyle;

public class ForSlideMasterTextStyles {

	public static void write(String name, SlideMasterTextStyles txStyles, XMLStringBuffer xsb) {
		if(txStyles == null) {
			return;
		}
		
		startElement(name, txStyles, xsb);
		
		ForTextListStyle.write("p:titleStyle", txStyles.getTitleStyle(), xsb);
		
		ForTextListStyle.write("p:bodyStyle", txStyles.getBodyStyle(), xsb);
		
		ForTextListStyle.write("p:otherStyle", txStyles.getOtherStyle(), xsb);
		
		endElement(name, txStyles, xsb);
	}
	
	private static void startElement(String name, SlideMasterTextStyles txStyles, XMLStringBuffer xsb) {
		// The wrapper stays open only when hasChild() is true. The three style writers run
		// regardless, so hasChild() must be false only when they append nothing.
		xsb.startTag(name).endTag(txStyles.hasChild());
	}
	
	private static void endElement(String name, SlideMasterTextStyles txStyles, XMLStringBuffer xsb) {
		// Closes the wrapper only if it was left open, using the same flag as startElement.
		if(txStyles.hasChild()) {
			xsb.endElement(name);
		}
	}
}
