/*
 * Writes a group locking element whose attributes are the seven lock flags read from the object,
 * in the order listed. No children are written, and a null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupLocking;

public class ForGroupLocking {

    public static void write(String name, GroupLocking grpSpLocks,  XMLStringBuffer xsb){
        if(grpSpLocks == null){
            return;
        }

        // Attribute order in the output follows this call chain, so reordering the calls changes
        // the written XML.
        xsb.startTag(name)
                .property("noGrp", grpSpLocks.getNoGrp())
                .property("noUngrp", grpSpLocks.getNoUngrp())
                .property("noSelect", grpSpLocks.getNoSelect())
                .property("noRot", grpSpLocks.getNoRot())
                .property("noChangeAspect", grpSpLocks.getNoChangeAspect())
                .property("noMove", grpSpLocks.getNoMove())
                .property("noResize", grpSpLocks.getNoResize())
                .endTag(false);
    }
}
