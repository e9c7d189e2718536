/*
 * Writes a geometry-guide list: an opening tag, one a:gd element per list entry, and a closing tag
 * when the list reports children. A null list writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.GeomGuide;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.GeomGuideList;

public class ForGeomGuideList {
    public static void write(String name, GeomGuideList avLst, XMLStringBuffer xsb) {
        if (avLst == null) return;
        startElement(name, avLst, xsb);
        gds(avLst, xsb);
        endElement(name, avLst, xsb);
    }
    private static void startElement(String name, GeomGuideList avLst, XMLStringBuffer xsb) {
        xsb.startTag(name)
                .endTag(avLst.hasChild());
    }
    private static void gds(GeomGuideList avLst, XMLStringBuffer xsb) {
        // The list is iterated directly as an Iterable, so entries come out in iteration order; a
        // null entry is skipped by ForGeomGuide.write's own null check.
        for (GeomGuide gd : avLst) {
            ForGeomGuide.write("a:gd", gd, xsb);
        }
    }
    private static void endElement(String name, GeomGuideList avLst, XMLStringBuffer xsb) {
        if (avLst.hasChild()) xsb.endElement(name);
    }
}
