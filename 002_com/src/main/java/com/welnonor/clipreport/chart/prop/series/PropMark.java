/*
 * Holds the settings of a series mark: whether it is visible, the length of its arrow line,
 * overlap prevention, value format, position, direction and text pivot. It also owns arrow line,
 * outline, background, font and alignment objects. Scalar settings are replaced through setters,
 * while the style objects are created with the mark and edited in place through the instances
 * their getters return.
 */
package com.welnonor.clipreport.chart.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkPosition;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;

public class PropMark implements IPropMark {
    public PropMark() {
    }

    /**
     * Starts false, so a new mark reports itself as not visible until setVisible(true) is called.
     */
    private boolean visible = false;

    public boolean getVisible() {
        return this.visible;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    /**
     * 0 by default; the setter stores any int, negatives included, without a range check.
     */
    private int arrowLineLength = 0;

    public int getArrowLineLength() {
        return this.arrowLineLength;
    }

    public void setArrowLineLength(int value) {
        this.arrowLineLength = value;
    }

    private boolean preventOverlap = false;

    public boolean getPreventOverlap() {
        return this.preventOverlap;
    }

    public void setPreventOverlap(boolean value) {
        this.preventOverlap = value;
    }

    /**
     * Empty by default; the setter keeps any value, null included.
     */
    private String markValueFormat = "";

    public String getMarkValueFormat() {
        return this.markValueFormat;
    }

    public void setMarkValueFormat(String value) {
        this.markValueFormat = value;
    }

    /**
     * Position starts as Vertical, and direction, below, starts as Forward.
     */
    private SeriesMarkPosition markPosition = SeriesMarkPosition.Vertical;

    public SeriesMarkPosition getMarkPosition() {
        return this.markPosition;
    }

    public void setMarkPosition(SeriesMarkPosition markPosition) {
        this.markPosition = markPosition;
    }

    private SeriesMarkDirect markDirection = SeriesMarkDirect.Forward;

    public SeriesMarkDirect getMarkDirection() {
        return this.markDirection;
    }

    public void setMarkDirection(SeriesMarkDirect markDirection) {
        this.markDirection = markDirection;
    }

    /**
     * Returned by getArrowLine and a separate object from the outline below, so settings made on
     * one do not change the other.
     */
    private PropLine arrowLineInfo = new PropLine();

    public IPropLine getArrowLine() {
        return this.arrowLineInfo;
    }

    private PropLine outerLineInfo = new PropLine();

    public IPropLine getOuterline() {
        return this.outerLineInfo;
    }

    private PropBackground backgroundInfo = new PropBackground();

    public IPropBackground getBackground() {
        return this.backgroundInfo;
    }

    private PropFont font = new PropFont();

    @Override
    public IPropFont getFont() {
        return this.font;
    }

    private PropTextAlignment textAlignment = new PropTextAlignment();

    @Override
    public IPropTextAlignment getAlignment() {
        return this.textAlignment;
    }

    /**
     * Unlike the other fields it has no initializer, so getTextPivotType returns null until
     * setTextPivotType is called.
     */
    private TextPivotType textPivotType;

    @Override
    public TextPivotType getTextPivotType() {
        return this.textPivotType;
    }

    @Override
    public void setTextPivotType(TextPivotType value) {
        this.textPivotType = value;
    }

    @Override
    public IPropMark copy() {
        return null;
    }

}
