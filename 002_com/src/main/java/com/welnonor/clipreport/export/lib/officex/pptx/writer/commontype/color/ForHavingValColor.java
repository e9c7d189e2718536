/*
 * Writes a color element that carries a val attribute and may nest color transforms. The opening
 * tag gets val, ForColorTransform.writeChild() adds any transforms, and hasChild() decides both
 * whether the tag stays open and whether a closing tag is appended.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.HavingValColor;

public class ForHavingValColor {

    public static void write(String name, HavingValColor vc, XMLStringBuffer xsb) {
        if (vc == null) {
            return;
        }

        ForHavingValColor.startElement(name, vc, xsb);
        ForColorTransform.writeChild(vc, xsb);
        ForHavingValColor.endElement(name, vc, xsb);
    }

    private static void startElement(String name, HavingValColor vc, XMLStringBuffer xsb) {
        xsb.startTag(name).property("val", vc.getVal()).endTag(vc.hasChild());
    }

    private static void endElement(String name, HavingValColor vc, XMLStringBuffer xsb) {
        if (vc.hasChild()) {
            xsb.endElement(name);
        }
    }
}
