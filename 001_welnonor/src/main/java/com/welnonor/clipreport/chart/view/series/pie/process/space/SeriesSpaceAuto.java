/*
 * Shrinks the pie's radii so that each slice's outer mark, set out along the slice's middle angle
 * by the arrow line length, still fits inside the frame space. When marks are hidden, a copy of
 * the frame space is returned unchanged. Otherwise each slice proposes reduced radii, the smallest
 * width and height are kept, and the copied rect is deflated toward them. A slice that needs a
 * negative radius stops the loop and forces that radius to 1.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.space;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.series.pie.process.slice.PieSlice;

import java.util.List;

public class SeriesSpaceAuto {

    private final IPropMark propMark;

    public SeriesSpaceAuto(IPropMark propMark) {
        this.propMark = propMark;
    }


    public CRect execute(CRect frameSpace, List<PieSlice> sliceList) {

        if(isPropMarkVisible()) {
            return resizePieSpace(frameSpace, sliceList);
        }

        return frameSpace.copy();
    }

    private boolean isPropMarkVisible() {
        return propMark.getVisible();
    }

    private CRect resizePieSpace(CRect frameSpace, List<PieSlice> sliceList) {

        CRect pieSpace = frameSpace.copy();
        CDoubleSize reducedRadius = this.reducedRadiusForEach(pieSpace, sliceList);
        resizeOriginRadius(pieSpace, reducedRadius);

        return pieSpace;
    }

    private CDoubleSize reducedRadiusForEach(CRect pieSpace, List<PieSlice> sliceList) {

        // originRadius is the basis for every slice's reduction, while resultRadius collects the
        // running minimum across slices.
        CDoubleSize originRadius = pieSpace.radius();
        CDoubleSize resultRadius = pieSpace.radius();

        for(PieSlice pieSlice : sliceList) {

            CDoubleSize reducedRadius = calculateReducedRadius(originRadius, pieSlice);

            // The break leaves later slices unchecked: the radius that went negative becomes 1,
            // and the other radius keeps its minimum so far.
            if(isNoSpace(reducedRadius, resultRadius)) {
               break;
            }

            saveResultRadius(reducedRadius, resultRadius);
        }

        return resultRadius;
    }

    private CDoubleSize calculateReducedRadius(CDoubleSize originRadius, PieSlice pieSlice) {

        // Trigonometry.cosSin splits the arrow line length at the middle angle into horizontal and
        // vertical parts; only their magnitudes are used below.
        CDoubleSize outerMarkDistance = outerMarkDistance(propMark.getArrowLineLength(), pieSlice.middleAngle);

        CSize outerMarkArea = outerMarkArea(outerMarkDistance, pieSlice.outerMarkSize);

        return reducedRadius(originRadius, outerMarkArea, pieSlice.middleAngle);
    }

    private CDoubleSize outerMarkDistance(int arrowLineLength, double middleAngle) {

        return Trigonometry.cosSin(arrowLineLength, middleAngle);
    }

    private CSize outerMarkArea(CDoubleSize outerMarkDistance, CSize outerMarkSize) {

        // Absolute values make the area the same in every quadrant; each sum is truncated to int.
        return new CSize((int)(Math.abs(outerMarkDistance.width) + outerMarkSize.width),
                (int)(Math.abs(outerMarkDistance.height) + outerMarkSize.height));
    }

    private CDoubleSize reducedRadius(CDoubleSize originRadius, CSize outerMarkArea, double middleAngle) {
        // Each axis loses the mark area weighted by the magnitude of cos or sin of the angle; e.g.
        // width radius 100, mark area width 30 and a cos magnitude of 1 give 100 - 30 = 70.
        return new CDoubleSize(
                originRadius.width - (outerMarkArea.width * Math.abs(Trigonometry.cos(middleAngle)))
                ,originRadius.height - (outerMarkArea.height * Math.abs(Trigonometry.sin(middleAngle)))
        );
    }

    private boolean isNoSpace(CDoubleSize reducedRadius, CDoubleSize resultRadius) {

        // Width is checked first, so if both radii are negative only the width is forced to 1.
        if(reducedRadius.width < 0) {
            resultRadius.width = 1;
            return true;
        }

        if(reducedRadius.height < 0) {
            resultRadius.height = 1;
            return true;
        }

        return false;
    }

    private void saveResultRadius(CDoubleSize reducedRadius, CDoubleSize resultRadius) {

        // This only ever lowers resultRadius, so it ends as the minimum over all slices accepted
        // before any break.
        if(reducedRadius.width < resultRadius.width) {
            resultRadius.width = reducedRadius.width;
        }

        if(reducedRadius.height < resultRadius.height) {
            resultRadius.height = reducedRadius.height;
        }
    }

    private void resizeOriginRadius(CRect pieSpace, CDoubleSize reducedRadius) {

        // The inset is the current radius minus the reduced one, truncated to int; e.g. radius
        // width 100 and reduced width 70 give an inset of 30.
        pieSpace.deflate(
                (int) (pieSpace.radiusWidth() - reducedRadius.width)
                , (int) (pieSpace.radiusHeight() - reducedRadius.height)
        );
    }
}
