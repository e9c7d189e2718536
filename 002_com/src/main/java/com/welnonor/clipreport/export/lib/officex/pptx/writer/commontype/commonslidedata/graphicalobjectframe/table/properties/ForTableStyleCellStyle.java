/*
 * Writes a table cell style as an element holding, in order, the cell border style, fill
 * properties, a fill style reference and the a:cell3D part. ForTableCellBorderStyle skips a null
 * border, and the a:cell3D writer appends nothing either way. hasChild controls whether the start
 * tag stays open for endElement to close or is written self-closed.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.TableStyleCellStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForStyleMatrixReference;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillProperties;

public class ForTableStyleCellStyle {
	public static void write(String tagName, TableStyleCellStyle tcStyle, XMLStringBuffer xsb){
		if(tcStyle == null) return;
		
		startElement(tagName, tcStyle, xsb);
		// Borders come first, so the a:tcBdr element always precedes a:fill and a:fillRef in the
		// output.
		ForTableCellBorderStyle.write("a:tcBdr", tcStyle.getTcBdr(), xsb);
		ForFillProperties.write("a:fill", tcStyle.getFill(), xsb);
		ForStyleMatrixReference.write("a:fillRef", tcStyle.getFillRef(), xsb);
		ForCell3D.write("a:cell3D", tcStyle.getCell3D(), xsb);
		endElement(tagName, tcStyle, xsb);
		
	}
	
	private static void startElement(String tagName, TableStyleCellStyle tcStyle, XMLStringBuffer xsb){
		xsb.startTag(tagName).endTag(tcStyle.hasChild());
	}
	
	private static void endElement(String tagName, TableStyleCellStyle tcStyle, XMLStringBuffer xsb){
		if(tcStyle.hasChild()){
			xsb.endElement(tagName);
		}
	}
	
}
