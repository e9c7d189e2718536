/*
 * Writes a color mapping as one element with twelve attributes, from bg1 through folHlink, and no
 * body; a null mapping writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.colormapping.ColorMapping;

public class ForColorMapping {
    public static void write(String name, ColorMapping cm, XMLStringBuffer xsb) {
        if (cm == null) {
            return;
        }
        // The attributes are written in this fixed order. endTag(false) is always passed, so this
        // element never gets a separate closing tag, unlike the writers that check hasChild().
        xsb.startTag(name)
            .property("bg1", cm.getBg1())
            .property("tx1", cm.getTx1())
            .property("bg2", cm.getBg2())
            .property("tx2", cm.getTx2())
            .property("accent1", cm.getAccent1())
            .property("accent2", cm.getAccent2())
            .property("accent3", cm.getAccent3())
            .property("accent4", cm.getAccent4())
            .property("accent5", cm.getAccent5())
            .property("accent6", cm.getAccent6())
            .property("hlink", cm.getHlink())
            .property("folHlink", cm.getFolHlink())
            .endTag(false);
    }
}
