/*
 * Computes the axis area from a radius set by the user, either as a percentage of the frame or as
 * an absolute size. The frame is copied and the margin is the frame size minus the requested size.
 * Margins that are out of range are dropped, and the copy is deflated by half of each margin.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

public class AxisSpaceCustom {

    private final IPropRadarAxis propRadarAxis;

    public AxisSpaceCustom(IPropRadarAxis propRadarAxis) {
        this.propRadarAxis = propRadarAxis;
    }

    public CRect create(CRect frameSpace) {
        CRect axisSpace = frameSpace.copy();
        CSize axisMargin = axisMargin(frameSpace);
        checkOverSize(axisSpace, axisMargin);
        applyMargin(axisSpace, axisMargin);
        return axisSpace;
    }

    private CSize axisMargin(CRect frameSpace) {
        if (isPercent()) {
            return marginPercent(frameSpace);
        }
        return margin01MM(frameSpace);
    }

    private boolean isPercent() {
        if (propRadarAxis.getCoordinateUnit() == CoordinateUnit.CoordinatePercent) {
            return true;
        }
        return false;
    }

    private CSize marginPercent(CRect frameSpace) {
        CSize margin = new CSize();
        // Example: a 400-wide frame where percentage yields 300 gives a width margin of 100, later
        // applied as a deflate of 50.
        margin.width = frameSpace.width() - (int) Numeric.percentage(frameSpace.width(), propRadarAxis.getHorizontalRadius());
        margin.height = frameSpace.height() - (int) Numeric.percentage(frameSpace.height(), propRadarAxis.getVerticalRadius());
        return margin;
    }

    private CSize margin01MM(CRect frameSpace) {
        CSize margin = new CSize();
        margin.width = frameSpace.width() - propRadarAxis.getHorizontalRadius();
        margin.height = frameSpace.height() - propRadarAxis.getVerticalRadius();
        return margin;
    }

    /**
     * A margin below 1, meaning the requested radius is at least the frame size, or a margin wider
     * than the frame becomes 0, so that dimension keeps the full frame size.
     */
    private void checkOverSize(CRect frameSpace, CSize axisMargin) {
        if (axisMargin.width < 1 || frameSpace.width() < axisMargin.width) {
            axisMargin.width = 0;
        }
        if (axisMargin.height < 1 || frameSpace.height() < axisMargin.height) {
            axisMargin.height = 0;
        }
    }

    /**
     * Integer halving drops an odd unit, so a margin of 101 deflates by 50.
     */
    private void applyMargin(CRect axisRect, CSize axisMargin) {
        axisRect.deflate(axisMargin.width / 2, axisMargin.height / 2);
    }

}
