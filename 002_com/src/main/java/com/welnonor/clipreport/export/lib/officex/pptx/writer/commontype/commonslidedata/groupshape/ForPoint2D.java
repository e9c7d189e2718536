/*
 * Writes a point element with x and y attributes and no children, used for both the offset and
 * child offset elements of a group transform. Null writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Point2D;

public class ForPoint2D {

    public static void write(String name, Point2D pt,  XMLStringBuffer xsb){
        if(pt == null){
            return;
        }

        xsb.startTag(name)
                .property("x", pt.getX())
                .property("y", pt.getY())
                .endTag(false);
    }
}
