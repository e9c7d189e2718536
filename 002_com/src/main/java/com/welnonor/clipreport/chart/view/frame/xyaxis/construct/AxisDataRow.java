/*
 * Pairs one data row with the series view it belongs to, as the value stored in an axis's merged
 * map.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.construct;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

public class AxisDataRow {
    private ViewSeriesXYAxis viewSeries;
    private PropSeriesDataRow propDataRow;

    public AxisDataRow(PropSeriesDataRow propDataRow, ViewSeriesXYAxis viewSeries) {
        this.propDataRow = propDataRow;
        this.viewSeries = viewSeries;
    }

    public ViewSeriesXYAxis getSeries() {
        return viewSeries;
    }

    public PropSeriesDataRow getProp() {
        return propDataRow;
    }
}
