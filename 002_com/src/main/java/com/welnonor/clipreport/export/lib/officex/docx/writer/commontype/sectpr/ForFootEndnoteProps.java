/*
 * Writes footnote or endnote numbering settings as one XML element whose name the caller supplies,
 * so the same code serves both w:footnotePr and w:endnotePr. The element has no attributes. Its
 * four possible children (number format, restart, start and position) are each written only when
 * present, in that fixed order, between opening and closing tags built from the same name.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.FootEndnoteProps;

public class ForFootEndnoteProps {

	public static void write(String elementName, FootEndnoteProps endnotePr, ZipFile zip){
		
		// The start and end tags both take elementName, so they always match. The endnotePr object
		// itself must not be null, since each getter below is called on it.
		startEndnotePr(elementName, zip);
		numFmt(endnotePr.get_numFmt(), zip);
		numRestart(endnotePr.get_numRestart(), zip);
		numStart(endnotePr.get_numStart(), zip);
		pos(endnotePr.get_pos(), zip);
		endEndnotePr(elementName, zip);
	}
	private static void startEndnotePr(String elementName, ZipFile zip){
		
		zip.write("<" + elementName + ">");
	}
	private static void numFmt(OnlyStringValueElement numFmt, ZipFile zip){
		
		if(numFmt != null) zip.write(XMLGen.onlyOneValueElement("w:numFmt", numFmt));
	}
	private static void numRestart(OnlyStringValueElement numRestart, ZipFile zip){
		
		if(numRestart != null) zip.write(XMLGen.onlyOneValueElement("w:numRestart", numRestart));
	}
	private static void numStart(OnlyStringValueElement numStart, ZipFile zip){
		
		if(numStart != null) zip.write(XMLGen.onlyOneValueElement("w:numStart", numStart));
	}
	private static void pos(OnlyStringValueElement pos, ZipFile zip){
		
		if(pos != null) zip.write(XMLGen.onlyOneValueElement("w:pos", pos));
	}
	private static void endEndnotePr(String elementName, ZipFile zip){
		
		zip.write("</" + elementName + ">");
	}
}
