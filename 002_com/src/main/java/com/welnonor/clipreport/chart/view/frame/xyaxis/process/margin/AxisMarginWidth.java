/*
 * Finds the pixel coordinate where the axis starts along its own length inside the series
 * rectangle, shifted by the 3D depth offset. The axis start property is scaled through
 * Numeric.percentage against the series height or width. It is counted back from the bottom or
 * right edge when the line runs in the minus direction, and forward from the top or left edge
 * otherwise.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.margin;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class AxisMarginWidth {




    private IPropXYAxis propAxis;
    private AxisState.Result axisState;

    public AxisMarginWidth(IPropXYAxis propAxis, AxisState.Result axisState) {
        this.propAxis = propAxis;
        this.axisState = axisState;
    }

    public int calculate(CRect seriesSpace, CDoubleSize diagonal3D) {
        return axisState.isVertical() ?
                calcVertical(seriesSpace, diagonal3D):
                calcHorizontal(seriesSpace, diagonal3D);
    }


    private int calcVertical(CRect seriesSpace, CDoubleSize diagonal3D) {
        int start = startPos(seriesSpace.height());
        // With s from startPos, a minus-direction vertical axis gives bottom - s, and otherwise
        // top + s. Both then add the depth height, truncated to int.
        if (axisState.isLineDirectMinus()) return seriesSpace.bottom - start + (int) diagonal3D.height;
        else return seriesSpace.top + start + (int) diagonal3D.height;
    }

    private int calcHorizontal(CRect seriesSpace, CDoubleSize diagonal3D) {
        int start = startPos(seriesSpace.width());
        // A horizontal axis subtracts the depth width, while a vertical axis adds the depth
        // height. The fraction is dropped by the cast before the subtraction.
        if (axisState.isLineDirectMinus()) return seriesSpace.right - start -(int)diagonal3D.width;
        else return seriesSpace.left + start -(int)diagonal3D.width;
    }

    private int startPos(int length) {
        return (int) Numeric.percentage(length, propAxis.getStart());
    }

}
