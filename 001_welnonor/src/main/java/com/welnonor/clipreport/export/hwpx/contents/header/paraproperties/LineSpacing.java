/*
 * Holds one paragraph line-spacing setting as three fixed values, read through the getters and
 * compared with equals.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

/**
 * Line spacing of a paragraph: its type (e.g. PERCENT), value and unit.
 */
public class LineSpacing {
    private String type;
    private int value;
    private String unit;

    public LineSpacing(String type, int value, String unit) {
        this.type = type;
        this.value = value;
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * True only when type, value and unit all match. A null argument, or a null type or unit on
     * this object, throws NullPointerException.
     */
    public boolean equals(LineSpacing objLineSpacing) {
        return this.type.equals(objLineSpacing.type) && this.value == objLineSpacing.value
                && this.unit.equals(objLineSpacing.unit);
    }
}
