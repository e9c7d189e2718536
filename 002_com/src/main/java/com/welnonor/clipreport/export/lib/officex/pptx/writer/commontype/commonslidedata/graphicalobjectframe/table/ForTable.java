/*
 * Writes a table element with children in fixed order: table properties under a:tblPr, the column
 * grid under a:tblGrid, then each row under a:tr. The element is opened and closed regardless of
 * its content, and a null table writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.Table;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties.ForTableProperties;

public class ForTable {
	public static void write(String name, Table tbl, XMLStringBuffer xsb) {
		
		if(tbl == null) return;
		
		startElement(name, tbl, xsb);
		
		ForTableProperties.write("a:tblPr",tbl.getTblPr(), xsb);
		ForTableGrid.write("a:tblGrid", tbl.getTblGrid(), xsb);
		trs(tbl, xsb);
		
		endElement(name, tbl, xsb);

	}
	
	private static void startElement(String name, Table tbl, XMLStringBuffer xsb) {
		xsb.startTag(name).endTag(true);
	}
	
	private static void trs(Table tbl, XMLStringBuffer xsb) {
		// Rows are fetched by index from 0 to getTrCount()-1. A count of zero gives a table with
		// properties and grid but no rows, and ForTableRow skips any null row.
		int count = tbl.getTrCount();
		for(int i=0;i<count;i++) {
			ForTableRow.write("a:tr", tbl.getTr(i), xsb);
		}
	}
	
	private static void endElement(String name, Table tbl, XMLStringBuffer xsb) {
		xsb.endElement(name);
	}
}
