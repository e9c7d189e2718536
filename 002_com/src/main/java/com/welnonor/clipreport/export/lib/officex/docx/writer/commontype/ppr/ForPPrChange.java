/*
 * Writes a tracked paragraph-property change as a w:pPrChange element that carries author, date
 * and id attributes. When present, the earlier paragraph properties are nested inside it as a
 * w:pPr written by ForPPr. Opening and closing are separate calls that must surround the nested
 * write.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPrChange;

public class ForPPrChange {
	public static void write(PPrChange pPrChange,ZipFile zipFile){
		startPPrChange(pPrChange,zipFile);
		pPr(pPrChange.get_pPr(), zipFile);
		endPPrChange(zipFile);
	}
	private static void startPPrChange(PPrChange pPrChange,ZipFile zipFile){
		zipFile.write("<w:pPrChange ");
		zipFile.write(XMLGen.optProperty("w:author", pPrChange.getAuthor()));
		zipFile.write(XMLGen.optProperty("w:date", pPrChange.getDate()));
		zipFile.write(XMLGen.optProperty("w:id", pPrChange.getId()));
		// The tag is closed with ">" rather than "/>" because a child may follow. Even when the
		// PPr is null, endPPrChange still closes the element, giving an empty pair.
		zipFile.write(">");
	}
	private static void pPr(PPr pPr,ZipFile zipFile){
		if(pPr!=null){
			ForPPr.write(pPr, zipFile);
		}
	}
	private static void endPPrChange(ZipFile zipFile){
		zipFile.write("</w:pPrChange>");
	}
}
