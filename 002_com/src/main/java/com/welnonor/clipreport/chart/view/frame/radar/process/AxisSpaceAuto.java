/*
 * Computes the axis area for a radar chart whose axis size is automatic, shrinking the frame so
 * the X axis labels fit around it. When X labels are hidden, create returns an unchanged copy of
 * the frame. Otherwise the frame is treated as an ellipse whose two radii start at the frame
 * radii, and each label can only lower one of them. The frame rectangle is then deflated by how
 * much each radius shrank.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.chart.view.frame.radar.construct.RadarAxisXLabel;

import java.util.TreeMap;

public class AxisSpaceAuto {

    private final IPropRadarAxis propRadarAxis;

    public AxisSpaceAuto(IPropRadarAxis propRadarAxis) {
        this.propRadarAxis = propRadarAxis;
    }

    /**
     * Returns a new rectangle in both branches, so callers may change the result without touching
     * frameSpace.
     */
    public CRect create(CRect frameSpace, TreeMap<Double, RadarAxisXLabel> axisLabelList) {
        if (isVisible()) {
            return axisSpace(frameSpace, axisLabelList);
        }
        return frameSpace.copy();
    }

    private CRect axisSpace(CRect frameSpaceRect, TreeMap<Double, RadarAxisXLabel> axisLabelList) {
        Ellipse frameSpace = new Ellipse(frameSpaceRect);
        CDoubleSize axisRadius = radiusInEachLabel(frameSpace, axisLabelList);
        return deflate(frameSpace, axisRadius);
    }

    private boolean isVisible() {
        return propRadarAxis.getLabelX().getVisible();
    }

    /**
     * 각 레이블을 기준으로 축의 길이를 결정한다.
     */
    private CDoubleSize radiusInEachLabel(Ellipse frameSpace, TreeMap<Double, RadarAxisXLabel> axisLabelList) {
        CDoubleSize axisRadius = axisRadius(frameSpace);
        for (RadarAxisXLabel axisLabel : axisLabelList.values()) {
            adjust(axisRadius, axisLabel, frameSpace);
        }
        return axisRadius;
    }

    private CDoubleSize axisRadius(Ellipse frameSpace) {
        return new CDoubleSize(frameSpace.radiusWidth(), frameSpace.radiusHeight());
    }

    /**
     * Labels at exactly 90 or 270 sit on the vertical axis and limit the height radius; every
     * other rotation, including 0 and 180, limits the width radius.
     */
    private void adjust(CDoubleSize axisRadius, RadarAxisXLabel axisLabel, Ellipse frameSpace) {
        if (isVertical(axisLabel)) {
            radiusHeight(axisRadius, axisLabel, frameSpace);
        }
        else {
            radiusWidth(axisRadius, axisLabel, frameSpace);
        }
    }

    private boolean isVertical(RadarAxisXLabel axisLabel) {
        if (axisLabel.rotation() == 270 || axisLabel.rotation() == 90) {
            return true;
        }
        return false;
    }

    /**
     * The deflate amounts are the radius reductions truncated to int; for example, a width radius
     * lowered from 150 to 138.56 deflates by 11.
     */
    private CRect deflate(Ellipse frameSpace, CDoubleSize axisRadius) {
        CRect rect = frameSpace.rect().copy();
        rect.deflate(
                (int) (frameSpace.radiusWidth() - axisRadius.width),
                (int) (frameSpace.radiusHeight() - axisRadius.height)
        );
        return rect;
    }

    private void radiusHeight(CDoubleSize axisRadius, RadarAxisXLabel label, Ellipse frameSpace) {
        // Takes the minimum, so with several vertical labels the tallest one decides.
        axisRadius.height = Math.min(axisRadius.height, frameSpace.radiusHeight() - label.size().height);
    }

    private void radiusWidth(CDoubleSize axisRadius, RadarAxisXLabel label, Ellipse frameSpace) {
        double radiusWidth = radiusWidthAuto(label, frameSpace);
        axisRadius.width = Math.min(axisRadius.width, radiusWidth);
    }

    /**
     * Returns x / sqrt(1 - y²/b²), the width radius of an ellipse with height radius b that passes
     * through the label's inner point (x, y). Example: height radius 100, width radius 150, label
     * width 30 and |sin(rotation)| of 0.5 give y = 50 and x = 120, so step1 = 0.75, step3 = 19200
     * and the result is 138.56.
     */
    private double radiusWidthAuto(RadarAxisXLabel axisXLabel, Ellipse frameSpace) {
        double positionY = frameSpace.radiusHeight() * Math.abs(Trigonometry.sin(axisXLabel.rotation()));
        double positionX = frameSpace.radiusWidth() - axisXLabel.size().width;
        double radiusHeight = frameSpace.radiusHeight();

        double xValue = positionX;
        double yValue = positionY;

        double step1 = (1 - yValue * yValue / (radiusHeight * radiusHeight));
        double step2 = step1 / (xValue * xValue);
        double step3 = 1 / step2;

        return Math.sqrt(step3);
    }

}
