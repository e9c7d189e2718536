/*
 * Writes the sheetData element by copying the pre-built row content from the SheetData's temporary
 * file into the zip between the opening and closing tags, then deleting that file.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.worksheet.sheetdata;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.SheetData;

public class ForSheetData
{
	public static void write(SheetData datas, ZipFile zip)
	{
		startSheetData(zip);
		rows(datas, zip);
		endSheetData(zip);
	}

	// sheetData start
	private static void startSheetData(ZipFile zip)
	{
		zip.write("<sheetData>");
	}

	// rows
	private static void rows(SheetData datas, ZipFile zip)
	{
		// The copy must come before delete, otherwise the rows would be lost.
		datas.getTempFile().moveTo(zip);
		datas.getTempFile().delete();
	}

	// sheetData end
	private static void endSheetData(ZipFile zip)
	{
		zip.write("</sheetData>");
	}
}
