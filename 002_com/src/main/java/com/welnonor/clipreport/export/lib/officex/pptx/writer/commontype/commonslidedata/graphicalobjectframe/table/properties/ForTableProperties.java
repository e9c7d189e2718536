/*
 * Writes table properties as one element whose start tag carries seven flag attributes, followed
 * by fill and effect children, an optional table style and an optional table style ID GUID.
 * ForTableStyle and ForGuid each write nothing for a null value, so only the parts that are
 * present appear. The hasChild result chooses both how the start tag ends and whether endElement
 * writes a close.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.TableProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillEffectProperties;

public class ForTableProperties {
	public static void write(String tagName, TableProperties tblPr, XMLStringBuffer xsb){
		if(tblPr == null) return;
		
		startElement(tagName, tblPr, xsb);
		// ForFillEffectProperties receives the whole properties object rather than one value, so
		// whatever it reads from tblPr is written before the table style and style ID.
		ForFillEffectProperties.writeChild(tblPr, xsb);
		ForTableStyle.write("a:tableStyle", tblPr.getTableStyle(), xsb);
		ForGuid.write("a:tableStyleId", tblPr.getTableStyleId(), xsb);
		endElement(tagName, tblPr, xsb);
		
	}
	
	private static void startElement(String tagName, TableProperties tblPr, XMLStringBuffer xsb){
		// All seven attributes must be added before endTag, because endTag completes the start
		// tag; endElement reuses the same hasChild result.
		xsb
		.startTag(tagName)
		.property("rtl", tblPr.getRtl())
		.property("firstRow", tblPr.getFirstRow())
		.property("firstCol", tblPr.getFirstCol())
		.property("lastRow", tblPr.getLastRow())
		.property("lastCol", tblPr.getLastCol())
		.property("bandRow", tblPr.getBandRow())
		.property("bandCol", tblPr.getBandCol())
		.endTag(tblPr.hasChild());
		
		
	}
	
	private static void endElement(String tagName, TableProperties tblPr, XMLStringBuffer xsb){
		if(tblPr.hasChild()){
			xsb.endElement(tagName);
		}
	}
	
}
