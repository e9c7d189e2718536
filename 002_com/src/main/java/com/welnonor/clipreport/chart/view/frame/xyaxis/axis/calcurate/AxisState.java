/*
 * Records which side of the frame an axis sits on, whether it is an X or Y axis, and the sign of
 * its pixel direction. setAxisIndex has to come before construct, because the direction is derived
 * from isVertical, which reads the index.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.calcurate;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.enums.AxisType;

public class AxisState {

    private AxisIndex axisIndex;
    private AxisType axisType;
    private boolean enable = false;
    private int lineDirect;

    private static final int AxisDirectPlus = 1;
    private static final int AxisDirectMinus = -1;

    public void construct(AxisType axisType, IPropXYAxis propAxis) {
        this.axisType = axisType;
        enable = true;
        initLineDirect(propAxis);
    }

    /**
     * Non-inverted vertical axes get -1 and non-inverted horizontal axes get +1; inversion swaps
     * the sign on both. Example: an inverted left axis gets +1.
     */
    private void initLineDirect(IPropXYAxis propAxis) {
        if (isVertical()) {
            lineDirect = propAxis.getInverted() ? AxisDirectPlus : AxisDirectMinus;
        } else {
            lineDirect = propAxis.getInverted() ? AxisDirectMinus : AxisDirectPlus;
        }
    }

    public AxisIndex getAxisIndex() {
        return axisIndex;
    }

    public void setAxisIndex(AxisIndex axisIndex) {
        this.axisIndex = axisIndex;
    }

    public boolean isVertical() {
        if (axisIndex == AxisIndex.Left || axisIndex == AxisIndex.Right) return true;
        else return false;
    }

    public boolean isLeft() {
        if (axisIndex == AxisIndex.Left) return true;
        else return false;
    }

    public boolean isTop() {
        if (axisIndex == AxisIndex.Top) return true;
        else return false;
    }

    public boolean isRight() {
        if (axisIndex == AxisIndex.Right) return true;
        else return false;
    }

    public boolean isBottom() {
        if (axisIndex == AxisIndex.Bottom) return true;
        else return false;
    }

    public boolean isX() {
        if (axisType == AxisType.AxisX) return true;
        else return false;
    }

    public boolean isY() {
        if (axisType == AxisType.AxisY) return true;
        else return false;
    }

    public boolean isLineDirectMinus() {
        if (lineDirect < 0) return true;
        else return false;
    }

    public AxisType getAxisType() {
        return axisType;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getLineDirect() {
        return lineDirect;
    }

    /**
     * Clearing the direction to 0 makes isLineDirectMinus false; enable and the axis index and
     * type are left as they were.
     */
    public void release() {
        this.lineDirect = 0;
    }

}
