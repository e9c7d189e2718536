/*
 * Writes a graphic-data element that carries a uri attribute and holds a table, which ForTable
 * writes under a:tbl. A null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.GraphicalObjectData;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.ForTable;

public class ForGraphicalObjectData {
	public static void write(String name, GraphicalObjectData graphicData, XMLStringBuffer xsb) {
		if(graphicData == null) return;
		
		startElement(name, graphicData, xsb);
		ForTable.write("a:tbl", graphicData.getTbl(), xsb);
		endElement(name, graphicData, xsb);
	}
	
	private static void startElement(String name, GraphicalObjectData graphicData, XMLStringBuffer xsb) {
		// hasChild() decides whether this start tag stays open. endElement checks the same flag
		// before writing a close tag, so the two calls must see the same answer.
		xsb.startTag(name).property("uri",graphicData.getUri()).endTag(graphicData.hasChild());
	}

	private static void endElement(String name, GraphicalObjectData graphicData, XMLStringBuffer xsb) {
		if(graphicData.hasChild()) {
			xsb.endElement(name);
		}
	}
}
