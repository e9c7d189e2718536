/*
 * Fill variant that reports SolidFill as its kind and carries one srgbColor string, which stays
 * empty until set.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

public class SolidFill extends Fill {
    private String srgbColor = "";


    public FillType getFillType() {
        return FillType.SolidFill;
    }


    public String getSrgbColor() {
        return srgbColor;
    }

    public void setSrgbColor(String srgbColor) {
        this.srgbColor = srgbColor;
    }
}
