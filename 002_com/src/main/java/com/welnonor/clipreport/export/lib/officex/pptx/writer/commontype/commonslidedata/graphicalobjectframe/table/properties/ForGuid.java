/*
 * Writes a GUID value as a single element whose text content is the value's text node, opened and
 * closed around that text; a null value writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.Guid;

public class ForGuid {
	public static void write(String tagName, Guid guid, XMLStringBuffer xsb){
		if(guid == null) return;
		
		xsb.startTag(tagName).endTag(true).text(guid.getText_node()).endElement(tagName);
	}
	
}
