/*
 * Writes a shape-locking element as one tag with eleven lock attributes taken from ShapeLocking
 * and no children; a null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.ShapeLocking;

public class ForShapeLocking {
    public static void write(String name, ShapeLocking spLocks, XMLStringBuffer xsb) {
        if (spLocks == null) return;
        // The attribute set matches ForPictureLocking except that noCrop is absent and noTextEdit
        // is added; endTag(false) is used with no closing call, so the tag has no body.
        xsb.startTag(name)
                .property("noAdjustHandles", spLocks.getNoAdjustHandles())
                .property("noChangeArrowheads", spLocks.getNoChangeArrowheads())
                .property("noChangeAspect", spLocks.getNoChangeAspect())
                .property("noChangeShapeType", spLocks.getNoChangeShapeType())
                .property("noEditPoints", spLocks.getNoEditPoints())
                .property("noGrp", spLocks.getNoGrp())
                .property("noMove", spLocks.getNoMove())
                .property("noResize", spLocks.getNoResize())
                .property("noRot", spLocks.getNoRot())
                .property("noSelect", spLocks.getNoSelect())
                .property("noTextEdit", spLocks.getNoTextEdit())
                .endTag(false);
    }
}
