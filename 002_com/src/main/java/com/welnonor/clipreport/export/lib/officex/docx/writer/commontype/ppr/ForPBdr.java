/*
 * Writes a paragraph border set as a w:pBdr element, appending to the shared ZipFile. write places
 * six per-side helpers between the opening and closing tags. Each helper writes its side through
 * XMLGen.border only when that Border is non-null, so the sides appear in the fixed bar, between,
 * bottom, left, right, top order of the calls.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PBdr;

public class ForPBdr {
	public static void write(PBdr pbdr,ZipFile zipFile){
		startPBdr(zipFile);
		bar(pbdr.get_bar(), zipFile);
		between(pbdr.get_between(), zipFile);
		bottom(pbdr.get_bottom(), zipFile);
		left(pbdr.get_left(), zipFile);
		right(pbdr.get_right(), zipFile);
		top(pbdr.get_top(), zipFile);
		endPBdr(zipFile);
	}
	private static void startPBdr(ZipFile zipFile){
		zipFile.write("<w:pBdr>");
	}
	/**
	 * A null side is simply skipped; with all six sides null the output is an empty
	 * "<w:pBdr></w:pBdr>".
	 */
	private static void bar(Border border,ZipFile zipFile){
		if(border!=null){
			zipFile.write(XMLGen.border("w:bar", border));
		}
	}
	private static void between(Border border,ZipFile zipFile){
		if(border!=null){
			zipFile.write(XMLGen.border("w:between", border));
		}
	}
	private static void bottom(Border border,ZipFile zipFile){
		if(border!=null){
			zipFile.write(XMLGen.border("w:bottom", border));
		}
	}
	private static void left(Border border,ZipFile zipFile){
		if(border!=null){
			zipFile.write(XMLGen.border("w:left", border));
		}
	}
	private static void right(Border border,ZipFile zipFile){
		if(border!=null){
			zipFile.write(XMLGen.border("w:right", border));
		}
	}
	private static void top(Border border,ZipFile zipFile){
		if(border!=null){
			zipFile.write(XMLGen.border("w:top", border));
		}
	}
	private static void endPBdr(ZipFile zipFile){
		zipFile.write("</w:pBdr>");
	}
}
