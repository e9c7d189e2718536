/*
 * Writes a color element with r, g and b attributes and any nested color transforms from
 * ForColorTransform; a null color writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.ScRgbColor;

public class ForScRgbColor {

    public static void write(String name, ScRgbColor scrgbClr, XMLStringBuffer xsb) {
        if (scrgbClr == null) {
            return;
        }

        ForScRgbColor.startElement(name, scrgbClr, xsb);
        ForColorTransform.writeChild(scrgbClr, xsb);
        ForScRgbColor.endElement(name, scrgbClr, xsb);
    }

    /**
     * endTag(hasChild()) here and the hasChild() check in endElement must agree. Changing one
     * without the other would leave the element's open and close tags unbalanced.
     */
    private static void startElement(String name, ScRgbColor scrgbClr, XMLStringBuffer xsb) {
        xsb.startTag(name)
            .property("r", scrgbClr.getR())
            .property("g", scrgbClr.getG())
            .property("b", scrgbClr.getB())
            .endTag(scrgbClr.hasChild());
    }

    private static void endElement(String name, ScRgbColor scrgbClr, XMLStringBuffer xsb) {
        if (scrgbClr.hasChild()) {
            xsb.endElement(name);
        }
    }
}
