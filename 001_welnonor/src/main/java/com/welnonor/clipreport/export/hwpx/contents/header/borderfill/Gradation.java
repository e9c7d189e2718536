/*
 * Stores a gradient fill's type, angle, center, step values and alpha, plus an ordered list of
 * color strings. FillBrush.create writes this out as hc:gradation with one hc:color child per
 * index from 0 to colorNum - 1. colorNum is held apart from the list, and addColor does not update
 * it.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.borderfill;

import java.util.List;

public class Gradation {
    private String type;
    private int angle;
    private int centerX;
    private int centerY;
    private int step;
    private int colorNum;
    private int stepCenter;
    private float alpha;
    /**
     * The constructor stores the caller's list without copying it, so addColor appends to that
     * same list, and the caller's later changes show up here.
     */
    private List<String> colors;

    /**
     * Stores colorNum and colors as given, without checking that colorNum matches colors.size().
     */
    public Gradation(String type, int angle, int centerX, int centerY, int step, int colorNum, int stepCenter, float alpha, List<String> colors) {
        this.type = type;
        this.angle = angle;
        this.centerX = centerX;
        this.centerY = centerY;
        this.step = step;
        this.colorNum = colorNum;
        this.stepCenter = stepCenter;
        this.alpha = alpha;
        this.colors = colors;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getCenterX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getColorNum() {
        return colorNum;
    }

    /**
     * Changing colorNum leaves the colors list untouched, but it changes how many colors create
     * reads.
     */
    public void setColorNum(int colorNum) {
        this.colorNum = colorNum;
    }

    public int getStepCenter() {
        return stepCenter;
    }

    public void setStepCenter(int stepCenter) {
        this.stepCenter = stepCenter;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Appends at the end, so the new color's index equals the getColorsSize() value from before
     * the call.
     */
    public void addColor(String color) {
        colors.add(color);
    }

    public int getColorsSize() {
        return colors.size();
    }

    public String getColor(int i) {
        return colors.get(i);
    }

    /**
     * Compares type, numeric settings, alpha as an exact float, and every color. This
     * instance's type must be non-null.
     */
    public boolean equals(Gradation gradation) {
        if(type.equals(gradation.type) == false) {
            return false;
        }
        if(angle != gradation.angle) {
            return false;
        }
        if(centerX != gradation.centerX) {
            return false;
        }
        if(centerY != gradation.centerY) {
            return false;
        }
        if(step != gradation.step) {
            return false;
        }
        if(colorNum != gradation.colorNum) {
            return false;
        }
        if(stepCenter != gradation.stepCenter) {
            return false;
        }
        // Exact float comparison, so alphas of 0.5f and 0.50001f make two gradations unequal.
        if(alpha != gradation.alpha) {
            return false;
        }
        // Color lists must have the same size and match entry by entry.
        if(colors.size() != gradation.colors.size()) {
            return false;
        }
        for(int i = 0; i < colors.size(); i++) {
            if(colors.get(i).equals(gradation.colors.get(i)) == false) {
                return false;
            }
        }

        return true;
    }
}
