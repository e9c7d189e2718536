/*
 * Writes the table grid element with one a:gridCol child for each column that iterating the grid
 * yields. The start tag stays open only when hasChild() is true, and endElement closes it under
 * the same test.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableCol;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableGrid;

public class ForTableGrid {
	public static void write(String name, TableGrid tblGrid, XMLStringBuffer xsb) {
		if(tblGrid == null) return;
		
		startElement(name, tblGrid, xsb);
		
		gridCols(tblGrid, xsb);
		
		endElement(name, tblGrid, xsb);
	}
	
	private static void startElement(String name, TableGrid tblGrid, XMLStringBuffer xsb) {
		xsb.startTag(name).endTag(tblGrid.hasChild());
	}

	private static void gridCols(TableGrid tblGrid, XMLStringBuffer xsb) {
		// TableGrid is iterated directly as TableCol items, and ForTableCol writes no gridCol
		// element for a null entry.
		for(TableCol tc : tblGrid) {
			ForTableCol.write("a:gridCol",tc, xsb);
		}
	}

	private static void endElement(String name, TableGrid tblGrid, XMLStringBuffer xsb) {
		if(tblGrid.hasChild()) {
			xsb.endElement(name);
		}
	}
}
