/*
 * Holds the writer entry for a custom 2D geometry; write takes the element name, the geometry
 * object and the buffer, and appends nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.CustomGeometry2D;

public class ForCustomGeometry2D {
    public static void write(String name, CustomGeometry2D custGeom, XMLStringBuffer xsb) {
        //Todo 追加

    }
}
