/*
 * Serializes a TextRun as a w:r element. The rsid attributes go on the opening tag, and optional
 * run properties follow through ForRPr. Each run content is then written in list order: as text,
 * as a drawing via ForDrawing, or as a break. Everything is appended directly to the shared
 * ZipFile, so the call order in write fixes the element order, with rPr ahead of the content as
 * WordprocessingML requires.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.TextRun;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.Br;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.RunContent;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.Text;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.Drawing;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.rpr.ForRPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.drawing.ForDrawing;

public class ForTextRun {
	public static void write(TextRun r, ZipFile zip) {
		startR(r, zip);
		rPr(r.get_rPr(), zip);
		runContents(r, zip);
		endR(zip);

	}

	///////////////////////////////////////////////////////////////////////

	private static void startR(TextRun r, ZipFile zip) {
		zip.write("<w:r ");
		zip.write(XMLGen.optProperty("w:rsidDel", r.getRsidDel()));
		zip.write(XMLGen.optProperty("w:rsidR", r.getRsidR()));
		zip.write(XMLGen.optProperty("w:rsidRPr", r.getRsidRPr()));
		zip.write(">");
	}
	///////////////////////////////////////////////////////////////////////
	private static void rPr(RPr rPr, ZipFile zip) {

		// A run without properties simply omits w:rPr instead of writing an empty element.
		if(rPr!=null)
			ForRPr.write(rPr, zip);
	}
	///////////////////////////////////////////////////////////////////////
	private static void runContents(TextRun r, ZipFile zip) {

		int count = r.getRunContentCount();
		for(int index=0; index<count; index++){
			RunContent rc = r.getRunContent(index);
			// Types other than Text, Drawing and Br match no case and, with no default branch, are
			// dropped from the output.
			switch(rc.getContentType()){
			case Text:
				text((Text) rc, zip);
				break;
			case Drawing:
				drawing((Drawing) rc, zip);
				break;
			case Br:
				br((Br) rc, zip);
				break;
			}
		}
	}

	///////////////////////////////////////////////////////////////////////

	private static void text(Text t, ZipFile zip) {

		// xml:space="preserve" keeps leading, trailing and repeated spaces in the text; without it
		// a reader may collapse them.
		zip.write("<w:t xml:space=\"preserve\">");

		// The string is handed to zip.write unchanged; this method does no escaping of characters
		// such as & or <.
		zip.write(t.getText());
		zip.write("</w:t>");
	}
	///////////////////////////////////////////////////////////////////////
	private static void br(Br br, ZipFile zip) {
		zip.write("<w:br ");
		zip.write(XMLGen.optProperty("w:clear", br.getClear()));
		zip.write(XMLGen.optProperty("w:type", br.getType()));
		zip.write("/>");
	}
	private static void drawing(Drawing drawing, ZipFile zip) {
		ForDrawing.write(drawing, zip);
	}
	///////////////////////////////////////////////////////////////////////

	private static void endR(ZipFile zip) {
		zip.write("</w:r>");
	}
}
