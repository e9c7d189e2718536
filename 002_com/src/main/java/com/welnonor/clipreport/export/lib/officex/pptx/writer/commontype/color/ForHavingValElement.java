/*
 * Writes a single element holding only a val attribute, or nothing when the element object is
 * null; it never has children.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.color;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingValElement;

public class ForHavingValElement {

    public static void write(String name, HavingValElement e, XMLStringBuffer xsb) {
        if (e == null) {
            return;
        }

        xsb.startTag(name).property("val", e.getVal()).endTag(false);
    }

}
