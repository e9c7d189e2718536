/*
 * Writes a paragraph's properties. The start tag carries margins, level, indent, alignment, tab
 * size and line-break attributes. Its body writes spacing, bullet color, size, font and kind, tab
 * stops and default run properties through the other writers. Flag-only bullet settings such as
 * buClrTx, buSzTx, buFontTx and buNone become empty elements when set, and a bullet picture is
 * wrapped in its own a:buBlip element. As in the sibling writers, hasChild() decides both the open
 * start tag and the closing tag.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextParagraphProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip.ForBlip;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForHavingValElement;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.character.ForTextCharacterProperties;

public class ForTextParagraphProperties {
	public static void write(String name, TextParagraphProperties pPr, XMLStringBuffer xsb) {
		if (pPr == null)
			return;

		startElement(name, pPr, xsb);
		// The three spacing elements share ForTextSpacing, and only the element name differs.
		ForTextSpacing.write("a:lnSpc", pPr.getLnSpc(), xsb);
		ForTextSpacing.write("a:spcBef", pPr.getSpcBef(), xsb);
		ForTextSpacing.write("a:spcAft", pPr.getSpcAft(), xsb);
		// Bullet children go in schema order: color, then size, then font, then the bullet kind,
		// so moving a call changes the output order.
		ForColor.write("a:buClr", pPr.getBuClr(), xsb);
		buClrTx(pPr, xsb);
		ForHavingValElement.write("a:buSzPct", pPr.getBuSzPct(), xsb);
		ForHavingValElement.write("a:buSzPts", pPr.getBuSzPts(), xsb);
		buSzTx(pPr, xsb);
		ForTextFont.write("a:buFont", pPr.getBuFont(), xsb);
		buFontTx(pPr, xsb);
		ForTextAutonumberBullet.write("a:buAutoNum", pPr.getBuAutoNum(), xsb);
		buBlip(pPr, xsb);
		ForTextCharBullet.write("a:buChar", pPr.getBuChar(), xsb);
		buNone(pPr, xsb);
		ForTextTabStopList.write("a:tabLst", pPr.getTabLst(), xsb);
		// Default run properties reuse the character writer, so a:defRPr gets the same attributes
		// and children as a run's own properties.
		ForTextCharacterProperties.write("a:defRPr", pPr.getDefRPr(), xsb);

		endElement(name, pPr, xsb);
	}

	private static void startElement(String name, TextParagraphProperties pPr, XMLStringBuffer xsb) {
		xsb.startTag(name).property("marL", pPr.getMarL()).property("marR", pPr.getMarR()).property("lvl", pPr.getLvl())
				.property("indent", pPr.getIndent()).property("algn", pPr.getAlgn())
				.property("defTabSz", pPr.getDefTabSz()).property("rtl", pPr.getRtl())
				.property("eaLnBrk", pPr.getEaLnBrk()).property("fontAlgn", pPr.getFontAlgn())
				.property("latinLnBrk", pPr.getLatinLnBrk()).property("hangingPunct", pPr.getHangingPunct())
				.endTag(pPr.hasChild());
	}

	private static void buClrTx(TextParagraphProperties pPr, XMLStringBuffer xsb) {
		if (pPr.isBuClrTx()) {
			xsb.singleElement("a:buClrTx");
		}
	}

	private static void buSzTx(TextParagraphProperties pPr, XMLStringBuffer xsb) {
		if (pPr.isBuSzTx()) {
			xsb.singleElement("a:buSzTx");
		}
	}

	private static void buFontTx(TextParagraphProperties pPr, XMLStringBuffer xsb) {
		if (pPr.isBuFontTx()) {
			xsb.singleElement("a:buFontTx");
		}
	}

	private static void buBlip(TextParagraphProperties pPr, XMLStringBuffer xsb) {
		// The wrapper is written only when a picture exists and is always opened with a child, so
		// it needs its explicit closing tag.
		if (pPr.getBuBlip_blip() != null) {
			xsb.startTag("a:buBlip").endTag(true);
			ForBlip.write("a:blip", pPr.getBuBlip_blip(), xsb);
			xsb.endElement("a:buBlip");
		}
	}

	private static void buNone(TextParagraphProperties pPr, XMLStringBuffer xsb) {
		if (pPr.isBuNone()) {
			xsb.singleElement("a:buNone");
		}
	}

	private static void endElement(String name, TextParagraphProperties pPr, XMLStringBuffer xsb) {
		if (pPr.hasChild()) {
			xsb.endElement(name);
		}
	}
}
