/*
 * Writes one WordprocessingML hyperlink to the zip stream as a w:hyperlink element. write opens
 * the tag with its attributes, writes each child run through ForTextRun, then closes the tag. The
 * three steps must run in that order, because every piece goes straight into the shared ZipFile.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Hyperlink;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.TextRun;

public class ForHyperlink {

	public static void write(Hyperlink hl, ZipFile zip) {
		startHyperlink(hl, zip);
		contents(hl, zip);
		endHyperlink(zip);
	}

	///////////////////////////////////////////////////////////////////////
	private static void startHyperlink(Hyperlink hl, ZipFile zip) {
		zip.write("<w:hyperlink ");
		zip.write(XMLGen.optProperty("w:anchor", hl.getAnchor()));
		zip.write(XMLGen.optProperty("w:docLocation", hl.getDocLocation()));
		zip.write(XMLGen.optProperty("w:history", hl.isHistory()));
		zip.write(XMLGen.optProperty("r:id", hl.getId()));
		zip.write(XMLGen.optProperty("w:tgtFrame", hl.getTgtFrame()));
		zip.write(XMLGen.optProperty("w:tooltip", hl.getTooltip()));
		zip.write(">");
	}
	///////////////////////////////////////////////////////////////////////
	private static void contents(Hyperlink hl, ZipFile zip) {
		int count = hl.getContentCount();
		for(int index=0; index<count; index++){
			Content c = hl.getContent(index);
			// Every child is cast to TextRun, so a Hyperlink may hold only runs; any other Content
			// type throws ClassCastException here.
			ForTextRun.write((TextRun) c, zip);
		}
	}

	///////////////////////////////////////////////////////////////////////

	private static void endHyperlink(ZipFile zip) {
		zip.write("</w:hyperlink>");
	}
}
