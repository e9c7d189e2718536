/*
 * Stores a table's floating-position settings as plain values behind getters and setters: the
 * distances kept from surrounding text, the horizontal and vertical anchors, numeric X and Y
 * offsets, and separate X and Y spec strings. Nothing is validated or converted here. Each value
 * is held exactly as set, including negative numbers or null strings.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr;

public class TblPPr {
    /**
     * The four FromText distances start at 0 and accept any long without range checks.
     */
    private long bottomFromText = 0;
    /**
     * Both anchors start as "page", the spec strings start empty and the numbers start at zero. A
     * fresh object therefore returns no null values until a setter stores one.
     */
    private String horzAnchor = "page";
    private long leftFromText = 0;
    private long rightFromText = 0;
    private long tblpX = 0;
    private String tblpXSpec = "";
    private long tblpY = 0;
    private String tblpYSpec = "";
    private long topFromText = 0;
    private String vertAnchor = "page";

    public long getBottomFromText() {
        return bottomFromText;
    }
    public void setBottomFromText(long bottomFromText) {
        this.bottomFromText = bottomFromText;
    }
    public String getHorzAnchor() {
        return horzAnchor;
    }
    public void setHorzAnchor(String horzAnchor) {
        this.horzAnchor = horzAnchor;
    }
    public long getLeftFromText() {
        return leftFromText;
    }
    public void setLeftFromText(long leftFromText) {
        this.leftFromText = leftFromText;
    }
    public long getRightFromText() {
        return rightFromText;
    }
    public void setRightFromText(long rightFromText) {
        this.rightFromText = rightFromText;
    }
    public long getTblpX() {
        return tblpX;
    }
    public void setTblpX(long tblpX) {
        this.tblpX = tblpX;
    }
    public String getTblpXSpec() {
        return tblpXSpec;
    }
    public void setTblpXSpec(String tblpXSpec) {
        this.tblpXSpec = tblpXSpec;
    }
    public long getTblpY() {
        return tblpY;
    }
    public void setTblpY(long tblpY) {
        this.tblpY = tblpY;
    }
    public String getTblpYSpec() {
        return tblpYSpec;
    }
    public void setTblpYSpec(String tblpYSpec) {
        this.tblpYSpec = tblpYSpec;
    }
    public long getTopFromText() {
        return topFromText;
    }
    public void setTopFromText(long topFromText) {
        this.topFromText = topFromText;
    }
    public String getVertAnchor() {
        return vertAnchor;
    }
    public void setVertAnchor(String vertAnchor) {
        this.vertAnchor = vertAnchor;
    }
}
