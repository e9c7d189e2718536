/*
 * Holds optional Border objects for a table cell's four edges, its inside horizontal and vertical
 * lines, and its two diagonals. Each create_ method builds a new Border, stores it and returns it
 * for the caller to fill in. Each get_ method returns the stored Border, or null if that edge was
 * never created.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;

public class TcBorders {
    private Border bottom = null;
    private Border insideH = null;
    private Border insideV = null;
    private Border left = null;
    private Border right = null;
    /**
     * tl2br and tr2bl are the diagonals from top-left to bottom-right and from top-right to
     * bottom-left. TblBorders has no fields for them.
     */
    private Border tl2br = null;
    private Border top = null;
    private Border tr2bl = null;

    /**
     * Each call replaces any earlier Border, so settings made through a previously returned
     * reference are lost from this holder.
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
    public Border create_tl2br() {
        this.tl2br = new Border();
        return this.tl2br;
    }
    public Border get_tl2br() {
        return this.tl2br;
    }
    public Border create_top() {
        this.top = new Border();
        return this.top;
    }
    public Border get_top() {
        return this.top;
    }
    public Border create_tr2bl() {
        this.tr2bl = new Border();
        return this.tr2bl;
    }
    public Border get_tr2bl() {
        return this.tr2bl;
    }
}
