/*
 * Writes one table part style, the unit ForTableStyle repeats for each named part, as an element
 * holding a text style (a:tcTxStyle) followed by a cell style (a:tcStyle); either child is skipped
 * by its writer when null. Both startElement and endElement consult hasChild, which picks between
 * an open and close pair and a single self-closed tag, and a null part writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe.table.properties;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.TablePartStyle;

public class ForTablePartStyle {
	public static void write(String tagName, TablePartStyle tblPartStyle, XMLStringBuffer xsb){
		if(tblPartStyle == null) return;
		
		startElement(tagName, tblPartStyle, xsb);
		ForTableStyleTextStyle.write("a:tcTxStyle", tblPartStyle.getTcTxStyle(), xsb);
		ForTableStyleCellStyle.write("a:tcStyle", tblPartStyle.getTcStyle(), xsb);
		endElement(tagName, tblPartStyle, xsb);
	}
	
	private static void startElement(String tagName, TablePartStyle tblPartStyle, XMLStringBuffer xsb){
		xsb.startTag(tagName).endTag(tblPartStyle.hasChild());
	}
	
	private static void endElement(String tagName, TablePartStyle tblPartStyle, XMLStringBuffer xsb){
		if(tblPartStyle.hasChild()){
			xsb.endElement(tagName);
		}
	}
}
