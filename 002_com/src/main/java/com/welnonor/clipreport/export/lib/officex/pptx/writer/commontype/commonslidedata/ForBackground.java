/*
 * Writes a slide background as one element under the caller's tag name. The element carries a
 * bwMode attribute, then the background-properties child, then the style-reference child. Each
 * child writer returns at once on null, so only the parts the Background holds are written.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.Background;

public class ForBackground
{
	public static void write(String parentTagName, Background bg, XMLStringBuffer xsb)
	{
		if(bg == null)
			return;
		
		// The single hasChild() result decides whether the start tag stays open and whether
		// endElement runs, so the open and close tags stay matched.
		startElement(parentTagName, bg, xsb);
		
		ForBackgroundProperties.write("p:bgPr",bg.getBgPr(), xsb);
		ForStyleMatrixReference.write("p:bgRef",bg.getBgRef(), xsb);
		
		endElement(parentTagName, bg, xsb);
		
	}

	private static void startElement(String parentTagName, Background bg, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		property("bwMode", bg.getBwMode())
		.endTag(bg.hasChild());
		
		
	}

	private static void endElement(String parentTagName, Background bg, XMLStringBuffer xsb)
	{
		if(bg.hasChild())
			xsb.endElement(parentTagName);
		
	}
}
