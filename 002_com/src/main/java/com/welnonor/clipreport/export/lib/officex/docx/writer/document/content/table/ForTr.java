/*
 * Streams one w:tr row. It writes optional row properties through ForTrPr, then each cell in index
 * order through ForTc, between the opening and closing tags.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.table;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.TrPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tc;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.trpr.ForTrPr;

public class ForTr {
	public static void write(Tr _tr, ZipFile _zip){
		startTr(_zip);
		trPr(_tr.get_trPr(), _zip);
		tcs(_tr, _zip);
		endTr(_zip);
		
	}
	private static void startTr(ZipFile _zip){
		_zip.write("<w:tr>");
	}
	private static void trPr(TrPr _trPr, ZipFile _zip){
		if( _trPr != null ){
			ForTrPr.write(_trPr, _zip);
		}
	}
	private static void tcs(Tr _tr, ZipFile _zip){
		for(int i=0; i < _tr.getCount_tc(); i++)
		{
			Tc tc = _tr.get_tc(i);
			ForTc.write(tc, _zip);
		}
	}
	private static void endTr(ZipFile _zip){
		_zip.write("</w:tr>");
	}
}
