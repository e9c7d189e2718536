/*
 * Serializes the SlideMaster into the master XML part. It opens p:sldMaster with namespaces and
 * the preserve flag, then writes common slide data, the full color map, the layout id list,
 * transition, timing, header/footer and text styles, closes the root and writes the string to the
 * zip. The call order follows the element sequence of the slide master schema. The masters use
 * clrMap rather than the override element that slides and layouts write.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.slidemaster;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster.SlideMaster;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColorMapping;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForCommonSlideData;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout.ForHeaderFooter;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout.ForSlideTiming;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout.ForSlideTransition;

public class ForSlideMaster {

	public static void write(SlideMaster sm, ZipFile zip) {
		XMLStringBuffer xsb = new XMLStringBuffer();

		xsb.startXML();

		
		startSlideMaster(sm, xsb);

		ForCommonSlideData.write("p:cSld", sm.getcSld(), xsb);

		ForColorMapping.write("p:clrMap", sm.getClrMap(), xsb);

		// Each entry's rId written here must match a relationship that ForSlideMaster_rels adds
		// from this same list.
		ForSlideLayoutIdList.write("p:sldLayoutIdLst", sm.getSldLayoutIdLst(), xsb);

		ForSlideTransition.write("p:transition", sm.getTransition(), xsb);

		ForSlideTiming.write("p:timing", sm.getTiming(), xsb);

		ForHeaderFooter.write("p:hf", sm.getHf(), xsb);

		// Text styles come last among the children, after header/footer, as the schema sequence
		// requires.
		ForSlideMasterTextStyles.write("p:txStyles", sm.getTxStyles(), xsb);

		endSlideMaster(sm, xsb);

		zip.write(xsb.toString());
	}


	private static void startSlideMaster(SlideMaster sm, XMLStringBuffer xsb) {
		// The root is always opened as a container (endTag(true)), so endSlideMaster closes it
		// unconditionally.
		xsb.startTag("p:sldMaster")
				.property("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main")
				.property("xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")
				.property("xmlns:p", "http://schemas.openxmlformats.org/presentationml/2006/main").property("preserve", sm.getPreserve()).endTag(true);
	}

	private static void endSlideMaster(SlideMaster sm, XMLStringBuffer xsb) {
		xsb.endElement("p:sldMaster");
	}
}
