/*
 * Writes the w:latentStyles element of the styles part, with its default attributes followed by
 * one w:lsdException child per stored exception. write opens the element, loops over the
 * exceptions by index, and closes it. The count written into the w:count attribute and the loop
 * bound both come from getCount_lsdException, so they agree as long as the list does not change
 * between the two reads.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.styles;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.latentstyles.LatentStyles;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.latentstyles.LsdException;

public class ForLatentStyles {
	
	/*************************************************************
	XML구조
	<w:latentStyles> 
		mutiple<w:lsdException>
	</w:latentStyles>
	*************************************************************/

	public static void write(LatentStyles latentStyles, ZipFile zipFile) {
		
		startLatentStyles(latentStyles, zipFile);
		
		lsdExceptions(latentStyles, zipFile);
		
		endLatentStyles(zipFile);
	}
	
	private static void startLatentStyles(LatentStyles latentStyles, ZipFile zipFile) {
		
		zipFile.write("<w:latentStyles ");
		// w:count is taken from the exception count rather than from a separate field. With three
		// exceptions stored, w:count is 3 and the loop below writes three children.
		zipFile.write(XMLGen.property("w:count", latentStyles.getCount_lsdException()));
		zipFile.write(XMLGen.property("w:defLockedState", latentStyles.isDefLockedState()));
		zipFile.write(XMLGen.property("w:defQFormat", latentStyles.isDefQFormat()));
		zipFile.write(XMLGen.property("w:defSemiHidden", latentStyles.isDefSemiHidden()));
		zipFile.write(XMLGen.property("w:defUIPriority", latentStyles.getDefUIPriority()));
		zipFile.write(XMLGen.property("w:defUnhideWhenUsed", latentStyles.isDefUnhideWhenUsed()));
		// The start tag ends with ">" because lsdException children follow. With a count of 0 the
		// output is an open and close pair with nothing between them.
		zipFile.write(">");
	}
	
	private static void lsdExceptions(LatentStyles latentStyles, ZipFile zipFile) {
		
		int count = latentStyles.getCount_lsdException();
		// The loop walks indexes 0 to count-1 and writes the exceptions in stored order. The bound
		// is read once before the loop starts.
		for(int i = 0; i < count; i++) {
			lsdException(latentStyles.get_lsdException(i), zipFile);			
		}
	}
	
	private static void lsdException(LsdException lsdException, ZipFile zipFile) {
		
		zipFile.write("<w:lsdException ");
		// Each exception writes six attributes through property in a fixed order, whatever values
		// the getters return.
		zipFile.write(XMLGen.property("w:locked", lsdException.isLocked()));
		zipFile.write(XMLGen.property("w:name", lsdException.getName()));
		zipFile.write(XMLGen.property("w:qFormat", lsdException.isqFormat()));
		zipFile.write(XMLGen.property("w:semiHidden", lsdException.isSemiHidden()));
		zipFile.write(XMLGen.property("w:uiPriority", lsdException.getUiPriority()));
		zipFile.write(XMLGen.property("w:unhideWhenUsed", lsdException.isUnhideWhenUsed()));
		zipFile.write("/>");
	}
	
	private static void endLatentStyles(ZipFile zipFile) {
		zipFile.write("</w:latentStyles>");
	}
	
	
	
}
