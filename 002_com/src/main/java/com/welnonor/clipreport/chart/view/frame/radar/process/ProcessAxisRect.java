/*
 * Builds the final axis rectangle in three steps: an automatic or custom base area, optional
 * squaring, then a deflate by the X label margin. Squaring comes before the margin, so the margin
 * is taken off the already squared shape. The input frame is not changed, since both base-area
 * paths work on a copy.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.base.controls.charts.prop.enums.RadiusSizeType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.chart.view.common.rect.RectAdjust;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.radar.construct.RadarAxisXLabel;

import java.util.TreeMap;

public class ProcessAxisRect {

    private IPropRadarAxis propRadarAxis;

    public ProcessAxisRect(IPropRadarAxis propRadarAxis) {
        this.propRadarAxis = propRadarAxis;
    }

    public CRect execute(CRect frameSpace, TreeMap<Double, RadarAxisXLabel> axisLabelXList, double axisLabelXMargin) {
        CRect axisSpace = createAxisSpace(frameSpace, axisLabelXList);
        adjustSquared(axisSpace);
        adjustMargin(axisSpace, axisLabelXMargin);
        return axisSpace;
    }

    private CRect createAxisSpace(CRect frameSpace, TreeMap<Double, RadarAxisXLabel> axisLabelXList) {
        // Auto sizing needs the X labels to fit them around the axis; custom sizing depends only
        // on the radius settings.
        if (isAxisSizeAuto()) {
            return createAuto(frameSpace, axisLabelXList);
        }
        return createCustom(frameSpace);
    }

    private CRect createAuto(CRect frameSpace, TreeMap<Double, RadarAxisXLabel> axisLabelXList) {
        return new AxisSpaceAuto(propRadarAxis).create(frameSpace, axisLabelXList);
    }

    private CRect createCustom(CRect frameSpace) {
        return new AxisSpaceCustom(propRadarAxis).create(frameSpace);
    }

    private void adjustSquared(CRect axisSpace) {
        if (isAxisSquared()) {
            RectAdjust.normalize(axisSpace);
        }
    }

    /**
     * The margin is truncated to int, so 4.7 deflates by 4.
     */
    private void adjustMargin(CRect axisRect, double axisLabelXMargin) {
        axisRect.deflate((int) axisLabelXMargin);
    }


    /**
     * Any RadiusSizeType other than Auto selects the custom path.
     */
    public boolean isAxisSizeAuto() {
        if (propRadarAxis.getRadiusSizeType() == RadiusSizeType.Auto) {
            return true;
        }
        return false;
    }

    public boolean isAxisSquared() {
        return propRadarAxis.getRadiusSquared();
    }

}
