/*
 * Holds what one bar series painted: its ViewSeriesXYAxis view and the ShapeXYAxisBar that holds
 * its drawn item rectangle. PaintBarPositionInfoList creates one of these in each addNew call and
 * keys it by that rectangle's position.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisBar;

public class PaintBarPositionInfo {
    private ViewSeriesXYAxis viewSeries;
    private ShapeXYAxisBar seriesPositionInfo;

    public ViewSeriesXYAxis getViewSeries() {
        return viewSeries;
    }

    public void setViewSeries(ViewSeriesXYAxis viewSeries) {
        this.viewSeries = viewSeries;
    }

    public ShapeXYAxisBar getSeriesPositionInfo() {
        return seriesPositionInfo;
    }

    public void setSeriesPositionInfo(ShapeXYAxisBar seriesPositionInfo) {
        this.seriesPositionInfo = seriesPositionInfo;
    }
}
