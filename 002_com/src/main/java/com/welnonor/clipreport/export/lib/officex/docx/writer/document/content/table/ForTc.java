/*
 * Streams one w:tc table cell. It writes optional cell properties through ForTcPr, then each
 * content item in order. Paragraphs go to ForParagraph and tables to ForTable, so a cell holding a
 * table recurses back into the table writer.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.ContentType;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tc;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tcpr.ForTcPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.ForParagraph;

public class ForTc {
	public static void write(Tc _tc, ZipFile _zip){
		startTc(_zip);
		tcPr(_tc.get_tcPr(), _zip);
		contents(_tc, _zip);
		endTc(_zip);
	}
	
	private static void startTc(ZipFile _zip){
		_zip.write("<w:tc>");
	}
	
	private static void tcPr(TcPr _tcPr, ZipFile _zip){
		if( _tcPr != null ){
			ForTcPr.write(_tcPr, _zip);
		}
	}
	
	private static void contents(Tc _tc, ZipFile _zip){
		// The count is read once before the loop, so the number of items written is fixed when the
		// loop starts.
		int nCnt = _tc.getCount_content();
		for(int i=0; i < nCnt ;i++)
		{
			Content c = _tc.get_content(i);
			switch(c.getContentType()){
				case Paragraph:
					ForParagraph.write((Paragraph)c, _zip);
					break;
				case Table:
					ForTable.write((Table)c, _zip);
					break;
				// Content types other than paragraphs and tables write nothing, so a cell holding
				// only such items is emitted with no content.
				default:
					break;
			}
		}
	}
	
	private static void endTc(ZipFile _zip){
		_zip.write("</w:tc>");
	}
}
