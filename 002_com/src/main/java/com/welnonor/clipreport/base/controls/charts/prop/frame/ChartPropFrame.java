/*
 * Presents the three chart frame kinds as one view. Each getter forwards to the default frame that
 * the given ChartProp returns at call time. It keeps no frames of its own.
 */
package com.welnonor.clipreport.base.controls.charts.prop.frame;

import com.welnonor.clipreport.base.controls.charts.prop.ChartProp;

public class ChartPropFrame implements IPropFrame {
    private ChartProp propChart;

    public ChartPropFrame(ChartProp propChart) {
        this.propChart = propChart;
    }

    @Override
    public IPropFrameXYAxis getXYAxis() {
        return propChart.getDefaultFrameXYAxis();
    }

    @Override
    public IPropFramePie getPie() {
        return propChart.getDefaultFramePie();
    }

    @Override
    public IPropFrameRadar getRadar() {
        return propChart.getDefaultFrameRadar();
    }
}
