/*
 * Writes cell margins as a w:tcMar element with up to four TblWidth children, in bottom, left,
 * right, top order, each written through XMLGen.tblWidth. Unset margins are skipped, but the
 * wrapper tags are always written once write is called.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tcpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcMar;

public class ForTcMar {
	/**
	 * tcMar must be non-null; ForTcPr checks this before calling. Example: with only left set, the
	 * output is "<w:tcMar>", then the w:left width, then "</w:tcMar>".
	 */
	public static void write(TcMar tcMar, ZipFile zip){
		startTcMar(zip);
		bottom(tcMar.get_bottom(), zip);
		left(tcMar.get_left(), zip);
		right(tcMar.get_right(), zip);
		top(tcMar.get_top(),zip);
		endTcMar(zip);
	}
	
	private static void startTcMar(ZipFile zip){
		zip.write("<w:tcMar>");
	}
	
	private static void bottom(TblWidth bottom, ZipFile zip){
		if(bottom != null){
			zip.write(XMLGen.tblWidth("w:bottom", bottom));
		}
	}
	
	private static void left(TblWidth left, ZipFile zip){
		if(left != null){
			zip.write(XMLGen.tblWidth("w:left", left));
		}
	}
	
	private static void right(TblWidth right, ZipFile zip){
		if(right != null){
			zip.write(XMLGen.tblWidth("w:right", right));
		}
	}
	
	private static void top(TblWidth top, ZipFile zip){
		if(top != null){
			zip.write(XMLGen.tblWidth("w:top", top));
		}
	}
	
	private static void endTcMar(ZipFile zip){
		zip.write("</w:tcMar>");
	}
}
