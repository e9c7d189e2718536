/*
 * Writes a color holder as an XML element whose body holds one element per color kind that is set.
 * write() skips a null holder. Otherwise it opens the named tag, calls writeChild() to add the
 * child elements, then closes the tag. startElement() and endElement() both ask hasChild(), so the
 * tag is left open and explicitly closed under the same condition.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;

public class ForColor {

    public static void write(String name, Color clr, XMLStringBuffer xsb) {
        if (clr == null) {
            return;
        }

        ForColor.startElement(name, clr, xsb);
        ForColor.writeChild(clr, xsb);
        ForColor.endElement(name, clr, xsb);
    }

    /**
     * clr must not be null, because its getters are called without a check. Each per-kind writer
     * returns early on null, so only the kinds that are set appear, and always in this order.
     */
    public static void writeChild(Color clr, XMLStringBuffer xsb) {
        ForHslColor.write("a:hslClr", clr.getHslClr(), xsb);
        ForHavingValColor.write("a:prstClr", clr.getPrstClr(), xsb);
        ForHavingValColor.write("a:schemeClr", clr.getSchemeClr(), xsb);
        ForScRgbColor.write("a:scrgbClr", clr.getScrgbClr(), xsb);
        ForHavingValColor.write("a:srgbClr", clr.getSrgbClr(), xsb);
        ForSystemColor.write("a:sysClr", clr.getSysClr(), xsb);
    }

    private static void startElement(String name, Color clr, XMLStringBuffer xsb) {
        xsb.startTag(name).endTag(clr.hasChild());
    }

    private static void endElement(String name, Color clr, XMLStringBuffer xsb) {
        if (clr.hasChild()) {
            xsb.endElement(name);
        }
    }
}
