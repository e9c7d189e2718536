/*
 * Describes one border-and-fill style: flags, a center-line string, optional slash and back-slash
 * marks, four side borders, a diagonal and an optional FillBrush. The constructor sets every
 * object part to null, and callers attach the parts through setters afterwards. equals compares
 * everything except id. That lets BorderFills treat two separately built fills with the same
 * content as one entry and give them a shared id.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill;

public class BorderFill {
    /**
     * Not compared by equals; BorderFills.getBorderFillID overwrites it with the fill's 1-based
     * list position when it adds the fill.
     */
    private int id;
    private boolean threeD;
    private boolean shadow;
    private String centerLine;
    private boolean breakCellSeparateLine;

    private Slash slash;
    private Slash backSlash;
    private Border leftBorder;
    private Border rightBorder;
    private Border topBorder;
    private Border bottomBorder;
    private Border diagonal;

    private FillBrush fillBrush;

    public FillBrush getFillBrush() {
        return fillBrush;
    }

    public void setFillBrush(FillBrush fillBrush) {
        this.fillBrush = fillBrush;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes only the five scalar settings; every object part starts null and is attached
     * afterwards through its setter, in any order.
     */
    public BorderFill(int id, boolean threeD, boolean shadow, String centerLine, boolean breakCellSeparateLine) {
        this.id = id;
        this.threeD = threeD;
        this.shadow = shadow;
        this.centerLine = centerLine;
        this.breakCellSeparateLine = breakCellSeparateLine;

        this.slash = null;
        this.backSlash = null;
        this.leftBorder = null;
        this.rightBorder = null;
        this.topBorder = null;
        this.bottomBorder = null;
        this.diagonal = null;
        this.fillBrush = null;
    }

    public boolean isThreeD() {
        return threeD;
    }

    public boolean isShadow() {
        return shadow;
    }

    public String getCenterLine() {
        return centerLine;
    }

    public boolean isBreakCellSeparateLine() {
        return breakCellSeparateLine;
    }

    public Slash getSlash() {
        return slash;
    }

    public Slash getBackSlash() {
        return backSlash;
    }

    public Border getLeftBorder() {
        return leftBorder;
    }

    public Border getRightBorder() {
        return rightBorder;
    }

    public Border getTopBorder() {
        return topBorder;
    }

    public Border getBottomBorder() {
        return bottomBorder;
    }

    public Border getDiagonal() {
        return diagonal;
    }

    public void setSlash(Slash slash) {
        this.slash = slash;
    }

    public void setBackSlash(Slash backSlash) {
        this.backSlash = backSlash;
    }

    public void setLeftBorder(Border leftBorder) {
        this.leftBorder = leftBorder;
    }

    public void setRightBorder(Border rightBorder) {
        this.rightBorder = rightBorder;
    }

    public void setTopBorder(Border topBorder) {
        this.topBorder = topBorder;
    }

    public void setBottomBorder(Border bottomBorder) {
        this.bottomBorder = bottomBorder;
    }

    public void setDiagonal(Border diagonal) {
        this.diagonal = diagonal;
    }

    /**
     * Overloads Object.equals instead of overriding it. centerLine, slash, backSlash and the four
     * side borders are dereferenced directly, so they must be non-null on this instance before a
     * comparison. Checks stop at the first difference, so two fills that differ only in shadow
     * return false before any border is examined.
     */
    public boolean equals(BorderFill borderFill) {
        if(threeD != borderFill.threeD) {
            return false;
        }
        if(shadow != borderFill.shadow) {
            return false;
        }
        if(centerLine.equals(borderFill.centerLine) == false) {
            return false;
        }
        if(breakCellSeparateLine != borderFill.breakCellSeparateLine) {
            return false;
        }
        // Slash.equals dereferences the slash type, so both marks need a non-null type for this
        // comparison.
        if(slash.equals(borderFill.slash) == false) {
            return false;
        }
        if(backSlash.equals(borderFill.backSlash) == false) {
            return false;
        }
        if(leftBorder.equals(borderFill.leftBorder) == false) {
            return false;
        }
        if(rightBorder.equals(borderFill.rightBorder) == false) {
            return false;
        }
        if(topBorder.equals(borderFill.topBorder) == false) {
            return false;
        }
        if(bottomBorder.equals(borderFill.bottomBorder) == false) {
            return false;
        }
        // Diagonal and fill brush may be null; a null one matches only another null one.
        if(diagonal != null) {
            if(diagonal.equals(borderFill.diagonal) == false) {
                return false;
            }
        } else if(borderFill.diagonal != null) {
            return false;
        }
        if(fillBrush != null) {
            if(fillBrush.equals(borderFill.fillBrush) == false) {
                return false;
            }
        } else if(borderFill.fillBrush != null) {
            return false;
        }

        return true;
    }
}
