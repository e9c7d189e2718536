/*
 * Writes a system color element with lastClr and val attributes, then its nested color transforms.
 * It follows the same open, children, close sequence as the other color writers: nothing for null,
 * and a closing tag only when hasChild() reports children.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.SystemColor;

public class ForSystemColor {

    public static void write(String name, SystemColor sysClr, XMLStringBuffer xsb) {
        if (sysClr == null) {
            return;
        }

        ForSystemColor.startElement(name, sysClr, xsb);
        ForColorTransform.writeChild(sysClr, xsb);
        ForSystemColor.endElement(name, sysClr, xsb);
    }

    private static void startElement(String name, SystemColor sysClr, XMLStringBuffer xsb) {
        // lastClr is written before val, because the attribute order follows these calls.
        xsb.startTag(name)
            .property("lastClr", sysClr.getLastClr())
            .property("val", sysClr.getVal())
            .endTag(sysClr.hasChild());
    }

    private static void endElement(String name, SystemColor sysClr, XMLStringBuffer xsb) {
        if (sysClr.hasChild()) {
            xsb.endElement(name);
        }
    }
}
