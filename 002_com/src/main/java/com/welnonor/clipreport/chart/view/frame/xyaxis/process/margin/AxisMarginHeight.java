/*
 * Computes the space an axis takes, measured outward from the axis line: first to the top of the
 * labels, then to the top of the title, then the total margin. calculate must run these in this
 * order because each offset adds onto the previous one. The caller supplies label and title sizes,
 * and for a vertical axis their widths are used instead of their heights.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.margin;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.common.enums.LineStyle;

public class AxisMarginHeight {


    private final IPropXYAxis propAxis;
    private final AxisState.Result axisState;

    /**
     * calculate fills these three offsets; the fields have package access and are read through the
     * public accessors.
     */
    public class Result {
        int axisToLabelTop;
        public int axisToLabelTop(){return axisToLabelTop;};
        int axisToTitleTop;
        public int axisToTitleTop(){return axisToTitleTop;};
        int axisMarginHeight;
        public int axisMarginHeight(){return axisMarginHeight;};
    }

    public AxisMarginHeight(IPropXYAxis propAxis, AxisState.Result axisState) {
        this.propAxis = propAxis;
        this.axisState = axisState;
    }


    public Result calculate(CSize labelSize, CSize titleSize) {
        Result margin = new Result();
        margin.axisToLabelTop = axisToLabelTop();
        margin.axisToTitleTop = axisToTitleTop(propAxis, axisState, margin.axisToLabelTop, labelSize);
        margin.axisMarginHeight = axisMarginHeight(propAxis, axisState, margin.axisToTitleTop, titleSize);

        return margin;
    }


    private int axisToLabelTop() {
        // Example: tick 5, minor tick 3 and a label margin of 4 give 5 + 4 = 9.
        return tickSpace() + labelMarginFromTick();
    }

    private int tickSpace() {
        int tickLine = tickLineLength();
        int minorTickLine = minorTickLineLength();
        // A tick line whose style is None counts as length 0, so only the longer visible tick
        // reserves space. When both are hidden, only the label margin remains.
        return tickLine < minorTickLine ? minorTickLine : tickLine;
    }

    private int tickLineLength() {
        if (propAxis.getLines().getTickLine().getStyle() != LineStyle.None)
            return propAxis.getLines().getTickLineLength();
        return 0;
    }

    private int minorTickLineLength() {
        if (propAxis.getLines().getMinorTickLine().getStyle() != LineStyle.None)
            return propAxis.getLines().getMinorTickLineLength();
        return 0;
    }

    private int labelMarginFromTick() {
        return propAxis.getLabel().getMarginFromTick();
    }

    private int axisToTitleTop(IPropXYAxis propAxis,
                               AxisState.Result axisState,
                               int axisToLabelTop,
                               CSize label) {

        int heightBy2x = 0;
        if (axisState.isVertical()) {
            // For a vertical axis the label's width is its extent away from the axis line.
            heightBy2x = label.width;
        } else {
            heightBy2x = label.height;
        }

        IPropXYAxisLabel propAxisLabel = propAxis.getLabel();
        // When getAlternate is true the label extent is counted twice. Example: label height 12,
        // margin to title 4 and axisToLabelTop 9 give 4 + 24 + 9 = 37.
        if (propAxisLabel.getAlternate()) heightBy2x += heightBy2x;
        return propAxisLabel.getMarginToTitle() + heightBy2x + axisToLabelTop;
    }


    private int axisMarginHeight(IPropXYAxis propAxis,
                                 AxisState.Result axisState,
                                 int axisToTitleTop,
                                 CSize title) {
        int height = 0;
        if (axisState.isVertical()) {
            height = title.width;
        } else {
            height = title.height;
        }
        int marginHeight = axisToTitleTop + height;

        // A fixed axis space replaces the computed total only when the axis is visible. A hidden
        // axis gets a margin of 0, whatever its fixed setting is.
        if (propAxis.getVisible()) {
            if (propAxis.getFixedAxisSpace()) {
                marginHeight = propAxis.getAxisSpace();
            }
        } else {
            marginHeight = 0;
        }
        return marginHeight;
    }

}
