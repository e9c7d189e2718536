/*
 * Writes a self-closing font relationship element whose tag name the caller chooses, as ForFont
 * does for its four embed variants. The element carries a relationship id and two optional
 * attributes.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.fonttable;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.fonttable.FontRel;

public class ForFontRel	{

	public static void write(String tagName, FontRel fontRel, ZipFile xml )	{
		
		xml.write("<"+tagName+" ");
		
		xml.write(XMLGen.optProperty("w:fontKey", fontRel.getFontKey()));
		// r:id goes through property, while fontKey and subsetted go through optProperty.
		xml.write(XMLGen.property("r:id", fontRel.getId()));
		xml.write(XMLGen.optProperty("w:subsetted", fontRel.isSubsetted(), false));
	
		xml.write("/>");
	}

}
