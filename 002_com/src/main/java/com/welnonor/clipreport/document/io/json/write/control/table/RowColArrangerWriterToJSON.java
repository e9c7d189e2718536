/*
 * Appends the arranger's row-height list, a comma, then its column-width list, each as its
 * toString text; the caller supplies any enclosing brackets.
 */
package com.welnonor.clipreport.document.io.json.write.control.table;

import com.welnonor.clipreport.document.control.table.RowColArranger;

import java.io.IOException;

public class RowColArrangerWriterToJSON {

	public static void write(StringBuffer buffer, RowColArranger control)	throws IOException {
		buffer.append(control.getRowHeightList().toString());
		buffer.append(",");
		buffer.append(control.getColumnWidthList().toString());
	}

}
