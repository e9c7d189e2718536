/*
 * Serializes one Font as a font element. write calls one helper per child in a fixed sequence, and
 * each helper appends its tag straight to the zip stream. Name, size and color are always written.
 * The boolean flags add empty tags only when set, charset and family are skipped at -1, and scheme
 * and vertAlign are skipped when null or empty.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.styles;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font.Font;

public class ForFont {
	
	public static void write(Font f , ZipFile zip){
		// The helper order is the child order in the output, so reordering these calls changes the
		// XML that readers receive.
		startFont(zip);
		name(f, zip);
		fontSize(f, zip);
		bold(f, zip);
		italic(f, zip);
		underline(f, zip);
		strike(f, zip);
		shadow(f, zip);
		outline(f, zip);
		charset(f, zip);
		family(f, zip);
		scheme(f, zip);
		color(f, zip);
		vertAlign(f, zip);
		endFont(zip);
	}
	
	private static void startFont(ZipFile zip){
		zip.write("<font>");
	}
	
	private static void name(Font f, ZipFile zip){
		// An empty name is replaced with a fixed default on the Font object itself, not just in
		// the output, so later reads of this Font also see the default.
		if(f.getName().equals("")) f.setName("\ub098\ub214 \uace0\ub515");
		
		zip.write("<name val=\"" + f.getName() + "\"/>");
	}
	
	private static void fontSize(Font f , ZipFile zip){
		zip.write("<sz val=\"" + f.getSize() + "\"/>");
	}
	
	private static void bold(Font f , ZipFile zip){
		if(f.isBold()){
			zip.write("<b/>");
		}
	}
	
	private static void italic(Font f , ZipFile zip){
		if(f.isItalic()){
			zip.write("<i/>");
		}
	}
	
	private static void underline(Font f , ZipFile zip){
		if(f.isUnderline()){
			zip.write("<u/>");
		}
	}
	
	private static void strike(Font f , ZipFile zip){
		if(f.isStrike()){
			zip.write("<strike/>");
		}
	}
	
	private static void shadow(Font f , ZipFile zip){
		if(f.isShadow()){
			zip.write("<shadow/>");
		}
	}
	
	private static void outline(Font f , ZipFile zip){
		if(f.isOutline()){
			zip.write("<outline/>");
		}
	}
	
	private static void charset(Font f , ZipFile zip){
		// -1 marks an unset charset; any other value, including 0, is written.
		if(f.getCharset() != -1){
			zip.write("<charset val=\"" + f.getCharset() + "\"/>");
		}
	}
	
	private static void family(Font f , ZipFile zip){
		if(f.getFamily() != -1){
			zip.write("<family val=\"" + f.getFamily() + "\"/>");	
		}
	}
	
	private static void scheme(Font f , ZipFile zip){
		if(f.getScheme() != null && f.getScheme().length() != 0){
			zip.write("<scheme val=\"" + f.getScheme() + "\"/>");
		}
	}
	
	private static void color(Font f , ZipFile zip){
		zip.write(XMLGen.colorTag("color", f.getColor()));
	}
	
	private static void vertAlign(Font f , ZipFile zip){
		if(f.getVertAlign() != null && f.getVertAlign().length() != 0){
			zip.write("<vertAlign val=\"" + f.getVertAlign() + "\"/>");
		}
	}
	
	private static void endFont(ZipFile zip)
	{
		zip.write("</font>");
	}
}
