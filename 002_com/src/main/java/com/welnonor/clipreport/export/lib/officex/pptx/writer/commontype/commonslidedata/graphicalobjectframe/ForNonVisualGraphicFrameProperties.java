/*
 * Writes the non-visual graphic-frame properties element, whose only child is the frame-locks
 * element written by ForGraphicalObjectFrameLocking. A null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.NonVisualGraphicFrameProperties;

public class ForNonVisualGraphicFrameProperties {
	public static void write(String name, NonVisualGraphicFrameProperties cNvGraphicFramePr, XMLStringBuffer xsb) {
		if(cNvGraphicFramePr == null) return;
		
		startElement(name, cNvGraphicFramePr, xsb);
		
		ForGraphicalObjectFrameLocking.write("a:graphicFrameLocks",cNvGraphicFramePr.getGraphicFrameLocks(), xsb);
		
		endElement(name, cNvGraphicFramePr, xsb);
	}
	
	private static void startElement(String name, NonVisualGraphicFrameProperties cNvGraphicFramePr, XMLStringBuffer xsb) {
		// The start tag is left open only when hasChild() is true. endElement tests the same flag,
		// so a close tag appears only after an opened element.
		xsb.startTag(name).endTag(cNvGraphicFramePr.hasChild());
	}

	private static void endElement(String name, NonVisualGraphicFrameProperties cNvGraphicFramePr, XMLStringBuffer xsb) {
		if(cNvGraphicFramePr.hasChild()) {
			xsb.endElement(name);
		}
	}
}
