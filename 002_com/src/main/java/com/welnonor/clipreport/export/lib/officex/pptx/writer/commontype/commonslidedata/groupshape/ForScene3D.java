/*
 * Provides the write method called for the a:scene3d child of group shape properties. Its body
 * writes nothing to the buffer.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.Scene3D;

public class ForScene3D {

    public static void write(String name, Scene3D scene3d,  XMLStringBuffer xsb){
    }
}
