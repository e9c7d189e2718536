/*
 * Keeps the chart paint parameter passed to the constructor in a private field; drawScreen takes
 * no arguments and returns nothing.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.js;

import com.welnonor.clipreport.export.engine.image.chart.ChartPaintParam;

public class ChartPaintJS{

    private ChartPaintParam param;
    public ChartPaintJS(ChartPaintParam param){
        this.param = param;
    }

    public void drawScreen() {
    }
}
