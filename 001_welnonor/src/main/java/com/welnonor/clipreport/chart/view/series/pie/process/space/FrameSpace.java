/*
 * Shrinks a chart rectangle by the four label-space margins from the pie frame properties to
 * produce the frame space. create deflates a copy of the input rect. When the coordinate unit is
 * Coordinate01mm the margins are used as raw values; otherwise each margin is a percentage of the
 * rect's width (left, right) or height (top, bottom).
 */
package com.welnonor.clipreport.chart.view.series.pie.process.space;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFramePie;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CRect;

/**
 * 차트 영역에서 라벨,제목,legend등 공간을 제외시킨 공간(프레임 영역,공간)을 구한다
 */
public class FrameSpace {

    private IPropFramePie propFrame;

    public FrameSpace(IPropFramePie propFrame) {
        this.propFrame = propFrame;
    }

    public CRect create(CRect frameRect) {

        // Any coordinate unit other than Coordinate01mm takes the percentage path.
        if(is01mm()) {
            return _01mm(frameRect);
        }

        return percentage(frameRect);
    }

    private CRect _01mm(CRect frameRect) {

        return frameRect.copy().deflate(
                propFrame.getLeftLabelSpace()
                , propFrame.getTopLabelSpace()
                , propFrame.getRightLabelSpace()
                , propFrame.getBottomLabelSpace()
        );
    }

    private CRect percentage(CRect frameRect) {
        // Left and right spaces are percentages of the width, and top and bottom spaces are
        // percentages of the height; each inset is truncated to int before deflating.
        return frameRect.copy().deflate(
                (int) Numeric.percentage(frameRect.width(), propFrame.getLeftLabelSpace()),
                (int) Numeric.percentage(frameRect.height(), propFrame.getTopLabelSpace()),
                (int) Numeric.percentage(frameRect.width(), propFrame.getRightLabelSpace()),
                (int) Numeric.percentage(frameRect.height(), propFrame.getBottomLabelSpace())
        );
    }

    private boolean is01mm() {
        if (propFrame.getCoordinateUnit() == CoordinateUnit.Coordinate01mm) {
            return true;
        }
        return false;
    }
}
