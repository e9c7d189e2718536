/*
 * Writes connector non-visual properties: an opening tag, then the lock flags and the start and
 * end connections in that order, and a closing tag only when hasChild() is true.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.connector;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector.NonVisualConnectorProperties;

public class ForNonVisualConnectorProperties
{
	public static void write(String parentTagName, NonVisualConnectorProperties cNvCxnSpPr, XMLStringBuffer xsb)
	{
		if(cNvCxnSpPr == null)
			return;
		
		startElement(parentTagName, cNvCxnSpPr, xsb);
		
		ForLocking.write("a:cxnSpLocks", cNvCxnSpPr.getCxnSpLocks(), xsb);
		// ForConnection.write is called twice with different tag names, once for the start point
		// and once for the end point. Either may be null and is then left out.
		ForConnection.write("a:stCxn", cNvCxnSpPr.getStCxn(), xsb);
		ForConnection.write("a:endCxn", cNvCxnSpPr.getEndCxn(), xsb);
		
		endElement(parentTagName, cNvCxnSpPr, xsb);
	}
	
	private static void startElement(String parentTagName, NonVisualConnectorProperties cNvCxnSpPr, XMLStringBuffer xsb)
	{
		xsb.startTag(parentTagName).
		endTag(cNvCxnSpPr.hasChild());
	}
	
	/**
	 * This uses the same hasChild() test as startElement so the open and close tags stay paired.
	 */
	private static void endElement(String parentTagName, NonVisualConnectorProperties cNvCxnSpPr, XMLStringBuffer xsb)
	{
		if(cNvCxnSpPr.hasChild())
			xsb.endElement(parentTagName);
	}
}
