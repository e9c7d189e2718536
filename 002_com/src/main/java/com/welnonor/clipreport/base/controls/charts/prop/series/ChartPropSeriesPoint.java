/*
 * Holds the settings of a point series. It fixes its object ID as the point layer, derives its
 * series type from that ID, and owns a point object built at construction whose background carries
 * the series color.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesPoint extends ChartPropSeries {
    public ChartPropSeriesPoint() {
        type = SeriesType.valueOf((short)getObjectID());
        point = (ChartPropPoint) createChartObject(ChartPropObjectID.Point);
    }

    @Override
    public int getObjectID() {
        return ChartPropObjectID.PointLayer;
    }

    @Override
    public void link(RefObjectLinker linker) {
        super.link(linker);
        point.link(linker);
    }

    @Override
    public IPropPoint getPoint() {
        return point;
    }

    /**
     * Unlike the pie and radar series, color here is the back color of the point's background
     * rather than of the series background.
     */
    public int getColor() {
        return getPoint().getBackgroundInfo().getBackColor();
    }

    public void setColor(int color) {
        getPoint().getBackgroundInfo().setBackColor(color);
    }

    @Override
    public int getAlpha() {
        return super.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
    }

    public IPropSeries copy() {
        return copy(new ChartPropSeriesPoint());
    }
}
