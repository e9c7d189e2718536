/*
 * Serializes one Slide into a PresentationML slide XML part and stores it in the zip. write fills
 * a fresh XMLStringBuffer: it opens the p:sld root with namespace declarations and the slide's
 * show flags, then calls the writers for common slide data, color mapping override, transition and
 * timing in that order, closes the root, and passes the finished string to the zip in a single
 * call. The child order matches the element sequence that the PresentationML slide schema
 * requires.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slide;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColorMappingOverride;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForCommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout.ForSlideTiming;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout.ForSlideTransition;

public class ForSlide {
	public static void write(Slide s, ZipFile zip) {
		XMLStringBuffer xsb = new XMLStringBuffer();

		xsb.startXML();

		startSlide(s, xsb);

		ForCommonSlideData.write("p:cSld", s.getcSld(), xsb);

		ForColorMappingOverride.write("p:clrMapOvr", s.getClrMapOvr(), xsb);

		ForSlideTransition.write("p:transition", s.getTransition(), xsb);

		ForSlideTiming.write("p:timing", s.getTiming(), xsb);

		// Every child writer appends between the root's start and end tags, so the root must be
		// closed before the buffer is turned into a string.
		endSlide(s, xsb);

		zip.write(xsb.toString());
	}

	private static void startSlide(Slide s, XMLStringBuffer xsb) {
		// Passing true leaves the root open for children. The layout writer passes hasChild() here
		// instead, so endSlide closes the root every time.
		xsb.startTag("p:sld")
				.property("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main")
				.property("xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")
				.property("xmlns:p", "http://schemas.openxmlformats.org/presentationml/2006/main")
				.property("showMasterPhAnim", s.getShowMasterPhAnim())
				.property("showMasterSp", s.getShowMasterSp())
				.property("show", s.getShow())
				.endTag(true);

	}

	private static void endSlide(Slide s, XMLStringBuffer xsb) {
		xsb.endElement("p:sld");
	}
}
