/*
 * Writes a shape style element holding line, fill and effect style-matrix references and then a
 * font reference, each through its own writer into the shared buffer. The style element has no
 * attributes and always gets an explicit closing tag.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.ShapeStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForStyleMatrixReference;

public class ForShapeStyle {
    public static void write(String name, ShapeStyle style, XMLStringBuffer xsb) {
        if (style == null) return;
        startElement(name, style, xsb);
        ForStyleMatrixReference.write("a:lnRef", style.getLnRef(), xsb);
        ForStyleMatrixReference.write("a:fillRef", style.getFillRef(), xsb);
        ForStyleMatrixReference.write("a:effectRef", style.getEffectRef(), xsb);
        // The font reference goes through ForFontReference rather than ForStyleMatrixReference, so
        // it carries an idx attribute and color content written there.
        ForFontReference.write("a:fontRef", style.getFontRef(), xsb);
        endElement(name, style, xsb);
    }
    private static void startElement(String name, ShapeStyle style, XMLStringBuffer xsb) {
        xsb.startTag(name)
        .endTag(true);

    }
    private static void endElement(String name, ShapeStyle style, XMLStringBuffer xsb) {
        xsb.endElement(name);
    }
}
