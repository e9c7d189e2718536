/*
 * Writes the w:docDefaults element of the styles part. write always emits the outer tags and
 * between them the paragraph-default block followed by the run-default block. Each block wraps
 * output from ForPPr or ForRPr, which write the actual properties. A block is written only when
 * both its wrapper object and the properties inside it are non-null, so a missing block leaves
 * just an empty w:docDefaults pair.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.styles;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.docdefaults.DocDefaults;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.docdefaults.PPrDefault;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.docdefaults.RPrDefault;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.ppr.ForPPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.rpr.ForRPr;

public class ForDocDefaults {
	
	/*************************************************************
	XML구조
	<w:docDefaults> 
		<w:pPrDefault> 
		<w:rPrDefault> 
	</w:docDefaults>
	*************************************************************/

	public static void write(DocDefaults docDefaults, ZipFile zipFile) {
		
		startDocDefaults(zipFile);
		
		pPrDefault(docDefaults.get_pPrDefault(), zipFile);
		rPrDefault(docDefaults.get_rPrDefault(), zipFile);
		
		endDocDefaults(zipFile);
	}
	
	private static void startDocDefaults(ZipFile zipFile) {
		zipFile.write("<w:docDefaults>");
	}
	
	private static void pPrDefault(PPrDefault pPrDefault, ZipFile zipFile) {
		if(pPrDefault != null) {
			// Checking get_pPr as well as the wrapper prevents an empty w:pPrDefault pair when the
			// wrapper exists but holds no properties. The start tag, body and end tag are written
			// together or not at all.
			if(pPrDefault.get_pPr() != null) {
				startPPrDefault(zipFile);
				
				ForPPr.write(pPrDefault.get_pPr(), zipFile);
				
				endPPrDefault(zipFile);
			}
		}
	}
	
	private static void startPPrDefault(ZipFile zipFile) {
		zipFile.write("<w:pPrDefault>");
	}
	
	private static void endPPrDefault(ZipFile zipFile) {
		zipFile.write("</w:pPrDefault>");
	}
	
	private static void rPrDefault(RPrDefault rPrDefault, ZipFile zipFile) {
		if(rPrDefault != null) {
			// rPrDefault follows the same rule as pPrDefault: no run properties means no
			// w:rPrDefault element, even when the wrapper object is present.
			if(rPrDefault.get_rPr() != null) {
				startRPrDefault(zipFile);
				
				ForRPr.write(rPrDefault.get_rPr(), zipFile);
				
				endRPrDefault(zipFile);
			}
		}
	}
	
	private static void startRPrDefault(ZipFile zipFile) {
		zipFile.write("<w:rPrDefault>");
	}
	
	private static void endRPrDefault(ZipFile zipFile) {
		zipFile.write("</w:rPrDefault>");
	}
	
	private static void endDocDefaults(ZipFile zipFile) {
		zipFile.write("</w:docDefaults>");
	}
	
}
