/*
 * Writes one table cell: rowSpan, gridSpan, hMerge and vMerge go on the start tag, followed by the
 * text body (a:txBody) and then the cell properties (a:tcPr). hasChild() decides both whether the
 * start tag stays open and whether endElement writes the close tag.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.TableCell;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody.ForTextBody;

public class ForTableCell {
	public static void write(String name, TableCell tc, XMLStringBuffer xsb) {
		if(tc == null) return;

		startElement(name, tc, xsb);
		// The text body is written before the cell properties, and swapping these two calls would
		// change the child order in the output.
		ForTextBody.write("a:txBody", tc.getTxBody(), xsb);
		ForTableCellProperties.write("a:tcPr", tc.getTcPr(), xsb);
		endElement(name, tc, xsb);
	}
	
	private static void startElement(String name, TableCell tc, XMLStringBuffer xsb) {
		xsb.startTag(name).property("rowSpan",tc.getRowSpan())
						  .property("gridSpan",tc.getGridSpan())
						  .property("hMerge",tc.gethMerge())
						  .property("vMerge",tc.getvMerge())
						  .endTag(tc.hasChild());
	}

	private static void endElement(String name, TableCell tc, XMLStringBuffer xsb) {
		if(tc.hasChild()) {
			xsb.endElement(name);
		}
	}
}
