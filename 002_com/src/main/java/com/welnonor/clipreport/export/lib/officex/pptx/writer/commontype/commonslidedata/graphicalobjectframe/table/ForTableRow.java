/*
 * Writes one table row with its height attribute h and one a:tc cell for each index below
 * getTcCount(). The row element is left open and later closed only when hasChild() is true.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableRow;

public class ForTableRow {
	public static void write(String name, TableRow tr, XMLStringBuffer xsb) {
		if(tr == null) return;
		
		startElement(name, tr, xsb);
		
		tcs(tr, xsb);
		
		endElement(name, tr, xsb);
	}
	
	private static void startElement(String name, TableRow tr, XMLStringBuffer xsb) {
		xsb.startTag(name).property("h",tr.getH()).endTag(tr.hasChild());
	}

	private static void tcs(TableRow tr, XMLStringBuffer xsb) {
		// Cells are fetched by index, so a count of zero writes no cells, and ForTableCell skips a
		// null cell without output.
		int count = tr.getTcCount();
		for(int i=0;i<count;i++) {
			ForTableCell.write("a:tc",tr.getTc(i), xsb);
		}
	}

	private static void endElement(String name, TableRow tr, XMLStringBuffer xsb) {
		if(tr.hasChild()) {
			xsb.endElement(name);
		}
	}
}
