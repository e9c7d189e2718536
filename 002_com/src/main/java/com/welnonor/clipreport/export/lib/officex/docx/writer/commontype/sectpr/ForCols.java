/*
 * Writes a section's column layout into the zip entry as a w:cols element. It writes the opening
 * tag with attributes taken from the Cols object, then one self-closing w:col for each stored
 * column, then the closing tag, in that fixed order.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.Col;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.Cols;

public class ForCols {

	public static void write(Cols cols, ZipFile zip){
		
		startCols(cols, zip);
		colList(cols, zip);
		endCols(zip);
	}
	private static void startCols(Cols cols, ZipFile zip){
		
		zip.write("<w:cols ");
		
		zip.write(XMLGen.optProperty("w:equalWidth", cols.isEqualWidth()));
		zip.write(XMLGen.optProperty("w:num", cols.getNum()));
		zip.write(XMLGen.optProperty("w:sep", cols.isSep()));
		zip.write(XMLGen.optProperty("w:space", cols.getSpace()));
		
		zip.write(">");
	}
	private static void colList(Cols cols, ZipFile zip){
		
		// With a count of zero no w:col is written; with a count of 3, columns 0, 1 and 2 follow
		// in that order.
		int count = cols.getCount_Col();
		
		for(int index = 0; index < count; index++){
			col(cols.get_Col(index), zip);
		}
	}
	/**
	 * Each column's space and width go through XMLGen.property, unlike the optProperty calls used
	 * for the w:cols attributes.
	 */
	private static void col(Col col, ZipFile zip){
		
		zip.write("<w:col ");
		
		zip.write(XMLGen.property("w:space", col.getSpace()));
		zip.write(XMLGen.property("w:w", col.getW()));
		
		zip.write("/>");
	}
	private static void endCols(ZipFile zip){
		
		zip.write("</w:cols>");
	}
}
