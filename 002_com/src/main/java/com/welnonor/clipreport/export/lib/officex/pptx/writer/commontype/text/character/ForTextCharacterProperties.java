/*
 * Writes a text run's character properties. The start tag carries the run attributes such as lang,
 * sz, b, i, u and spc. Its body hands the outline, fill and effects, highlight, underline line and
 * fill, the four font slots and two hyperlinks to the other writers. Flag-only uLnTx and uFillTx
 * are written as empty elements when set. Start and end both consult hasChild(), so the element is
 * either left open and later closed, or written without a closing tag.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.character;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillEffectProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line.ForLineProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph.ForTextFont;

public class ForTextCharacterProperties {
	public static void write(String name, TextCharacterProperties rPr, XMLStringBuffer xsb) {
		if (rPr == null)
			return;

		startElement(name, rPr, xsb);
		// Child order follows the run-properties schema sequence, and the line writer is reused
		// for both the outline, a:ln, and the underline line, a:uLn.
		ForLineProperties.write("a:ln", rPr.getLn(), xsb);
		// Fill and effect children are written through ForFillEffectProperties, which receives the
		// whole rPr rather than a single property.
		ForFillEffectProperties.writeChild(rPr, xsb);
		ForColor.write("a:highlight", rPr.getHighlight(), xsb);
		ForLineProperties.write("a:uLn", rPr.getuLn(), xsb);
		uLnTx(rPr, xsb);
		ForFillProperties.write("a:uFill", rPr.getuFill(), xsb);
		uFillTx(rPr, xsb);
		// Each of the four font slots goes through ForTextFont and is skipped when null.
		ForTextFont.write("a:latin", rPr.getLatin(), xsb);
		ForTextFont.write("a:ea", rPr.getEa(), xsb);
		ForTextFont.write("a:cs", rPr.getCs(), xsb);
		ForTextFont.write("a:sym", rPr.getSym(), xsb);
		ForHyperlink.write("a:hlinkClick", rPr.getHlinkClick(), xsb);
		ForHyperlink.write("a:hlinkMouseOver", rPr.getHlinkMouseOver(), xsb);

		endElement(name, rPr, xsb);
	}

	private static void startElement(String name, TextCharacterProperties rPr, XMLStringBuffer xsb) {
		xsb.startTag(name).property("kumimoji", rPr.getKumimoji()).property("lang", rPr.getLang())
				.property("altLang", rPr.getAltLang()).property("sz", rPr.getSz()).property("b", rPr.getB())
				.property("i", rPr.getI()).property("u", rPr.getU()).property("strike", rPr.getStrike())
				.property("kern", rPr.getKern()).property("cap", rPr.getCap()).property("spc", rPr.getSpc())
				.property("normalizeH", rPr.getNormalizeH()).property("baseline", rPr.getBaseline())
				.property("noProof", rPr.getNoProof()).property("dirty", rPr.getDirty()).property("err", rPr.getErr())
				.property("smtClean", rPr.getSmtClean()).property("smtId", rPr.getSmtId()).property("bmk", rPr.getBmk())
				.endTag(rPr.hasChild());
	}

	private static void uLnTx(TextCharacterProperties rPr, XMLStringBuffer xsb) {
		if (rPr.isuLnTx()) {
			xsb.singleElement("a:uLnTx");
		}
	}

	private static void uFillTx(TextCharacterProperties rPr, XMLStringBuffer xsb) {
		if (rPr.isuFillTx()) {
			xsb.singleElement("a:uFillTx");
		}
	}

	private static void endElement(String name, TextCharacterProperties rPr, XMLStringBuffer xsb) {
		if (rPr.hasChild()) {
			xsb.endElement(name);
		}
	}
}
