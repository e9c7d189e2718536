/*
 * Serializes a Paragraph as a w:p element. startP writes the opening tag with its rsid attributes,
 * and the optional paragraph properties follow through ForPPr. Each child is then passed by
 * content type to ForTextRun or ForHyperlink, and the closing tag comes last. Output goes straight
 * into the shared ZipFile, so the call order in write is the element order in the XML.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Hyperlink;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.TextRun;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.ppr.ForPPr;

public class ForParagraph {
	public static void write(Paragraph p, ZipFile zip) {
		startP(p, zip);
		// WordprocessingML requires paragraph properties to be the first child of w:p, which is
		// why they are written before any run or hyperlink.
		pPr(p.get_pPr(), zip);
		contents(p, zip);
		endP(zip);

	}

	///////////////////////////////////////////////////////////////////////

	private static void startP(Paragraph p, ZipFile zip) {
		zip.write("<w:p ");
		zip.write(XMLGen.optProperty("w:rsidDel", p.getRsidDel()));
		zip.write(XMLGen.optProperty("w:rsidP", p.getRsidP()));
		zip.write(XMLGen.optProperty("w:rsidR", p.getRsidR()));
		zip.write(XMLGen.optProperty("w:rsidRDefault",
				p.getRsidRDefault()));
		zip.write(XMLGen.optProperty("w:rsidRPr", p.getRsidRPr()));
		zip.write(">");
	}
	///////////////////////////////////////////////////////////////////////
	private static void pPr(PPr pPr, ZipFile zip) {
		if(pPr!=null){
			ForPPr.write(pPr, zip);
		}
	}

	///////////////////////////////////////////////////////////////////////
	private static void contents(Paragraph p, ZipFile zip) {
		int count = p.getContentCount();
		for(int index=0; index<count; index++){
			Content c = p.getContent(index);
			// There is no default branch, so a content of any type other than these two produces
			// no output at all.
			switch(c.getContentType()){
			case TextRun:
				ForTextRun.write((TextRun) c, zip);
				break;
			case Hyperlink:
				ForHyperlink.write((Hyperlink) c, zip);
				break;
			}
		}
	}

	///////////////////////////////////////////////////////////////////////

	private static void endP(ZipFile zip) {
		zip.write("</w:p>");
	}

}
