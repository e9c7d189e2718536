/*
 * Builds the series rect from user-set horizontal and vertical radius values, centered on the
 * frame space. The values are used as raw sizes when the unit is Coordinate01mm and as percentages
 * of the frame's width and height otherwise. A size below 1, or larger than the frame, falls back
 * to the full frame size.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.space;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class SeriesSpaceCustom {

    private final IPropSeries propSeries;

    public SeriesSpaceCustom(IPropSeries propSeries) {
        this.propSeries = propSeries;
    }

    public CRect execute(CRect frameSpace) {

        return calcSquareAssignedWH(
                frameSpace,
                propSeries.getHorizontalRadius(),
                propSeries.getVerticalRadius(),
                propSeries.getCoordinateUnit());

    }

    private CRect calcSquareAssignedWH(
            CRect rect,
            int width,
            int height,
            CoordinateUnit coordinateUnit) {

        // The center is read first so the result stays centered on the frame; the new rect is
        // grown from this point by half of each adjusted size, using integer division.
        CPoint centerPoint = rect.centerPoint();
        int targetWidth = rect.width();
        int targetHeight = rect.height();

        int adjustWidth = 0;
        int adjustHeight = 0;

        if (coordinateUnit != CoordinateUnit.Coordinate01mm) {
            adjustWidth = (int) Numeric.percentage(targetWidth, width);
            adjustHeight = (int) Numeric.percentage(targetHeight, height);
        } else {
            adjustWidth = width;
            adjustHeight = height;
        }

        // Zero, negative and oversized values all fall back to the frame width; e.g. frame width
        // 300 with a Coordinate01mm value of 500 uses 300.
        if (adjustWidth < 1 || targetWidth < adjustWidth) {
            adjustWidth = targetWidth;
        }

        if (adjustHeight < 1 || targetHeight < adjustHeight) {
            adjustHeight = targetHeight;
        }

        //사각형 이면서 치우치지 않은 상태로 중앙정렬 되어 있어야 하기에 rect.inflate를 사용한다
        return new CRect().point(centerPoint).inflate(adjustWidth / 2, adjustHeight / 2);
    }
}
