/*
 * Holds the settings for one legend entry: its size, the direction entries are laid out in, what
 * each entry displays and with which format, and whether it follows the series color. Scalar
 * settings are replaced through setters. The outline, background, font, alignment and symbol
 * objects are created along with the item and have no setters, so they are changed in place
 * through the instances their getters return.
 */
package com.welnonor.clipreport.chart.prop.legend;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendItemProgressingDirection;
import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendItemType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItemSymbol;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;

public class PropLegendItem implements IPropLegendItem {
    public PropLegendItem() {
    }

    /**
     * Width and height both start at 0, and their setters store any int as given, negatives
     * included, with no range check.
     */
    protected int width = 0;

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    protected int height = 0;

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    /**
     * Starts as DownAcross until setProgress replaces it; a null passed in is stored as is.
     */
    protected LegendItemProgressingDirection progress = LegendItemProgressingDirection.DownAcross;

    public LegendItemProgressingDirection getProgress() {
        return this.progress;
    }

    public void setProgress(LegendItemProgressingDirection value) {
        this.progress = value;
    }

    /**
     * Starts as SeriesName, which is what getDisplay returns until setDisplay is called.
     */
    protected LegendItemType display = LegendItemType.SeriesName;

    public LegendItemType getDisplay() {
        return this.display;
    }

    public void setDisplay(LegendItemType display) {
        this.display = display;
    }

    /**
     * Empty by default; setFormat stores the value without checking it, so a null passed in is
     * returned later.
     */
    protected String format = "";

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    protected boolean followSeriesColor = false;

    public boolean getFollowSeriesColor() {
        return this.followSeriesColor;
    }

    public void setFollowSeriesColor(boolean value) {
        this.followSeriesColor = value;
    }

    /**
     * Protected like the fields above, so subclasses can reach the concrete PropLine while callers
     * see only IPropLine; the same instance is returned on every call.
     */
    protected PropLine outerline = new PropLine();

    public IPropLine getOuterline() {
        return this.outerline;
    }

    protected PropBackground background = new PropBackground();

    public IPropBackground getBackground() {
        return this.background;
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

    private PropLegendItemSymbol symbol = new PropLegendItemSymbol();

    public IPropLegendItemSymbol getSymbol() {
        return this.symbol;
    }

}
