/*
 * Writes background properties: a start tag with a shadeToTitle attribute, then the fill and
 * effect children through the shared fill writer. A closing tag follows only when hasChild() is
 * true; a null argument writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.BackgroundProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillEffectProperties;

public class ForBackgroundProperties
{
	public static void write(String parentTagName, BackgroundProperties bgPr, XMLStringBuffer xsb)
	{
		if(bgPr == null)
			return;
		
		startElement(parentTagName, bgPr, xsb);
		
		// The fill writer is handed the whole BackgroundProperties object rather than a single
		// child value.
		ForFillEffectProperties.writeChild(bgPr, xsb);
		
		endElement(parentTagName, bgPr, xsb);
	}
	
	private static void startElement(String parentTagName, BackgroundProperties bgPr, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		property("shadeToTitle", bgPr.getShadeToTitle()).
		endTag(bgPr.hasChild());
	}
	
	/**
	 * This must use the same hasChild() test as startElement; if the two tests disagreed, the open
	 * and close tags would no longer match.
	 */
	private static void endElement(String parentTagName, BackgroundProperties bgPr, XMLStringBuffer xsb)
	{
		if(bgPr.hasChild())
			xsb.endElement(parentTagName);
	}
}
