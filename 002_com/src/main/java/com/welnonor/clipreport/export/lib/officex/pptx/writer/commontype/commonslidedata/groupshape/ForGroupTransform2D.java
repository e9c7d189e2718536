/*
 * Writes a group 2D transform element, with rotation and flip attributes on the start tag. Offset,
 * extent, child offset and child extent elements follow, reusing the point and size writers for
 * the two pairs. A null transform writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupTransform2D;

public class ForGroupTransform2D {

    public static void write(String name, GroupTransform2D xfrm,  XMLStringBuffer xsb){
        if(xfrm == null){
            return;
        }

        startElement(name, xfrm, xsb);

        ForPoint2D.write("a:off", xfrm.getOff(), xsb);
        ForPositiveSize2D.write("a:ext", xfrm.getExt(), xsb);
        ForPoint2D.write("a:chOff", xfrm.getChOff(), xsb);
        ForPositiveSize2D.write("a:chExt", xfrm.getChExt(), xsb);

        endElement(name, xfrm, xsb);
    }

    private static void startElement(String name, GroupTransform2D xfrm,  XMLStringBuffer xsb){
        xsb.startTag(name)
                .property("rot", xfrm.getRot())
                .property("flipH", xfrm.getFlipH())
                .property("flipV", xfrm.getFlipV())
                .endTag(xfrm.hasChild());
    }

    private static void endElement(String name, GroupTransform2D xfrm,  XMLStringBuffer xsb){
        // Mirrors the hasChild() flag given to endTag in startElement. If the two tests disagreed,
        // the output would lose or gain a closing tag.
        if(xfrm.hasChild()){
            xsb.endElement(name);
        }
    }
}
