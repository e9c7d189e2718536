/*
 * Holds two optional string settings, fontScale and lnSpcReduction, both null until set.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

public class TextNormalAutofit {
    private String fontScale = null;
    private String lnSpcReduction = null;

    public TextNormalAutofit() {
    }

    public String getFontScale() {
        return this.fontScale;
    }

    /**
     * The value is stored as given without numeric parsing, so any string or null is accepted.
     */
    public void setFontScale(String fontScale) {
        this.fontScale = fontScale;
    }

    public String getLnSpcReduction() {
        return this.lnSpcReduction;
    }

    public void setLnSpcReduction(String lnSpcReduction) {
        this.lnSpcReduction = lnSpcReduction;
    }
}
