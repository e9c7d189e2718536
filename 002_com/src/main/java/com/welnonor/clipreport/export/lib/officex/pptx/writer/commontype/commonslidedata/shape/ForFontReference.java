/*
 * Writes a font reference element with its idx attribute. When the reference has children, a color
 * child is written by ForColor.writeChild and the element gets a closing tag; a null reference
 * writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.FontReference;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color.ForColor;

public class ForFontReference {
    public static void write(String name, FontReference fontRef, XMLStringBuffer xsb) {
        if (fontRef == null) return;
        startElement(name, fontRef, xsb);
        // ForColor.writeChild receives the FontReference itself rather than a getter result, so
        // the color data is read from the reference object.
        ForColor.writeChild(fontRef, xsb);
        endElement(name, fontRef, xsb);

    }
    private static void startElement(String name, FontReference fontRef, XMLStringBuffer xsb) {
        xsb.startTag(name)
                .property("idx", fontRef.getIdx())
                .endTag(fontRef.hasChild());

    }
    private static void endElement(String name, FontReference fontRef, XMLStringBuffer xsb) {
        if (fontRef.hasChild())  xsb.endElement(name);
    }
}
