/*
 * Writes one geometry guide as a single tag with name and fmla attributes, ended by endTag(false);
 * a null guide produces no output.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.GeomGuide;

public class ForGeomGuide {
    public static void write(String name, GeomGuide gd, XMLStringBuffer xsb) {
        if (gd == null) return;
        xsb.startTag(name)
                .property("name", gd.getName())
                .property("fmla", gd.getFmla())
                .endTag(false);
    }
}
