/*
 * Serializes one SlideLayout into a layout XML part. It follows the same flow as the slide writer,
 * adds a header/footer element after timing, and puts extra layout attributes on the root. Unlike
 * the slide and master writers, it opens the root according to sl.hasChild(), so startSlideLayout
 * and endSlideLayout must agree on that value.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideLayout;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColorMappingOverride;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForCommonSlideData;

public class ForSlideLayout {
	public static void write(SlideLayout sl, ZipFile zip) {
		XMLStringBuffer xsb = new XMLStringBuffer();

		xsb.startXML();

		startSlideLayout(sl, xsb);

		ForCommonSlideData.write("p:cSld", sl.getcSld(), xsb);

		ForColorMappingOverride.write("p:clrMapOvr", sl.getClrMapOvr(), xsb);

		ForSlideTransition.write("p:transition", sl.getTransition(), xsb);

		ForSlideTiming.write("p:timing", sl.getTiming(), xsb);

		ForHeaderFooter.write("p:hf", sl.getHf(), xsb);

		endSlideLayout(sl, xsb);

		zip.write(xsb.toString());
	}

	private static void startSlideLayout(SlideLayout sl, XMLStringBuffer xsb) {
		// When hasChild() is false the root is written self-closed, and the child writers still
		// run afterwards. The XML stays well-formed only if hasChild() is false exactly when every
		// child writer appends nothing.
		xsb.startTag("p:sldLayout").property("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main")
				.property("xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")
				.property("xmlns:p", "http://schemas.openxmlformats.org/presentationml/2006/main").property("showMasterPhAnim", sl.getShowMasterPhAnim())
				.property("showMasterSp", sl.getShowMasterSp()).property("matchingName", sl.getMatchingName())
				.property("type", sl.getType()).property("preserve", sl.getPreserve()).property("userDrawn", sl.getUserDrawn())
				.endTag(sl.hasChild());
	}

	private static void endSlideLayout(SlideLayout sl, XMLStringBuffer xsb) {
		// Emits the closing tag only when the start tag was left open, mirroring
		// endTag(sl.hasChild()).
		if (sl.hasChild()) {
			xsb.endElement("p:sldLayout");
		}
	}
}
