/*
 * Decides frame orientation: vertical only when the frame direction is
 * ChartType.VerticalBarLineArea; every other direction, null included, counts as horizontal.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.ChartType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;

public class FrameState {

    public boolean isVertical(IPropFrameXYAxis propXYAxisFrame) {
        if (propXYAxisFrame.getDirect() == ChartType.VerticalBarLineArea)
            return true;
        else
            return false;
    }
}
