/*
 * Writes a line's properties. The caller-named element carries width, cap, cmpd and alignment
 * attributes, and its body hands fills, dash settings, join and end decorations to the other
 * writers in a fixed order. Flag-only children such as noFill, bevel and round become empty
 * elements when their flag is set. The same hasChild() result decides both whether the start tag
 * stays open and whether a closing tag is written.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.LineProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForHavingValElement;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForGradientFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForPatternFillProperties;

public class ForLineProperties {
	public static void write(String name, LineProperties ln, XMLStringBuffer xsb) {
		if (ln == null)
			return;

		// The calls below fix the order of child elements in the output, and the OOXML schema
		// constrains that order, so a new child must go in its schema position.
		startElement(name, ln, xsb);
		ForGradientFillProperties.write("a:gradFill", ln.getGradFill(), xsb);
		noFill(ln, xsb);
		ForPatternFillProperties.write("a:pattFill", ln.getPattFill(), xsb);
		ForColor.write("a:solidFill", ln.getSoildFill(), xsb);
		ForDashStopList.write("a:custDash", ln.getCustDush(), xsb);
		ForHavingValElement.write("a:prstDash", ln.getPrstDash(), xsb);
		bevel(ln, xsb);
		ForLineJoinMiterProperties.write("a:miter", ln.getMiter(), xsb);
		round(ln, xsb);
		// One end writer serves both ends, and only the element name differs.
		ForLineEndProperties.write("a:headEnd", ln.getHeadEnd(), xsb);
		ForLineEndProperties.write("a:tailEnd", ln.getTailEnd(), xsb);
		endElement(name, ln, xsb);
	}

	private static void startElement(String name, LineProperties ln, XMLStringBuffer xsb) {
		xsb.startTag(name).property("w", ln.getW()).property("cap", ln.getCap()).property("cmpd", ln.getCmpd())
				.property("algn", ln.getAlgn()).endTag(ln.hasChild());
	}

	private static void noFill(LineProperties ln, XMLStringBuffer xsb) {
		if (ln.isNoFill()) {
			xsb.singleElement("a:noFill");
		}
	}

	private static void bevel(LineProperties ln, XMLStringBuffer xsb) {
		if (ln.isBevel()) {
			xsb.singleElement("a:bevel");
		}
	}

	private static void round(LineProperties ln, XMLStringBuffer xsb) {
		if (ln.isRound()) {
			xsb.singleElement("a:round");
		}
	}

	private static void endElement(String name, LineProperties ln, XMLStringBuffer xsb) {
		if (ln.hasChild()) {
			xsb.endElement(name);
		}
	}
}
