/*
 * Holds one embedded-font reference as fontKey and id strings plus a subsetted flag. The strings
 * start empty, and subsetted starts true unless set otherwise.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.fonttable;

public class FontRel {


    public String getFontKey() {
        return fontKey;
    }

    public void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSubsetted() {
        return subsetted;
    }

    public void setSubsetted(boolean subsetted) {
        this.subsetted = subsetted;
    }

    private String fontKey = "";
    private String id = "";
    private boolean subsetted = true;
}
