/*
 * Writes a worksheet's column definitions as a cols element into the zip stream, one self-closing
 * col per entry, and writes nothing at all when the list is empty.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.Col;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.ColList;

public class ForCols
{
	public static void write(ColList cols, ZipFile zip)
	{
		// An empty list yields no cols element rather than an empty one.
		if(cols.count() > 0)
		{
			zip.write("<cols>");
			
			for(Col col : cols)
				col(col, zip);
			
			zip.write("</cols>");
		}
	}
	
	public static void col(Col col, ZipFile zip)
	{
		// min and max go through property while the flags and width use optProperty; outlineLevel
		// and style pass -1 as the extra optProperty argument.
		zip.write("<col ");
		zip.write(XMLGen.optProperty("bestFit", col.isBestFit()));
		zip.write(XMLGen.optProperty("collapsed", col.isCollapsed()));
		zip.write(XMLGen.optProperty("customWidth", col.isCustomWidth()));
		zip.write(XMLGen.optProperty("hidden", col.isHidden()));
		zip.write(XMLGen.property("max", col.getMax()));
		zip.write(XMLGen.property("min", col.getMin()));
		zip.write(XMLGen.optProperty("outlineLevel", col.getOutlineLevel(), -1));
		zip.write(XMLGen.optProperty("phonetic", col.isPhonetic()));
		zip.write(XMLGen.optProperty("style", col.getStyle(), -1));
		zip.write(XMLGen.optProperty("width", col.getWidth()));
		zip.write("/>");
	}
}
