/*
 * Writes a preset geometry element named by the caller, with the prst attribute and an
 * adjust-value list child written as a:avLst through ForGeomGuideList; a null geometry writes
 * nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.PresetGeometry2D;

public class ForPresetGeometry2D {
    public static void write(String name, PresetGeometry2D prstGeom, XMLStringBuffer xsb) {
        if (prstGeom == null) return;
        // hasChild() decides both whether the opening tag stays open and whether a closing tag is
        // written, so both calls must see the same value.
        startElement(name, prstGeom, xsb);
        ForGeomGuideList.write("a:avLst", prstGeom.getAvLst(), xsb);
        endElement(name, prstGeom, xsb);
    }
    private static void startElement(String name, PresetGeometry2D prstGeom, XMLStringBuffer xsb) {
        xsb.startTag(name)
                .property("prst", prstGeom.getPrst())
                .endTag(prstGeom.hasChild());
    }
    private static void endElement(String name, PresetGeometry2D prstGeom, XMLStringBuffer xsb) {
        if (prstGeom.hasChild()) xsb.endElement(name);
    }
}
