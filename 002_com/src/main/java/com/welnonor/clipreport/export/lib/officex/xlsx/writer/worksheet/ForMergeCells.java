/*
 * Writes the list of merged ranges as a mergeCells element whose count attribute comes from the
 * same MergeCells object that is then iterated for each mergeCell ref.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.MergeCells;

public class ForMergeCells
{
	public static void write(MergeCells mergeCells, ZipFile zip)
	{
		// Nothing is written for zero ranges; with two refs such as A1:B2 and C3:D4 the output is
		// count 2 followed by two mergeCell elements.
		if(mergeCells.count() > 0)
		{
			startMergeCells(mergeCells, zip);
			mergeCell(mergeCells, zip);
			endMergeCells(zip);
		}
	}

	// mergeCells start
	private static void startMergeCells(MergeCells mergeCells, ZipFile zip)
	{
		zip.write("<mergeCells ");
		zip.write(XMLGen.property("count", mergeCells.count()));
		zip.write(">");
	}

	// mergeCell
	private static void mergeCell(MergeCells mergeCells, ZipFile zip)
	{
		for(String ref : mergeCells)
		{
			zip.write("<mergeCell ");
			zip.write(XMLGen.property("ref", ref));
			zip.write("/>");
		}
	}

	// mergeCells end
	private static void endMergeCells(ZipFile zip)
	{
		zip.write("</mergeCells>");
	}
}
