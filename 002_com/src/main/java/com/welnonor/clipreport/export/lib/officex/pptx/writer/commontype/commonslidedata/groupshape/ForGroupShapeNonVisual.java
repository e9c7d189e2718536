/*
 * Writes the non-visual group shape properties element. It opens the start tag, writes the drawing
 * properties, the group drawing shape properties and the application properties in that order
 * through their own writers, then writes the closing tag. A null object writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.GroupShapeNonVisual;

public class ForGroupShapeNonVisual {
    public static void write(String name, GroupShapeNonVisual nvGrpSpPr, XMLStringBuffer xsb) {
        if(nvGrpSpPr == null){
            return;
        }

        startElement(name, nvGrpSpPr, xsb);

        ForNonVisualDrawingProps.write("p:cNvPr", nvGrpSpPr.getcNvPr(), xsb);
        ForNonVisualGroupDrawingShapeProps.write("p:cNvGrpSpPr", nvGrpSpPr.getcNvGrpSpPr(), xsb);
        ForApplicationNonVisualDrawingProps.write("p:nvPr", nvGrpSpPr.getNvPr(), xsb);

        endElement(name, nvGrpSpPr, xsb);
    }


    private static void startElement(String name, GroupShapeNonVisual nvGrpSpPr,  XMLStringBuffer xsb){
        // Written open unconditionally, so endElement always closes it even when all three
        // children are null.
        xsb.startTag(name).endTag(true);
    }

    private static void endElement(String name, GroupShapeNonVisual nvGrpSpPr,  XMLStringBuffer xsb){
        xsb.endElement(name);
    }
}
