/*
 * Holds one legend row's symbol data: its color, the series it stands for, the rect given to its
 * symbol, and its text size. ItemPositionInfo keeps one of these per added item.
 */
package com.welnonor.clipreport.chart.view.legend.iteminfo;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

public class ItemSymbolInfo {
    /**
     * Stays -1 until setColor is called.
     */
    private int color = -1;
    private CRect symbolSpace = new CRect();
    private ViewSeries viewSeries = null;
    private CSize textSize = new CSize();

    public ItemSymbolInfo() {

    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The getters hand back the stored objects, so changes to them change this entry.
     */
    public CRect getSymbolSpace() {
        return symbolSpace;
    }

    public void setSymbolSpace(CRect symbolSpace) {
        this.symbolSpace = symbolSpace;
    }

    public ViewSeries getViewSeries() {
        return viewSeries;
    }

    public void setViewSeries(ViewSeries viewSeries) {
        this.viewSeries = viewSeries;
    }

    public CSize getTextSize() {
        return textSize;
    }

    public void setTextSize(CSize textSize) {
        this.textSize = textSize;
    }
}
