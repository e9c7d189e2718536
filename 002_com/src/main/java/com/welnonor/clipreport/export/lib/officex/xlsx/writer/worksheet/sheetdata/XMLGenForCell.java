/*
 * Builds the XML for one cell into a StringBuffer, taking the cell reference from the row's index
 * and the cell's 1-based column index, and adds a v child only when the cell has a value set.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet.sheetdata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Cell;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Row;

public class XMLGenForCell
{
	public static void make(Cell c, StringBuffer sb, Row r)
	{
		startC(sb, c, r);

		if(c.isSettingValue())
		{
			// A t of s marks a shared string cell, so v holds the shared string index instead of
			// the numeric value; getT must not be null here.
			if(c.getT().equalsIgnoreCase("s"))
				valueForSST(c.getSstId(), sb);
			else
				value(c.getValue(), sb);
		}

		endC(sb);
	}

	// c start
	private static void startC(StringBuffer sb, Cell c, Row r)
	{
		sb.append("<c ");
		sb.append(XMLGen.optProperty("cm", c.getCm(), -1));
		sb.append(XMLGen.optProperty("ph", c.isPh()));	
		sb.append(XMLGen.property("r", makeCellRef(r.getRowIndex(), c.getColumnIndex())));
		sb.append(XMLGen.optProperty("s", c.getS()));
		sb.append(XMLGen.optProperty("t", c.getT()));
		sb.append(XMLGen.optProperty("vm", c.getVm(), -1));
		sb.append(">");
	}

	private static String makeCellRef(int rowIndex, int columnIndex)
	{
		return new StringBuilder().append(columnName(columnIndex)).append(rowIndex).toString();
	}

	// 1-based column index to letters (1 -> A, 27 -> AA)
	private static String columnName(int columnIndex)
	{
		// Traced for 28: modulo 1 gives B and leaves 1, then modulo 0 gives A and leaves 0, so the
		// result is AB; 26 gives Z alone, and 0 or less returns an empty string.
		String columnName = "";
		int modulo;

		while(columnIndex > 0)
		{
			modulo = (columnIndex - 1) % 26;
			columnName = new StringBuilder().append((char) (65 + modulo)).append(columnName).toString();
			columnIndex = (columnIndex - modulo) / 26;
		}

		return columnName;
	}

	// v for valueForSST
	private static void valueForSST(int sstId, StringBuffer sb)
	{
		sb.append(new StringBuilder().append("<v>").append(sstId).append("</v>").toString());
	}

	// v
	private static void value(double value, StringBuffer sb)
	{
		// Appending a double uses Double.toString, so 5 is written as 5.0 and large values in
		// exponent form such as 1.0E7.
		sb.append(new StringBuilder().append("<v>").append(value).append("</v>").toString());
	}

	// c end
	private static void endC(StringBuffer sb)
	{
		sb.append("</c>");
	}
}
