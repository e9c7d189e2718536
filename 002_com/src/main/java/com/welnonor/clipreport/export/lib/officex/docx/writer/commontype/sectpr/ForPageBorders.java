/*
 * Writes a section's page borders as a w:pgBorders element: an opening tag with display,
 * offsetFrom and zOrder attributes from the PageBorders object, then up to four border children,
 * then the closing tag. Each side is passed to XMLGen.border only when it is set, so a missing
 * side produces no child element.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.PageBorders;

public class ForPageBorders {

	public static void write(PageBorders pgBorders, ZipFile zip){
		
		// Sides are written bottom, left, right, top; changing the order of these calls changes
		// the order of the children in the output.
		startPgBorders(pgBorders, zip);
		bottom(pgBorders.get_bottom(), zip);
		left(pgBorders.get_left(), zip);
		right(pgBorders.get_right(), zip);
		top(pgBorders.get_top(), zip);
		endPgBorders(zip);
	}
	private static void bottom(Border bottom, ZipFile zip){
		
		if(bottom != null) zip.write(XMLGen.border("w:bottom", bottom));
	}
	private static void left(Border left, ZipFile zip){
		
		if(left != null) zip.write(XMLGen.border("w:left", left));
	}
	private static void right(Border right, ZipFile zip){
		
		if(right != null) zip.write(XMLGen.border("w:right", right));
	}
	private static void top(Border top, ZipFile zip){
		
		if(top != null) zip.write(XMLGen.border("w:top", top));
	}
	private static void startPgBorders(PageBorders pgBorders, ZipFile zip){
		
		zip.write("<w:pgBorders ");
		
		zip.write(XMLGen.optProperty("w:display", pgBorders.getDisplay()));
		zip.write(XMLGen.optProperty("w:offsetFrom", pgBorders.getOffsetFrom()));
		zip.write(XMLGen.optProperty("w:zOrder", pgBorders.getzOrder()));
		
		zip.write(">");
	}
	private static void endPgBorders(ZipFile zip){
		
		zip.write("</w:pgBorders>");
	}
}
