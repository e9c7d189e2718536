/*
 * Lists the four fill kinds that the Fill subclasses return from getFillType.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

public enum FillType {
    NoFill,
    SolidFill,
    PattFill,
    BlipFill
}
