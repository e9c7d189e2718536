/*
 * Holds a legend title's settings: its text, its position (LeftTop until changed) and the
 * background, outline, font and alignment objects used with it. Only position and text can be
 * replaced; the four style objects are made with the title and edited in place through the
 * instances their getters return.
 */
package com.welnonor.clipreport.chart.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendTitlePositionType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendTitle;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;

public class PropLegendTitle implements IPropLegendTitle {
    public PropLegendTitle() {
    }

    private LegendTitlePositionType position = LegendTitlePositionType.LeftTop;

    public LegendTitlePositionType getPosition() {
        return this.position;
    }

    public void setPosition(LegendTitlePositionType value) {
        this.position = value;
    }

    /**
     * Empty until setText is called; the setter keeps any value, null included.
     */
    private String text = "";

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }

    /**
     * Each getter below returns the same instance on every call, so edits made through one
     * reference are seen by the next.
     */
    private PropBackground background = new PropBackground();

    public IPropBackground getBackground() {
        return this.background;
    }

    private PropLine outerline = new PropLine();

    public IPropLine getOuterline() {
        return this.outerline;
    }

    private PropFont font = new PropFont();

    @Override
    public IPropFont getFont() {
        return this.font;
    }

    private PropTextAlignment alignment = new PropTextAlignment();

    @Override
    public IPropTextAlignment getAlignment() {
        return this.alignment;
    }

}
