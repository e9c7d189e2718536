/*
 * Holds outline settings as plain fields: a noFill flag, a width w, and cmpd, srgbColor and
 * prstDash strings. Nothing is checked, so any long or string is stored as given. Until set, the
 * width is zero, the strings are empty and noFill is false. A caller that reads these values can
 * tell "unset" apart only by those defaults.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

public class Ln {
    private boolean noFill = false;
    private long w = 0;
    private String cmpd = ""; // sng -> STCompoundLine
    private String srgbColor = "";
    private String prstDash = "";

    public boolean isNoFill() {
        return noFill;
    }

    public void setNoFill(boolean noFill) {
        this.noFill = noFill;
    }

    public long getW() {
        return w;
    }

    public void setW(long w) {
        this.w = w;
    }

    public String getCmpd() {
        return cmpd;
    }

    public void setCmpd(String cmpd) {
        this.cmpd = cmpd;
    }

    public String getSrgbColor() {
        return srgbColor;
    }

    public void setSrgbColor(String srgbColor) {
        this.srgbColor = srgbColor;
    }

    public String getPrstDash() {
        return prstDash;
    }

    public void setPrstDash(String prstDash) {
        this.prstDash = prstDash;
    }
}
