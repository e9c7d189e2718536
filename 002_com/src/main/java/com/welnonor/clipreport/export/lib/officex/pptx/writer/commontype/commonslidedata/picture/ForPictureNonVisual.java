/*
 * Writes the non-visual picture wrapper: an element with no attributes that always gets an
 * explicit closing tag. It holds the drawing-properties child followed by the picture-properties
 * child. A null wrapper writes nothing, and each child getter's result is passed on to that
 * child's writer.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.picture;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture.PictureNonVisual;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForNonVisualDrawingProps;

public class ForPictureNonVisual {
    public static void write(String name, PictureNonVisual nvPicPr, XMLStringBuffer xsb) {
        if(nvPicPr == null) return;
        startElement(name, nvPicPr, xsb);
        ForNonVisualDrawingProps.write("a:cNvPr", nvPicPr.getcNvPr(), xsb);
        ForNonVisualPictureProperties.write("a:cNvPicPr", nvPicPr.getcNvPicPr(), xsb);
        endElement(name, nvPicPr, xsb);

    }
    private static void startElement(String name, PictureNonVisual nvPicPr, XMLStringBuffer xsb) {
        // endTag(true) keeps the element open for the two children, which endElement then closes.
        xsb.startTag(name)
                .endTag(true);

    }
    private static void endElement(String name, PictureNonVisual nvPicPr, XMLStringBuffer xsb) {
        xsb.endElement(name);
    }
}
