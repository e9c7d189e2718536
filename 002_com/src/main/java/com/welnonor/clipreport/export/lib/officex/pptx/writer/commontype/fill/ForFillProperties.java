/*
 * Serializes FillProperties as fill markup, either wrapped in a named element by write or as bare
 * children by writeChild, which other writers reuse for subtypes. Children follow a fixed order:
 * blipFill, gradFill, grpFill, noFill, pattFill, solidFill; the two flags emit empty elements when
 * true.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;

/**
 * FillProperties 
 *
 */
public class ForFillProperties {
	
	/**
	 * Calls every child writer unconditionally; the blip, gradient and pattern writers return at
	 * once on null, so only the parts that are present appear.
	 */
	public static void writeChild(FillProperties fp, XMLStringBuffer xsb) {
		ForBlipFillProperties.write("a:blipFill", fp.getBlipFill(), xsb);
		ForGradientFillProperties.write("a:gradFill", fp.getGradFill(), xsb);
		grpFill(fp, xsb);
		noFill(fp, xsb);
		ForPatternFillProperties.write("a:pattFill", fp.getPattFill(), xsb);
		ForColor.write("a:solidFill", fp.getSolidFill(), xsb);
	}
	
	private static void grpFill(FillProperties fp, XMLStringBuffer xsb) {
		if (fp.isGrpFill())
			xsb.singleElement("a:grpFill");
	}
	
	private static void noFill(FillProperties fp, XMLStringBuffer xsb) {
		if (fp.isNoFill())
			xsb.singleElement("a:noFill");
	}

	public static void write(String nodeName, FillProperties fp, XMLStringBuffer xsb) {
		if (fp == null) {
			return;
		}
		startElement(nodeName, fp, xsb);
		writeChild(fp, xsb);
		endElement(nodeName, fp, xsb);
	}
	
	private static void startElement(String nodeName, FillProperties fp, XMLStringBuffer xsb) {
		xsb.startTag(nodeName).endTag(fp.hasChild());
	}

	private static void endElement(String nodeName, FillProperties fp, XMLStringBuffer xsb) {
		if (fp.hasChild())
			xsb.endElement(nodeName);
	}
}
