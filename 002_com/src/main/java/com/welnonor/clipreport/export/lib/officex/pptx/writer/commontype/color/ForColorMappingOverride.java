/*
 * Writes a color mapping override element whose body can hold a masterClrMapping marker and an
 * overrideClrMapping element. write() opens the tag and writes the marker when the flag is true.
 * It then passes the override mapping to ForColorMapping and closes the tag only when hasChild()
 * left it open.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.colormapping.ColorMappingOverride;

public class ForColorMappingOverride {

    public static void write(String name, ColorMappingOverride clrMapOvr, XMLStringBuffer xsb) {
        if (clrMapOvr == null) {
            return;
        }

        ForColorMappingOverride.startElement(name, clrMapOvr, xsb);
        // The marker is written before the override mapping. If both the flag and the mapping are
        // set, both elements are written.
        ForColorMappingOverride.masterClrMapping(clrMapOvr.isMasterClrMapping(), xsb);
        ForColorMapping.write("a:overrideClrMapping", clrMapOvr.getOverrideClrMapping(), xsb);
        ForColorMappingOverride.endElement(name, clrMapOvr, xsb);
    }

    private static void startElement(String name, ColorMappingOverride clrMapOvr, XMLStringBuffer xsb) {
        xsb.startTag(name).endTag(clrMapOvr.hasChild());
    }

    private static void masterClrMapping(boolean masterClrMapping, XMLStringBuffer xsb) {
        if (masterClrMapping) {
            xsb.singleElement("a:masterClrMapping");
        }
    }

    private static void endElement(String name, ColorMappingOverride clrMapOvr, XMLStringBuffer xsb) {
        if (clrMapOvr.hasChild()) {
            xsb.endElement(name);
        }
    }
}
