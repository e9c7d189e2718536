/*
 * Writes the shape properties element: the bwMode attribute, then transform, preset geometry,
 * custom geometry, fill and effect content, line, 3D scene and 3D shape children, in that order.
 * Fill and effects are handed the whole ShapeProperties through ForFillEffectProperties.writeChild
 * rather than one getter result. The element gets a separate closing tag only when hasChild() is
 * true.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.ShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForScene3D;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillEffectProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.line.ForLineProperties;

public class ForShapeProperties {
    public static void write(String name, ShapeProperties spPr, XMLStringBuffer xsb) {
        if (spPr == null) return;
        startElement(name, spPr, xsb);
        ForTransform2D.write("a:xfrm", spPr.getXfrm(), xsb);
        ForPresetGeometry2D.write("a:prstGeom", spPr.getPrstGeom(), xsb);
        ForCustomGeometry2D.write("a:custGeom", spPr.getCustGeom(), xsb);
        ForFillEffectProperties.writeChild(spPr, xsb);
        ForLineProperties.write("a:ln", spPr.getLn(), xsb);
        ForScene3D.write("a:scene3d", spPr.getScene3d(), xsb);
        ForShape3D.write("a:sp3d", spPr.getSp3d(), xsb);
        endElement(name, spPr, xsb);

    }
    /**
     * The same hasChild() result is read again in endElement, so the object must not change
     * between the two calls.
     */
    private static void startElement(String name, ShapeProperties spPr, XMLStringBuffer xsb) {
        xsb.startTag(name)
                .property("bwMode", spPr.getBwMode())
                .endTag(spPr.hasChild());

    }
    private static void endElement(String name, ShapeProperties spPr, XMLStringBuffer xsb) {
        if (spPr.hasChild()) xsb.endElement(name);
    }
}
