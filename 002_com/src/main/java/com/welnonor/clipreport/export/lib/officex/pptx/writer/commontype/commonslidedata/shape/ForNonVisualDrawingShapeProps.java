/*
 * Writes the non-visual drawing shape properties element with its txBox attribute and an optional
 * shape-locking child, a:spLocks, closing it separately only when hasChild() is true.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.NonVisualDrawingShapeProps;

public class ForNonVisualDrawingShapeProps {
    public static void write(String name, NonVisualDrawingShapeProps cNvSpPr, XMLStringBuffer xsb) {
        if (cNvSpPr == null) return;
        startElement(name, cNvSpPr, xsb);
        // Shape locks use the picture lock attributes except noCrop, and add noTextEdit; see
        // ForShapeLocking.
        ForShapeLocking.write("a:spLocks", cNvSpPr.getSpLocks(), xsb);
        endElement(name, cNvSpPr, xsb);

    }
    private static void startElement(String name, NonVisualDrawingShapeProps cNvSpPr, XMLStringBuffer xsb) {
        xsb.startTag(name)
                .property("txBox", cNvSpPr.getTxBox())
                .endTag(cNvSpPr.hasChild());

    }
    private static void endElement(String name, NonVisualDrawingShapeProps cNvSpPr, XMLStringBuffer xsb) {
        if (cNvSpPr.hasChild()) xsb.endElement(name);
    }
}
