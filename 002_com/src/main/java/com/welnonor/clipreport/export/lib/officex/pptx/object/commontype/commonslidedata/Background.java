/*
 * Holds a slide background as two optional parts, each created lazily on first request, plus a
 * plain string mode. hasChild reports whether either part exists. The get methods return null
 * until the matching create method has run.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata;

/**
 * 슬라이드 배경
 * 
 * 
 */
public class Background {
    private BackgroundProperties bgPr = null;
    private StyleMatrixReference bgRef = null;

    private String bwMode = null;//BlackWhiteMode

    /**
     * Returns the existing instance on repeat calls, so settings made through an earlier call are
     * kept.
     */
    public BackgroundProperties createBgPr() {
        if (bgPr == null) {
            bgPr = new BackgroundProperties();
        }
        return bgPr;
    }

    public BackgroundProperties getBgPr() {
        return bgPr;
    }

    public StyleMatrixReference createBgRef() {
        if (bgRef == null) {
            bgRef = new StyleMatrixReference();
        }
        return bgRef;
    }

    public StyleMatrixReference getBgRef() {
        return bgRef;
    }

    public String getBwMode() {
        return bwMode;
    }

    public void setBwMode(String value) {
        bwMode = value;
    }


    /**
     * True once either part has been created, even if nothing was set on it. The string mode is
     * not considered.
     */
    public boolean hasChild(){
        if(bgPr!=null || bgRef!=null)
            return true;

        return false;
    }
}
