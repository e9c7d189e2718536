/*
 * Holds one legend text cell: its text and the rect laid out for it.
 */
package com.welnonor.clipreport.chart.view.legend.iteminfo;

import com.welnonor.clipreport.chart.view.common.type.CRect;

public class ItemTextInfo {
    private String text;
    private CRect rect;

    /**
     * Sets empty text and a fresh default rect, so neither field starts as null.
     */
    public ItemTextInfo() {
        this.text = "";
        this.rect = new CRect();
    }

    /**
     * The rect starts as a new default CRect until layout stores one with setRect.
     */
    public ItemTextInfo(String text) {
        this.text = text;
        this.rect = new CRect();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public CRect getRect() {
        return rect;
    }

    public void setRect(CRect rect) {
        this.rect = rect;
    }
}
