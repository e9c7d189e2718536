/*
 * Holds a face color, hatch color, hatch style and alpha for a brush fill, which FillBrush.create
 * writes out as an hc:winBrush element.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill;

public class WinBrush {
    private String faceColor;
    private String hatchColor;
    private String hatchStyle;
    private float alpha;

    public WinBrush(String faceColor, String hatchColor, String hatchStyle, float alpha) {
        this.faceColor = faceColor;
        this.hatchColor = hatchColor;
        this.hatchStyle = hatchStyle;
        this.alpha = alpha;
    }

    public String getFaceColor() {
        return faceColor;
    }

    public void setFaceColor(String faceColor) {
        this.faceColor = faceColor;
    }

    public String getHatchColor() {
        return hatchColor;
    }

    public void setHatchColor(String hatchColor) {
        this.hatchColor = hatchColor;
    }

    public String getHatchStyle() {
        return hatchStyle;
    }

    public void setHatchStyle(String hatchStyle) {
        this.hatchStyle = hatchStyle;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * A string field that is null on this instance is skipped, so it matches whatever the other
     * brush holds; a non-null field must match the other's by String.equals. alpha is compared
     * exactly. So a brush with a null hatchStyle equals one with hatchStyle set, while the
     * comparison in the other direction returns false.
     */
    public boolean equals(WinBrush winBrush) {
        if(faceColor != null) {
            if(faceColor.equals(winBrush.faceColor) == false) {
                return false;
            }
        }
        if(hatchColor != null) {
            if(hatchColor.equals(winBrush.hatchColor) == false) {
                return false;
            }
        }
        if(hatchStyle != null) {
            if (hatchStyle.equals(winBrush.hatchStyle) == false) {
                return false;
            }
        }
        if(alpha != winBrush.alpha) {
            return false;
        }

        return true;
    }
}
