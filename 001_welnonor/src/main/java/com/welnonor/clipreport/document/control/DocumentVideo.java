/*
 * A video control drawn as a shape. It stores an input name, a transparency rate, accessibility
 * text and the owning document instance, all through plain accessors without checks.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.instance.DocumentInstance;

public class DocumentVideo extends DocumentShape implements InputAble {
    @Override
    public DocumentControlType getType() {
        return DocumentControlType.Video;
    }

    /**
     * Starts empty rather than null. transparencyRate starts at 0, and the instance and
     * accessibility text start null.
     */
    private String primaryName = "";
    public String getPrimaryName() {
        return primaryName;
    }
    public void setPrimaryName(String primaryKey) {
        this.primaryName = primaryKey;
    }

    private int transparencyRate;
    public int getTransparencyRate() {
        return transparencyRate;
    }
    public void setTransparencyRate(int transparencyRate) {
        this.transparencyRate = transparencyRate;
    }

    private DocumentInstance instance;
    public DocumentInstance getInstance() {
        return instance;
    }
    public void setInstance(DocumentInstance instance) {
        this.instance = instance;
    }

    private String accessibilityString;
    public String getAccessibilityString() {
        return accessibilityString;
    }
    public void setAccessibilityString(String accessibilityString) {
        this.accessibilityString = accessibilityString;
    }

}
