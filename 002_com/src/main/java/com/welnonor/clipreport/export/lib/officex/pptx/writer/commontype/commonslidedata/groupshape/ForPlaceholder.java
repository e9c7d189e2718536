/*
 * Writes a placeholder element whose attributes are the object's type, orient, sz, idx and
 * hasCustomPrompt values, with no children. A null placeholder writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.Placeholder;

public class ForPlaceholder {

    public static void write(String name, Placeholder ph,  XMLStringBuffer xsb){
        if(ph == null){
            return;
        }

        // endTag(false) is used because this element never has content here, so no endElement call
        // follows.
        xsb.startTag(name)
                .property("type", ph.getType())
                .property("orient", ph.getOrient())
                .property("sz", ph.getSz())
                .property("idx", ph.getIdx())
                .property("hasCustomPrompt", ph.getHasCustomPrompt())
                .endTag(false);
    }
}
