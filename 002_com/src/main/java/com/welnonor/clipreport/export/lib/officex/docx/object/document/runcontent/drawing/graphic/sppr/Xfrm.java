/*
 * Holds a transform as a flipV flag and four longs named x, y, cx and cy. Until set, all four
 * longs are zero and flipV is false. The setters do no range checks, so negative or very large
 * values are stored unchanged. SpPr creates a fresh instance through create_xfrm, and that call
 * replaces any earlier one.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr;

public class Xfrm {
    private boolean flipV = false;
    private long x = 0;
    private long y = 0;
    private long cx = 0;
    private long cy = 0;

    public boolean isFlipV() {
        return flipV;
    }

    public void setFlipV(boolean flipV) {
        this.flipV = flipV;
    }

    public long getX() {
        return x;
    }

    public void setX(long x) {
        this.x = x;
    }

    public long getY() {
        return y;
    }

    public void setY(long y) {
        this.y = y;
    }

    public long getCx() {
        return cx;
    }

    public void setCx(long cx) {
        this.cx = cx;
    }

    public long getCy() {
        return cy;
    }

    public void setCy(long cy) {
        this.cy = cy;
    }
}
