/*
 * Wraps an earlier row property set in a w:trPrChange element whose revision attributes come from
 * XMLGen.trackChangeAttribute, and writes the inner w:trPr through ForTrPr between the open and
 * close tags.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.trpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.TrPrChange;

public class ForTrPrChange {
	public static void write(TrPrChange trPrChange, ZipFile zip) {
		startTrPrChange(trPrChange, zip);
		// get_trPr must not return null, because ForTrPr.write reads its fields without checking.
		ForTrPr.write(trPrChange.get_trPr(), zip);
		endTrPrChange(zip);
	}

	private static void startTrPrChange(TrPrChange trPrChange, ZipFile zip) {
		zip.write("<w:trPrChange ");
		zip.write(XMLGen.trackChangeAttribute(trPrChange));
		zip.write(">");
	}

	private static void endTrPrChange(ZipFile zip) {
		zip.write("</w:trPrChange>");
	}
}
