/*
 * Writes the w:body element: each table and paragraph in content order, then the final section
 * properties, then the close tag. Content of any other type is passed over without output.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.Body;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.sectpr.ForSectPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.ForParagraph;
import com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.table.ForTable;

public class ForBody {
	public static void write(Body body, ZipFile zip) {
		startBody(zip);
		contents(body, zip);
		// Section properties are written after all content so they end up as the last child of the
		// body; a null value leaves them out.
		sectPr(body.get_LastSectionProperties(), zip);
		endBody(zip);
	}

	private static void startBody(ZipFile zip) {
		zip.write("<w:body>");
	}

	private static void contents(Body body, ZipFile zip) {
		// body must not be null; an empty body yields only the open tag, any section properties
		// and the close tag.
		int count = body.getContentCount();
		for (int t = 0; t < count; ++t) {
			Content content = body.getContent(t);
			// The casts rely on getContentType agreeing with the object's class; a mismatch would
			// throw ClassCastException.
			switch (content.getContentType()) {
			case Table:
				ForTable.write((Table) content, zip);
				break;
			case Paragraph:
				ForParagraph.write((Paragraph) content, zip);
				break;
			default:
				break;
			}
		}
	}

	private static void sectPr(SectPr sectPr, ZipFile zip) {
		if (sectPr == null)
			return;
		ForSectPr.write(sectPr, zip);
	}

	private static void endBody(ZipFile zip) {
		zip.write("</w:body>");
	}
}
