/*
 * Writes a size element with cx and cy attributes and no children, used for both the extent and
 * child extent of a group transform. Null writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;

public class ForPositiveSize2D {

    public static void write(String name, PositiveSize2D sz,  XMLStringBuffer xsb){
        if(sz == null){
            return;
        }

        xsb.startTag(name)
                .property("cx", sz.getCx())
                .property("cy", sz.getCy())
                .endTag(false);

    }
}
