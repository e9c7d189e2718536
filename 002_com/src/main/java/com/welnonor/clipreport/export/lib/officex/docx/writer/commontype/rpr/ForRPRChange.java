/*
 * Writes a tracked run-property change as a w:rPrChange element: the opening tag carries
 * track-change attributes from XMLGen, and the body holds the earlier run properties, which ForRPr
 * serializes.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.rpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPrChange;

public class ForRPRChange {

	/**
	 * The open tag, the nested rPr and the close tag must be written in this order, because each
	 * call appends to the same zip stream.
	 */
	public static void write(RPrChange o, ZipFile zip){
		startRPRChange(o, zip);
		rPr(o.get_rPr(), zip);
		endRPRChange(zip);
	}
	
	private static void startRPRChange(RPrChange o, ZipFile zip){
		zip.write("<w:rPrChange ");
		zip.write(XMLGen.attributesForTrackChange(o));
		zip.write(">");
	}
	
	private static void rPr(RPr o, ZipFile zip){
		ForRPr.write(o, zip);
	}
	
	private static void endRPRChange(ZipFile zip){
		zip.write("</w:rPrChange>");
	}
}
