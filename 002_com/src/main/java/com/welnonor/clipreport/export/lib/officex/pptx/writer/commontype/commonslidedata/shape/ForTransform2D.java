/*
 * Writes a 2D transform element with rot, flipH and flipV attributes and children for offset
 * (a:off) and extent (a:ext), each handled by its groupshape writer. When hasChild() is false, the
 * opening tag is ended by endTag(false) and no closing tag is written. A null transform writes
 * nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Transform2D;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForPoint2D;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForPositiveSize2D;

public class ForTransform2D {
    public static void write(String name, Transform2D xfrm, XMLStringBuffer xsb) {
        if (xfrm == null) return;
        startElement(name, xfrm, xsb);
        // Offset precedes extent in the output because these calls run in this order.
        ForPoint2D.write("a:off", xfrm.getOff(), xsb);
        ForPositiveSize2D.write("a:ext", xfrm.getExt(), xsb);
        endElement(name, xfrm, xsb);

    }
    private static void startElement(String name, Transform2D xfrm, XMLStringBuffer xsb) {
        xsb.startTag(name)
                .property("rot", xfrm.getRot())
                .property("flipH", xfrm.getFlipH())
                .property("flipV", xfrm.getFlipV())
                .endTag(xfrm.hasChild());
    }
    private static void endElement(String name, Transform2D xfrm, XMLStringBuffer xsb) {
        if (xfrm.hasChild()) xsb.endElement(name);
    }
}
