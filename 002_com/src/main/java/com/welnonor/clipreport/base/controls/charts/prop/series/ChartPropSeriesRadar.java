/*
 * Holds the settings of a radar series. It fixes its object ID as the radar layer, derives its
 * series type from that ID, creates a point object, and maps color to the inherited background
 * info.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesRadar extends ChartPropSeries {
    public ChartPropSeriesRadar() {
        type = SeriesType.valueOf((short)getObjectID());
        point = (ChartPropPoint) createChartObject(ChartPropObjectID.Point);
    }

    @Override
    public int getObjectID() {
        return ChartPropObjectID.RadarLayer;
    }
    @Override
    public IPropPoint getPoint() {
        return point;
    }
    public int getColor() {
        return backgroundInfo.getBackColor();
    }

    public void setColor(int color) {
        backgroundInfo.setBackColor(color);
    }

    @Override
    public int getAlpha() {
        return super.getAlpha();
    }

    /**
     * After the inherited alpha is set, the same value goes to the background and line info. For
     * example, setAlpha(128) leaves all three at 128.
     */
    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        backgroundInfo.setAlpha(alpha);
        lineInfo.setAlpha(alpha);
    }
    public IPropSeries copy() {
        return copy(new ChartPropSeriesRadar());
    }
}
