/*
 * Base type for fill kinds; each subclass reports its kind through getFillType.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

public abstract class Fill {

    public abstract FillType getFillType();
}
