/*
 * Serializes a BlipFillProperties into a named element with dpi and rotWithShape attributes, then
 * blip, source rectangle, stretch and tile children in that fixed order. A null object writes
 * nothing. Whether the element stays open for children follows hasChild, which is read in
 * startElement and again in endElement.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.BlipFillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.blip.ForBlip;

/**
 * BlipFillProperties
 *
 */
public class ForBlipFillProperties {

	public static void write(String nodeName, BlipFillProperties bf, XMLStringBuffer xsb) {
		if (bf == null) {
			return;
		}
		startElement(nodeName, bf, xsb);
		ForBlip.write("a:blip", bf.getBlip(), xsb);
		ForRelativeRect.write("a:srcRect", bf.getSrcRect(), xsb);
		ForStretchInfoProperties.write("a:stretch", bf.getStretch(), xsb);
		ForTileInfoProperties.write("a:tile", bf.getTile(), xsb);
		
		endElement(nodeName, bf, xsb);
	}
	
	private static void startElement(String nodeName, BlipFillProperties bf, XMLStringBuffer xsb) {
		xsb.startTag(nodeName).property("dpi", bf.getDpi())
			.property("rotWithShape", bf.getRotWithShape())
			.endTag(bf.hasChild());
	}

	private static void endElement(String nodeName, BlipFillProperties bf, XMLStringBuffer xsb) {
		// Must agree with the hasChild result used by startElement so each element left open gets
		// one closing element.
		if (bf.hasChild())
			xsb.endElement(nodeName);
	}

}
