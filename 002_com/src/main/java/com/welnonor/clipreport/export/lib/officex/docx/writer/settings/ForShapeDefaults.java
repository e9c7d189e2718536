/*
 * Writes the w:shapeDefaults block of the settings part, which holds the legacy shape defaults in
 * the o namespace. write opens the wrapper, adds o:shapedefaults and then o:shapelayout, and
 * closes the wrapper. Each child is skipped when null, but the wrapper itself is always written.
 * The o and v prefixes used here are declared on the w:settings start tag written by ForSettings,
 * so this output is only well-formed when nested there.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.settings;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.Idmap;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.ShapeDefaults;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.ShapeDefaults2;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.ShapeLayout;

public class ForShapeDefaults {

	/*************************************************************
	XML구조
	<w:shapeDefaults> 
		<o:shapedefaults> 
		<o:shapelayout>
			<o:idmap> 
	</w:shapeDefaults>
	*************************************************************/
	
	public static void write(ShapeDefaults shapeDefaults, ZipFile zipFile) {
		
		startShapeDefaults(zipFile);
		
		shapedefaults(shapeDefaults.get_shapedefaults(), zipFile);
		shapelayout(shapeDefaults.get_shapelayout(), zipFile);
		
		endShapeDefaults(zipFile);
	}
	
	private static void startShapeDefaults(ZipFile zipFile) {
		zipFile.write("<w:shapeDefaults>");
	}
	
	private static void shapedefaults(ShapeDefaults2 shapeDefaults2, ZipFile zipFile) {
		if(shapeDefaults2 != null) {
			zipFile.write("<o:shapedefaults ");
			// The spidmax attribute is written without a prefix, while ext carries the v prefix.
			// Both values come from getters on ShapeDefaults2 and are passed to property as they
			// are.
			zipFile.write(XMLGen.property("spidmax", shapeDefaults2.getSpidmax()));
			zipFile.write(XMLGen.property("v:ext", shapeDefaults2.getExt()));
			zipFile.write("/>");
		}
	}
	
	private static void shapelayout(ShapeLayout shapeLayout, ZipFile zipFile) {
		if(shapeLayout != null) {
			// The layout element has a child, so its start tag ends with ">" rather than "/>". The
			// closing tag must be written after idmap, and both happen inside the null check so
			// that they stay paired.
			startShapeLayout(shapeLayout, zipFile);
			
			idmap(shapeLayout.get_idmap(), zipFile);
			
			endShapeLayout(zipFile);
		}
	}
	
	private static void startShapeLayout(ShapeLayout shapeLayout, ZipFile zipFile) {
		zipFile.write("<o:shapelayout ");
		zipFile.write(XMLGen.property("v:ext", shapeLayout.getExt()));
		zipFile.write(">");
	}
	
	private static void idmap(Idmap idmap, ZipFile zipFile) {
		if(idmap != null) {
			zipFile.write("<o:idmap ");
			// Both idmap attributes go through property in a fixed order: v:ext first, then data.
			zipFile.write(XMLGen.property("v:ext", idmap.getExt()));
			zipFile.write(XMLGen.property("data", idmap.getData()));
			zipFile.write("/>");
		}
	}
	
	private static void endShapeLayout(ZipFile zipFile) {
		zipFile.write("</o:shapelayout>");
	}
	
	private static void endShapeDefaults(ZipFile zipFile) {
		zipFile.write("</w:shapeDefaults>");
	}

	
	
	
	
}
