/*
 * Writes the w:tcPrChange element: the opening tag carries the track-change attributes from
 * XMLGen.trackChangeAttribute, the body is the nested TcPr written through ForTcPr, and then the
 * tag is closed. get_tcPr() must be non-null, because ForTcPr.write dereferences it at once.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tcpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPrChange;

public class ForTcPrChange {
	
	public static void write(TcPrChange tcPrChange,ZipFile zip){
		startTcPrChange(tcPrChange, zip);
		ForTcPr.write(tcPrChange.get_tcPr(), zip);
		endTcPrChange(zip);
	}
	
	private static void startTcPrChange(TcPrChange tcPrChange,ZipFile zip){
		zip.write("<w:tcPrChange ");
		zip.write(XMLGen.trackChangeAttribute(tcPrChange));
		zip.write(">");
	}
	
	private static void endTcPrChange(ZipFile zip){
		zip.write("</w:tcPrChange>");
	}

}
