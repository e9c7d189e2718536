/*
 * Serialises a Picture as a parent element with macro and fPublished attributes. Its children are
 * the non-visual properties, blip fill, shape properties and style, in that order. Each part goes
 * to its own writer, and all of them append to one buffer, so the order of these calls is the
 * order of the child elements. A null picture writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.picture;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture.Picture;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.ForShapeStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForBlipFillProperties;

public class ForPicture {
    public static void write(String name, Picture pic, XMLStringBuffer xsb) {
        if(pic == null) return;
        startElement(name, pic, xsb);
        ForPictureNonVisual.write("a:nvPicPr", pic.getNvPicPr(), xsb);
        ForBlipFillProperties.write("a:blipFill", pic.getBlipFill(), xsb);
        ForShapeProperties.write("a:spPr", pic.getSpPr(), xsb);
        ForShapeStyle.write("a:style", pic.getStyle(), xsb);
        endElement(name, pic, xsb);

    }
    private static void startElement(String name, Picture pic, XMLStringBuffer xsb) {
        // Unlike the hasChild-driven writers, this element is always kept open and closed by
        // endElement, even when every child getter returns null.
        xsb.startTag(name)
                .property("macro", pic.getMacro())
                .property("fPublished", pic.getfPublished())
                .endTag(true);

    }
    private static void endElement(String name, Picture pic, XMLStringBuffer xsb) {
        xsb.endElement(name);
    }
}
