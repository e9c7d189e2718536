/*
 * Holds preset geometry settings as two strings, prst and adj. Both start empty and are stored
 * exactly as the caller passes them.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

public class PrstGeom {
    private String prst = "";
    private String adj = "";

    public String getPrst() {
        return prst;
    }

    public void setPrst(String prst) {
        this.prst = prst;
    }

    public String getAdj() {
        return adj;
    }

    public void setAdj(String adj) {
        this.adj = adj;
    }
}
