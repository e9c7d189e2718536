/*
 * Writes a style matrix reference: a start tag with an idx attribute, then its color child through
 * the shared color writer, and a closing tag only when hasChild() reports content.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.StyleMatrixReference;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;

public class ForStyleMatrixReference
{
	public static void write(String parentTagName, StyleMatrixReference smr, XMLStringBuffer xsb)
	{
		if(smr == null)
			return;
		
		startElement(parentTagName, smr, xsb);
		
		// The color writer is handed the whole reference object rather than a separate color
		// value.
		ForColor.writeChild(smr,xsb);
		
		endElement(parentTagName, smr, xsb);
		
	}
	
	private static void startElement(String parentTagName, StyleMatrixReference smr, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		property("idx", smr.getIdx()).
		endTag(smr.hasChild());
	}
	
	private static void endElement(String parentTagName, StyleMatrixReference smr, XMLStringBuffer xsb)
	{
		if(smr.hasChild())
			xsb.endElement(parentTagName);
	}
}
