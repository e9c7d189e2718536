/*
 * Holds a paragraph's horizontal and vertical alignment names as given and compares two alignments
 * field by field.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

public class Align {
    private String horizontal; //수평 정렬방식 ex)JUSTIFY
    private String vertical; //수직 정렬방식 ex)BASELINE

    public Align(String horizontal, String vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public String getHorizontal() {
        return horizontal;
    }

    public String getVertical() {
        return vertical;
    }

    /**
     * Takes an Align rather than Object, so it runs only when the argument's static type is Align,
     * as in ParaPr.equals; a null string on this side throws NullPointerException.
     */
    public boolean equals(Align objAlign) {
        if(!this.horizontal.equals(objAlign.horizontal))
            return false;
        else if(!this.vertical.equals(objAlign.vertical))
            return false;

        return true;
    }
}
