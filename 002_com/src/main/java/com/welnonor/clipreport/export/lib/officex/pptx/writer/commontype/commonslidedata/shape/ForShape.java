/*
 * Writes a shape element with the useBgFill attribute and four children in fixed order: non-visual
 * properties, shape properties, style and text body. The child names here use the p: prefix, while
 * ForPicture passes a: names to the same shape-properties and style writers.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody.ForTextBody;

public class ForShape {
    public static void write(String name, Shape sp, XMLStringBuffer xsb) {
        if (sp == null) return;
        startElement(name, sp, xsb);
        ForShapeNonVisual.write("p:nvSpPr", sp.getNvSpPr(), xsb);
        ForShapeProperties.write("p:spPr", sp.getSpPr(), xsb);
        ForShapeStyle.write("p:style", sp.getStyle(), xsb);
        ForTextBody.write("p:txBody", sp.getTxBody(), xsb);
        endElement(name, sp, xsb);
    }
    private static void startElement(String name, Shape sp, XMLStringBuffer xsb) {
        // The element is always kept open and closed by endElement, whichever children are
        // non-null.
        xsb.startTag(name)
                .property("useBgFill", sp.getUseBgFill())
                .endTag(true);
    }
    private static void endElement(String name, Shape sp, XMLStringBuffer xsb) {
        xsb.endElement(name);
    }
}
