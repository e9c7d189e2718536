/*
 * Writes the non-visual part of a connector: an always-open element holding the drawing
 * properties, the connector-specific properties and the application properties, then its closing
 * tag. The drawing and application writers are shared with group shapes, and each child writer
 * skips a null child.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.connector;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector.ConnectorNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForApplicationNonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForNonVisualDrawingProps;

public class ForConnectorNonVisual
{
	public static void write(String parentTagName, ConnectorNonVisual nvCxnSpPr, XMLStringBuffer xsb)
	{
		if(nvCxnSpPr == null)
			return;
		
		startElement(parentTagName, nvCxnSpPr, xsb);
		
		// The order cNvPr, then cNvCxnSpPr, then nvPr follows the schema sequence for this
		// element.
		ForNonVisualDrawingProps.write("p:cNvPr", nvCxnSpPr.getcNvPr(), xsb);
		ForNonVisualConnectorProperties.write("p:cNvCxnSpPr", nvCxnSpPr.getcNvCxnSpPr(), xsb);
		ForApplicationNonVisualDrawingProps.write("p:nvPr",nvCxnSpPr.getNvPr(), xsb);
		
		endElement(parentTagName, nvCxnSpPr, xsb);
	}
	
	/**
	 * endTag(true) is passed unconditionally here, which is why endElement closes without checking
	 * for children.
	 */
	private static void startElement(String parentTagName, ConnectorNonVisual nvCxnSpPr, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		endTag(true);
	}
	
	private static void endElement(String parentTagName, ConnectorNonVisual nvCxnSpPr, XMLStringBuffer xsb)
	{
		xsb.endElement(parentTagName);
	}
}
