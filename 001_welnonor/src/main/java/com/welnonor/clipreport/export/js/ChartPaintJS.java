/*
 * Keeps the ChartPaintParam passed to its constructor for use when drawScreen is called.
 */
package com.welnonor.clipreport.export.js;

import com.welnonor.clipreport.export.ChartPaintParam;

public class ChartPaintJS {
    private ChartPaintParam param;

    public ChartPaintJS(ChartPaintParam param) {
        this.param = param;
    }

    public void drawScreen() {
    }
}
