/*
 * Fill variant that reports BlipFill as its kind and carries one blip string, which stays empty
 * until set.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

public class BlipFill extends Fill {
    private String blip = "";


    public FillType getFillType() {
        return FillType.BlipFill;
    }


    public String getBlip() {
        return blip;
    }

    public void setBlip(String blip) {
        this.blip = blip;
    }
}
