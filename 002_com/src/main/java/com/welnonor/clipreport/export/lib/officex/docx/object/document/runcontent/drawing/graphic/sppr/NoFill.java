/*
 * Fill variant with no data of its own; it only reports NoFill as its kind.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

public class NoFill extends Fill {

    public FillType getFillType() {
        return FillType.NoFill;
    }
}
