/*
 * Writes a graphic frame whose children come in a fixed order: the non-visual properties, then the
 * 2D transform under p:xfrm, then an a:graphic wrapper that holds the graphic data. The frame
 * element is opened and closed without checking hasChild(), so it is never self-closed. A null
 * frame writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.GraphicalObjectFrame;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForTransform2D;

public class ForGraphicalObjectFrame {
	public static void write(String name, GraphicalObjectFrame gof, XMLStringBuffer xsb) {
		if(gof == null) return;
		
		startElement(name, gof, xsb);
		ForGraphicalObjectFrameNonVisual.write("p:nvGraphicFramePr",gof.getNvGraphicFramePr(), xsb);
		ForTransform2D.write("p:xfrm",gof.getXfrm(), xsb);
		graphic(gof, xsb);
		endElement(name, gof, xsb);
	}
	
	private static void startElement(String name, GraphicalObjectFrame gof, XMLStringBuffer xsb) {
		// endTag(true) is paired with the endElement call that always runs.
		xsb.startTag(name).endTag(true);
	}

	private static void graphic(GraphicalObjectFrame gof, XMLStringBuffer xsb) {
		// With no graphic data, the a:graphic wrapper is left out entirely rather than written
		// empty.
		if(gof.getGraphic_graphicData() == null) return;
		
		xsb.startTag("a:graphic").endTag(true);
		ForGraphicalObjectData.write("a:graphicData", gof.getGraphic_graphicData(), xsb);
		xsb.endElement("a:graphic");
	}

	private static void endElement(String name, GraphicalObjectFrame gof, XMLStringBuffer xsb) {
		xsb.endElement(name);
	}
}
