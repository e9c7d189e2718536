/*
 * Writes one connection endpoint as a childless element with id and idx attributes; a null
 * connection writes nothing. The same writer serves both the start and the end connection of a
 * connector.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.connector;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector.Connection;

public class ForConnection
{
	public static void write(String parentTagName, Connection cxn, XMLStringBuffer xsb)
	{
		if(cxn == null)
			return;
		
		xsb.startTag(parentTagName).
		property("id", cxn.getId()).
		property("idx", cxn.getIdx()).
		endTag(false);
	}
}
