/*
 * Derives the rectangle the pie is drawn in from the frame space. create runs three steps in order
 * on one rect. It first picks a size: auto, which shrinks the rect to leave room for outer marks,
 * or custom radii. If squared is set it then normalizes the rect with RectAdjust. Last, it
 * deflates the rect by the PieDistanceRect built from the distance between pies. The second and
 * third steps modify the rect the first step returned.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.space;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SizeRadiusType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.rect.RectAdjust;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.common.PieDistanceRect;
import com.welnonor.clipreport.chart.view.series.pie.process.slice.PieSlice;

import java.util.List;

public class SeriesSpace {

    final private IPropSeries propSeries;

    public SeriesSpace(IPropSeries propSeries) {
        this.propSeries = propSeries;
    }

    public CRect create(CRect frameSpace, List<PieSlice> sliceList) {

        CRect seriesSpace = seriesSpaceByFlag(frameSpace, sliceList);

        // Squaring runs before the distance inset, so the distance rect is computed from the
        // already normalized rect.
        applySquared(seriesSpace);

        applyDistance(seriesSpace);

        return seriesSpace;
    }

    private CRect seriesSpaceByFlag(CRect frameSpace, List<PieSlice> sliceList) {

        if(isAutoSize()) {
             return auto(frameSpace, sliceList);
        }

        return custom(frameSpace);
    }


    private boolean isAutoSize() {

        // Compares the enum's numeric values; any radius type whose value differs from Auto uses
        // the custom radii.
        if(propSeries.getRadiusSizeType().getValue() == SizeRadiusType.Auto.getValue()) {
            return true;
        }

        return false;
    }

    private CRect auto(CRect frameSpace, List<PieSlice> sliceList) {

        // Auto sizing needs only the mark properties, because it only shrinks the rect to make
        // room for outer marks.
        return new SeriesSpaceAuto(propSeries.getMark())
                .execute(frameSpace, sliceList);
    }

    private CRect custom(CRect frameSpace) {

        return new SeriesSpaceCustom(propSeries).execute(frameSpace);
    }

    private void applySquared(CRect seriesSpace) {

            if(propSeries.getSquared()) {
                RectAdjust.normalize(seriesSpace);
            }
    }

    private void applyDistance(CRect seriesSpace) {

        CRect distance = distanceRect(seriesSpace);
        // The inset is the distance rect's radiusWidth horizontally and radiusHeight vertically,
        // each truncated to int.
        seriesSpace.deflate((int) distance.radiusWidth(), (int) distance.radiusHeight());
    }


    private CRect distanceRect(CRect seriesSpace) {
        return new PieDistanceRect().calculate(seriesSpace, propSeries.getDistanceBetweenPie());
    }
}
