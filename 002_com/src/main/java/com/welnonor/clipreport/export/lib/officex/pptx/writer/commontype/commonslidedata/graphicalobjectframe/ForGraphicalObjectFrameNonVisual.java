/*
 * Writes the non-visual part of a graphic frame as a wrapper with three children in fixed order:
 * drawing properties (p:cNvPr), graphic-frame properties (p:cNvGraphicFramePr) and application
 * properties (p:nvPr). Each child writer gets the matching getter's result.
 * ForNonVisualGraphicFrameProperties writes nothing for null, so its child can be absent while the
 * wrapper is still written.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.graphicalobjectframe;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.GraphicalObjectFrameNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForApplicationNonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForNonVisualDrawingProps;

public class ForGraphicalObjectFrameNonVisual {
	public static void write(String name, GraphicalObjectFrameNonVisual nvGraphicFramePr, XMLStringBuffer xsb) {
		if(nvGraphicFramePr == null) return;
		
		startElement(name, nvGraphicFramePr, xsb);
		ForNonVisualDrawingProps.write("p:cNvPr",nvGraphicFramePr.getcNvPr(), xsb);
		ForNonVisualGraphicFrameProperties.write("p:cNvGraphicFramePr",nvGraphicFramePr.getcNvGraphicFramePr(), xsb);
		ForApplicationNonVisualDrawingProps.write("p:nvPr",nvGraphicFramePr.getNvPr(), xsb);
		endElement(name, nvGraphicFramePr, xsb);
	}
	
	private static void startElement(String name, GraphicalObjectFrameNonVisual nvGraphicFramePr, XMLStringBuffer xsb) {
		// Unlike the writers that consult hasChild(), this wrapper is always opened here and
		// always closed in endElement, even if no child produces output.
		xsb.startTag(name).endTag(true);
	}

	private static void endElement(String name, GraphicalObjectFrameNonVisual nvGraphicFramePr, XMLStringBuffer xsb) {
		xsb.endElement(name);
	}
}
