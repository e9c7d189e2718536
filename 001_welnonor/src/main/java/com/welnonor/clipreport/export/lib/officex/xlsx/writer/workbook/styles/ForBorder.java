/*
 * Serializes one Border as a SpreadsheetML border element into the zip stream. write opens the tag
 * with the diagonal flags, emits one child per edge in the fixed order left, right, top, bottom,
 * diagonal, then closes it. Each edge goes through eachBorder, which chooses between an empty
 * self-closed element and a full element carrying a style attribute and a nested color tag.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.styles;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.Border;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.EachBorder;

public class ForBorder {
	
	public static void write(Border b , ZipFile zip){
		startBorder(b, zip);
		eachBorder("left", b.getLeft(false), zip);
		eachBorder("right", b.getRight(false), zip);
		eachBorder("top", b.getTop(false), zip);
		eachBorder("bottom", b.getBottom(false), zip);
		eachBorder("diagonal", b.getDiagonal(false), zip);
		endBorder(zip);
	}
	
	private static void startBorder(Border b, ZipFile zip){
		zip.write("<border ");
		zip.write(XMLGen.optProperty("diagonalUp", b.isDiagonalUp()));
		zip.write(XMLGen.optProperty("diagonalDown", b.isDiagonalDown()));
		zip.write(">");
	}
	
	
	private static void eachBorder(String type , EachBorder eb , ZipFile zip){
		// A null or default edge still produces an empty element, so every border always contains
		// all five edge children.
		if(eb == null || eb.isDefault()){
			defaultEachBorder(type, zip);
		}
		else{
			startEachBorder(type, eb, zip);
			zip.write(XMLGen.colorTag("color", eb.getColor()));
			endEachBorder(type, zip);
		}
	}
	
	private static void defaultEachBorder(String type , ZipFile zip){
		zip.write("<" + type + "/>");
	}
	
	private static void startEachBorder(String type , EachBorder eb , ZipFile zip){
		zip.write("<" + type + " ");
		zip.write(XMLGen.property("style" , eb.getStyle()));
		zip.write(">");
	}
	
	private static void endEachBorder(String type, ZipFile zip){
		zip.write("</" + type +">");
	}
	
	private static void endBorder(ZipFile zip){
		zip.write("</border>");
	}
}
