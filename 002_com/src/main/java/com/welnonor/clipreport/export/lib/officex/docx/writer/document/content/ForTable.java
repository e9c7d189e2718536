/*
 * Offers a static write entry point that receives a docx Table and the ZipFile being assembled.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;

public class ForTable
{
	public static void write(Table table, ZipFile zip)
	{
	}
}
