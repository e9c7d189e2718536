/*
 * Writes an HSL color element with hue, sat and lum attributes, followed by any nested color
 * transforms. write() skips a null color. Otherwise startElement() and endElement() read the same
 * hasChild() result, so a closing tag is appended only when the opening tag was left open for
 * children.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.HslColor;

public class ForHslColor {

    public static void write(String name, HslColor hslClr, XMLStringBuffer xsb) {
        if (hslClr == null) {
            return;
        }

        ForHslColor.startElement(name, hslClr, xsb);
        ForColorTransform.writeChild(hslClr, xsb);
        ForHslColor.endElement(name, hslClr, xsb);
    }

    private static void startElement(String name, HslColor hslClr, XMLStringBuffer xsb) {
        xsb.startTag(name)
            .property("hue", hslClr.get_hue())
            .property("sat", hslClr.get_sat())
            .property("lum", hslClr.get_lum())
            .endTag(hslClr.hasChild());
    }

    private static void endElement(String name, HslColor hslClr, XMLStringBuffer xsb) {
        if (hslClr.hasChild()) {
            xsb.endElement(name);
        }
    }
}
