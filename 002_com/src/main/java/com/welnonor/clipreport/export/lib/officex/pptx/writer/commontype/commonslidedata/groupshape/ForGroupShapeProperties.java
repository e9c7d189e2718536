/*
 * Writes the group shape properties element with a bwMode attribute, followed by the 2D transform,
 * the fill and effect children, and the 3D scene, in that order. A null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.fill.ForFillEffectProperties;

public class ForGroupShapeProperties {

    public static void write(String name, GroupShapeProperties grpSpPr, XMLStringBuffer xsb){
        if(grpSpPr == null) {
            return;
        }

        startElement(name, grpSpPr, xsb);

        ForGroupTransform2D.write("a:xfrm", grpSpPr.getXfrm(), xsb);
        // Fill and effect children are read from the whole properties object rather than from a
        // single getter.
        ForFillEffectProperties.writeChild(grpSpPr, xsb);
        ForScene3D.write("a:scene3d", grpSpPr.getScene3d(), xsb);

        endElement(name, grpSpPr, xsb);
    }

    private static void startElement(String name, GroupShapeProperties grpSpPr, XMLStringBuffer xsb){
        xsb.startTag(name)
                .property("bwMode", grpSpPr.getBwMode())
                .endTag(grpSpPr.hasChild());
    }

    private static void endElement(String name, GroupShapeProperties grpSpPr, XMLStringBuffer xsb){
        // Closes only under the same hasChild() test that startElement passed to endTag, keeping
        // open and close in step.
        if(grpSpPr.hasChild()){
            xsb.endElement(name);
        }
    }
}
