/*
 * Holds the writer entry for a 3D shape; write accepts the element name, the Shape3D object and
 * the buffer, and appends nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape3D;

public class ForShape3D {
    public static void write(String name, Shape3D sp3d, XMLStringBuffer xsb) {
        //Todo 추가
    }
}
