/*
 * Writes a table cell border style as an element holding up to eight line styles, one per border
 * tag, each written by ForThemeableLineStyle, which skips a null edge. The wrapper keeps the
 * package's pattern: hasChild chooses between an open tag closed by endElement and a self-closed
 * tag, and both helpers must agree so the output stays balanced.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.TableCellBorderStyle;

public class ForTableCellBorderStyle {
	public static void write(String tagName, TableCellBorderStyle tcBdr, XMLStringBuffer xsb){
		if(tcBdr == null) return;
		
		startElement(tagName, tcBdr, xsb);
		// Edges go out in the fixed order left, right, top, bottom, insideH, insideV, tl2br,
		// tr2bl; moving a call moves that element in the output.
		ForThemeableLineStyle.write("a:left", tcBdr.getLeft(), xsb);
		ForThemeableLineStyle.write("a:right", tcBdr.getRight(), xsb);
		ForThemeableLineStyle.write("a:top", tcBdr.getTop(), xsb);
		ForThemeableLineStyle.write("a:bottom", tcBdr.getBottom(), xsb);
		ForThemeableLineStyle.write("a:insideH", tcBdr.getInsideH(), xsb);
		ForThemeableLineStyle.write("a:insideV", tcBdr.getInsideV(), xsb);
		ForThemeableLineStyle.write("a:tl2br", tcBdr.getTl2br(), xsb);
		ForThemeableLineStyle.write("a:tr2bl", tcBdr.getTr2bl(), xsb);
		endElement(tagName, tcBdr, xsb);
		
	}
	
	private static void startElement(String tagName, TableCellBorderStyle tcBdr, XMLStringBuffer xsb){
		xsb.startTag(tagName).endTag(tcBdr.hasChild());
	}
	
	private static void endElement(String tagName, TableCellBorderStyle tcBdr, XMLStringBuffer xsb){
		if(tcBdr.hasChild()){
			xsb.endElement(tagName);
		}
	}
	
}
