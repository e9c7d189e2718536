/*
 * Writes a non-visual drawing properties element with id, name, descr and hidden attributes.
 * Optional click and hover hyperlink children follow, both written by ForHyperlink. A null object
 * writes nothing.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape.NonVisualDrawingProps;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.character.ForHyperlink;

public class ForNonVisualDrawingProps {

    public static void write(String name, NonVisualDrawingProps cNvPr, XMLStringBuffer xsb){
        if(cNvPr == null){
            return;
        }

        startElement(name, cNvPr, xsb);

        // Click is written before hover, which fixes their order in the output.
        ForHyperlink.write("a:hlinkClick", cNvPr.getHlinkClick(), xsb);
        ForHyperlink.write("a:hlinkHover", cNvPr.getHlinkHover(), xsb);

        endElement(name, cNvPr, xsb);
    }

    private static void startElement(String name, NonVisualDrawingProps cNvPr, XMLStringBuffer xsb){
        xsb.startTag(name)
                .property("id", cNvPr.getId())
                .property("name", cNvPr.getName())
                .property("descr", cNvPr.getDescr())
                .property("hidden", cNvPr.getHidden())
                .endTag(cNvPr.hasChild());
    }

    private static void endElement(String name, NonVisualDrawingProps cNvPr, XMLStringBuffer xsb){
        // Closes only when hasChild() is true, the same test startElement gave to endTag, so a
        // childless element gets no separate closing call.
        if(cNvPr.hasChild()) {
            xsb.endElement(name);
        }
    }
}
