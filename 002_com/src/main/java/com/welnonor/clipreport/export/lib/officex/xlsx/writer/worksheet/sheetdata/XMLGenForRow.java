/*
 * Builds the XML for one row into a StringBuffer: the row element's attributes, then each cell in
 * iteration order through XMLGenForCell, which receives this row for its cell references, and the
 * closing tag.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet.sheetdata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Cell;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Row;

public class XMLGenForRow
{
	public static void make(Row r, StringBuffer sb)
	{
		startRow(r, sb);
		cells(r, sb);
		endRow(sb);
	}

	// row start
	private static void startRow(Row r, StringBuffer sb)
	{
		sb.append("<row ");
		sb.append(XMLGen.optProperty("collapsed", r.isCollapsed()));
		sb.append(XMLGen.optProperty("customFormat", r.isCustomFormat()));
		sb.append(XMLGen.optProperty("customHeight", r.isCustomHeight()));
		sb.append(XMLGen.optProperty("hidden", r.isHidden()));
		sb.append(XMLGen.optProperty("ht", r.getHt()));
		sb.append(XMLGen.optProperty("outlineLevel", r.getOutlineLevel(), -1));
		sb.append(XMLGen.optProperty("ph", r.isPh()));
		// The row index is always written and is also the number used in each cell's reference.
		sb.append(XMLGen.property("r", r.getRowIndex()));
		sb.append(XMLGen.optProperty("s", r.getS()));
		// spans is written by hand only when both ends are positive, for example start 1 and end 5
		// give spans="1:5"; either being 0 drops the attribute.
		if(r.getSpansStart() > 0 && r.getSpansEnd() > 0)
			sb.append("spans=\"").append(r.getSpansStart()).append(":").append(r.getSpansEnd()).append("\" ");
		sb.append(XMLGen.optProperty("thickBot", r.isThickBot()));
		sb.append(XMLGen.optProperty("thickTop", r.isThickTop()));
		sb.append(">");
	}

	// cells
	private static void cells(Row r, StringBuffer sb)
	{
		for(Cell c : r)
			XMLGenForCell.make(c, sb, r);
	}

	// row end
	private static void endRow(StringBuffer sb)
	{
		sb.append("</row>");
	}
}
