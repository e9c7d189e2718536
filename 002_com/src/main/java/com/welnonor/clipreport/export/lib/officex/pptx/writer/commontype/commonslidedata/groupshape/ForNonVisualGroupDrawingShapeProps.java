/*
 * Writes a non-visual group drawing shape properties element that carries no attributes and at
 * most one child, the group locking element written by ForGroupLocking. A null object writes
 * nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.NonVisualGroupDrawingShapeProps;

public class ForNonVisualGroupDrawingShapeProps {

    public static void write(String name, NonVisualGroupDrawingShapeProps cNvGrpSpPr, XMLStringBuffer xsb){
        if(cNvGrpSpPr == null){
            return;
        }

        startElement(name, cNvGrpSpPr, xsb);

        ForGroupLocking.write("a:grpSpLocks", cNvGrpSpPr.getGrpSpLocks(), xsb);

        endElement(name, cNvGrpSpPr, xsb);
    }

    private static void startElement(String name, NonVisualGroupDrawingShapeProps cNvGrpSpPr, XMLStringBuffer xsb){
        // hasChild() decides whether the start tag is left open. endElement repeats the test, so a
        // close is written only in that case.
        xsb.startTag(name).endTag(cNvGrpSpPr.hasChild());
    }

    private static void endElement(String name, NonVisualGroupDrawingShapeProps cNvGrpSpPr, XMLStringBuffer xsb){
        if(cNvGrpSpPr.hasChild()){
            xsb.endElement(name);
        }
    }
}
