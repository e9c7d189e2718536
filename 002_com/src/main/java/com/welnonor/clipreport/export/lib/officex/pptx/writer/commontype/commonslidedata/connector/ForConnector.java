/*
 * Writes a connector shape: an always-open element holding its non-visual properties, shape
 * properties and style, in that order, then the closing tag. The start and end steps ignore the
 * Connector's contents, so the element gets a body even when all three children are null.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.connector;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector.Connector;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForShapeStyle;

public class ForConnector
{
	public static void write(String parentTagName, Connector cxn, XMLStringBuffer xsb)
	{
		if(cxn == null)
			return;
		
		startElement(parentTagName, cxn, xsb);
		
		// Non-visual properties come first, then shape properties, then style. This matches the
		// order these connector children take in PresentationML.
		ForConnectorNonVisual.write("p:nvCxnSpPr", cxn.getNvCxnSpPr(), xsb);
		ForShapeProperties.write("p:spPr",cxn.getSpPr(), xsb);
		ForShapeStyle.write("p:style",cxn.getStyle(), xsb);
		
		endElement(parentTagName, cxn, xsb);
		
	}
	
	private static void startElement(String parentTagName, Connector cxn, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		endTag(true);
	}
	
	private static void endElement(String parentTagName, Connector cxn, XMLStringBuffer xsb)
	{
		xsb.endElement(parentTagName);
	}
}
