/*
 * Value holder for one border line: a LineType2, a LineWidth and a color string, all fixed at
 * construction.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill;

import com.welnonor.clipreport.export.hwpx.enums.LineType2;
import com.welnonor.clipreport.export.hwpx.enums.LineWidth;

public class Border {
    private LineType2 type;
    private LineWidth width;
    private String color;

    public Border(LineType2 type, LineWidth width, String color) {
        this.type = type;
        this.width = width;
        this.color = color;
    }

    public LineType2 getType() {
        return type;
    }

    public LineWidth getWidth() {
        return width;
    }

    public String getColor() {
        return color;
    }

    /**
     * Compares the two enum fields by identity and the color by String.equals, so this instance's
     * color must be non-null. This overloads Object.equals instead of overriding it, so
     * collections still compare Borders by reference.
     */
    public boolean equals(Border border) {
        if(type != border.type) {
            return false;
        }

        if(width != border.width) {
            return false;
        }

        if(color.equals(border.color) == false) {
            return false;
        }

        return true;
    }
}
