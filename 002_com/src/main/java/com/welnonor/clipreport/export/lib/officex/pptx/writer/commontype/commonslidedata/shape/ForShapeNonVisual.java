/*
 * Writes the non-visual shape wrapper, an element with no attributes that is always opened and
 * explicitly closed. In order, it contains the drawing properties (p:cNvPr), the shape-specific
 * properties (p:cNvSpPr) and the application properties (p:nvPr). Each child is read through a
 * getter on ShapeNonVisual and passed straight to its writer along with the shared buffer. A null
 * wrapper writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.ShapeNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForApplicationNonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForNonVisualDrawingProps;

public class ForShapeNonVisual {
    public static void write(String name, ShapeNonVisual nvSpPr, XMLStringBuffer xsb) {
        if (nvSpPr == null) return;
        startElement(name, nvSpPr, xsb);
        ForNonVisualDrawingProps.write("p:cNvPr",nvSpPr.getcNvPr(), xsb);
        ForNonVisualDrawingShapeProps.write("p:cNvSpPr", nvSpPr.getcNvSpPr(), xsb);
        ForApplicationNonVisualDrawingProps.write("p:nvPr", nvSpPr.getNvPr(), xsb);
        endElement(name, nvSpPr, xsb);
    }
    private static void startElement(String name, ShapeNonVisual nvSpPr, XMLStringBuffer xsb) {
        xsb.startTag(name)
                .endTag(true);

    }
    private static void endElement(String name, ShapeNonVisual nvSpPr, XMLStringBuffer xsb) {
        xsb.endElement(name);
    }
}
