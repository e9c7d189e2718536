/*
 * Writes a tracked change to section properties as a w:sectPrChange element. Its author, date and
 * id attributes come from the SectPrChange object, and its body, when present, is a nested SectPr
 * written by ForSectPr.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPrChange;

public class ForSectPrChange {

	public static void write(SectPrChange sectPrChange, ZipFile zip){

		startSectPrChange(sectPrChange, zip);
		sectPr(sectPrChange.get_sectPr(), zip);
		endSectPrChange(zip);
	}

	private static void startSectPrChange(SectPrChange sectPrChange, ZipFile zip){

		zip.write("<w:sectPrChange ");
		
		zip.write(XMLGen.optProperty("w:author", sectPrChange.getAuthor()));
		zip.write(XMLGen.optProperty("w:date", sectPrChange.getDate()));
		zip.write(XMLGen.optProperty("w:id", sectPrChange.getId()));
		
		zip.write(">");
	}
	private static void sectPr(SectPr sectPr, ZipFile zip){

		// ForSectPr calls back here when a section has a change record, so the two writers
		// recurse. The nesting ends at the first SectPr whose change record is null, or here when
		// the change holds no SectPr.
		if(sectPr != null) ForSectPr.write(sectPr, zip);
	}
	private static void endSectPrChange(ZipFile zip){

		zip.write("</w:sectPrChange>");
	}
}
