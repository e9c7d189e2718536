/*
 * Builds a RelativeSize whose orientation follows the axis, vertical for vertical axes and
 * horizontal otherwise, then fills in the absolute size.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative;

import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class RelativeSizeCreate {

    public static RelativeSize execute(AxisState.Result axisState, CSize size) {
        RelativeSize relative = relative(axisState);
        // Orientation is fixed first so the absolute size is read against the right direction.
        relative.absolute(size);
        return relative;
    }

    private static RelativeSize relative(AxisState.Result axisState) {
        RelativeSize relative = new RelativeSize();

        if (axisState.isVertical()) {
            relative.vertical();
        } else {
            relative.horizontal();
        }

        return relative;
    }
}
