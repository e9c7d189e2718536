/*
 * Writes a non-visual picture properties element into an XMLStringBuffer: an opening tag with the
 * preferRelativeResize attribute, an optional picture-locking child written as a:picLocks, and a
 * closing tag only when the object reports children. A null properties object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.picture;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture.NonVisualPictureProperties;

public class ForNonVisualPictureProperties {
    public static void write(String name, NonVisualPictureProperties cNvPicPr, XMLStringBuffer xsb) {
        if(cNvPicPr == null) return;
        // startElement and endElement must see the same hasChild() result; when it is false, the
        // opening tag is ended by endTag(false) and no endElement call follows.
        startElement(name, cNvPicPr, xsb);
        ForPictureLocking.write("a:picLocks", cNvPicPr.getPicLocks(), xsb);
        endElement(name, cNvPicPr, xsb);

    }
    private static void startElement(String name, NonVisualPictureProperties cNvPicPr, XMLStringBuffer xsb) {
        xsb.startTag(name)
                .property("preferRelativeResize", cNvPicPr.getPreferRelativeResize())
                .endTag(cNvPicPr.hasChild());

    }
    private static void endElement(String name, NonVisualPictureProperties cNvPicPr, XMLStringBuffer xsb) {
        if (cNvPicPr.hasChild())  xsb.endElement(name);
    }
}
