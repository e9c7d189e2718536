/*
 * Writes a picture-locking element as one tag with eleven lock attributes read from PictureLocking
 * and no children; a null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.picture;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture.PictureLocking;

public class ForPictureLocking {
    public static void write(String name, PictureLocking picLocks, XMLStringBuffer xsb) {
        if(picLocks == null) return;
        // endTag(false) is used with no closing call, so nothing may be appended inside this
        // element; the attributes appear in the order of the property calls.
        xsb.startTag(name)
                .property("noAdjustHandles", picLocks.getNoAdjustHandles())
                .property("noChangeArrowheads", picLocks.getNoChangeArrowheads())
                .property("noChangeAspect", picLocks.getNoChangeAspect())
                .property("noChangeShapeType", picLocks.getNoChangeShapeType())
                .property("noCrop", picLocks.getNoCrop())
                .property("noEditPoints", picLocks.getNoEditPoints())
                .property("noGrp", picLocks.getNoGrp())
                .property("noMove", picLocks.getNoMove())
                .property("noResize", picLocks.getNoResize())
                .property("noRot", picLocks.getNoRot())
                .property("noSelect", picLocks.getNoSelect())
                .endTag(false);
    }
}
