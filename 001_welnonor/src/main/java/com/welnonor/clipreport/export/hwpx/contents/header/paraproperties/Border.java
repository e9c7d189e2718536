/*
 * Holds a paragraph border: a reference to a border/fill entry, four offsets between border and
 * text, and the connect and ignore-margin flags. All seven values are fixed at construction and
 * read back through getters. equals compares every field, so two paragraph shapes whose borders
 * carry the same numbers count as the same border when ParaPr is compared.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

public class Border {
    /**
     * Number of an entry in the borderFill list, compared as a plain number and not by that
     * entry's contents.
     */
    private int borderFillIDRef; //테두리 및 배경 ID 값 (borderFill)
    private int offsetLeft; //문단 테두리 왼쪽 간격
    private int offsetRight; //문단 테두리 오른쪽 간격
    private int offsetTop; //문단 테두리 위쪽 간격
    private int offsetBottom; //문단 테두리 아래 쪽 간격
    private boolean connect; //문단 테두리 연결 여부 true, false
    private boolean ignoreMargin; //문단 테두리 여백 무시 여부 true, false

    public Border(int borderFillIDRef, int offsetLeft, int offsetRight, int offsetTop,
                  int offsetBottom, boolean connect, boolean ignoreMargin) {
        this.borderFillIDRef = borderFillIDRef;
        this.offsetLeft = offsetLeft;
        this.offsetRight = offsetRight;
        this.offsetTop = offsetTop;
        this.offsetBottom = offsetBottom;
        this.connect = connect;
        this.ignoreMargin = ignoreMargin;
    }

    public int getBorderFillIDRef() {
        return borderFillIDRef;
    }


    public int getOffsetLeft() {
        return offsetLeft;
    }


    public int getOffsetRight() {
        return offsetRight;
    }


    public int getOffsetTop() {
        return offsetTop;
    }


    public int getOffsetBottom() {
        return offsetBottom;
    }


    public boolean isConnect() {
        return connect;
    }


    public boolean isIgnoreMargin() {
        return ignoreMargin;
    }

    /**
     * Every field is an int or boolean, so no field can be null; two borders that differ only in
     * offsetBottom, for example 0 against 100, are unequal. A null argument throws
     * NullPointerException.
     */
    public boolean equals(Border objBorder) {
        if(this.borderFillIDRef != objBorder.borderFillIDRef)
            return false;
        else if(this.offsetLeft != objBorder.offsetLeft)
            return false;
        else if(this.offsetRight != objBorder.offsetRight)
            return false;
        else if(this.offsetTop != objBorder.offsetTop)
            return false;
        else if(this.offsetBottom != objBorder.offsetBottom)
            return false;
        else if(this.connect != objBorder.connect)
            return false;
        else if(this.ignoreMargin != objBorder.ignoreMargin)
            return false;

        return true;
    }
}
