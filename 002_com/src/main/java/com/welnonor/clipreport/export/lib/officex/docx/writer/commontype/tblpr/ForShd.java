/*
 * Writes a Shd as one self-closing w:shd element, emitting nine attributes in a fixed order
 * between "<w:shd " and "/>". The table property writer and the cell property writer both call it,
 * and both check for null first.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tblpr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;

public class ForShd {
	public static void write(Shd shd,ZipFile zip){
		zip.write("<w:shd ");
		zip.write(XMLGen.optProperty("w:color",shd.getColor()));
		zip.write(XMLGen.optProperty("w:fill",shd.getFill()));
		zip.write(XMLGen.optProperty("w:themeColor",shd.getThemeColor()));
		zip.write(XMLGen.optProperty("w:themeFill",shd.getThemeFill()));
		zip.write(XMLGen.optProperty("w:themeFillShade",shd.getThemeFillShade()));
		zip.write(XMLGen.optProperty("w:themeFillTint",shd.getThemeFillTint()));
		zip.write(XMLGen.optProperty("w:themeShade",shd.getThemeShade()));
		zip.write(XMLGen.optProperty("w:themeTint",shd.getThemeTint()));
		// w:val alone uses XMLGen.property instead of optProperty.
		zip.write(XMLGen.property("w:val",shd.getVal()));
		zip.write("/>");
	}

}
