/*
 * Holds optional Border objects for a table's outer edges and its inside horizontal and vertical
 * lines. Each create_ method builds a new Border, stores it and returns it for the caller to fill
 * in. Each get_ method returns the stored Border, or null if that edge was never created.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;

public class TblBorders {
    private Border bottom = null;
    private Border insideH = null;
    private Border insideV = null;
    private Border left = null;
    private Border right = null;
    private Border top = null;

    /**
     * A second call replaces the stored Border. Changes made through an earlier returned reference
     * then no longer reach this object.
     */
    public Border create_bottom() {
        this.bottom = new Border();
        return this.bottom;
    }
    public Border get_bottom() {
        return this.bottom;
    }
    public Border create_insideH() {
        this.insideH = new Border();
        return this.insideH;
    }
    public Border get_insideH() {
        return this.insideH;
    }
    public Border create_insideV() {
        this.insideV = new Border();
        return this.insideV;
    }
    public Border get_insideV() {
        return this.insideV;
    }
    public Border create_left() {
        this.left = new Border();
        return this.left;
    }
    public Border get_left() {
        return this.left;
    }
    public Border create_right() {
        this.right = new Border();
        return this.right;
    }
    public Border get_right() {
        return this.right;
    }
    public Border create_top() {
        this.top = new Border();
        return this.top;
    }
    public Border get_top() {
        return this.top;
    }
}
