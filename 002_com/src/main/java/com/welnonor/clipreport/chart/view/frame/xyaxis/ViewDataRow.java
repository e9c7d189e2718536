/*
 * Pairs an axis series view with one of its data rows so the two travel together; both start null
 * and are filled through the setters. AxisLabelSize reads the row's name when it sizes text
 * labels.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

public class ViewDataRow {

    private ViewSeriesXYAxis viewSeries = null;
    private PropSeriesDataRow dataRow = null;

    public ViewSeriesXYAxis getViewSeries() {
        return viewSeries;
    }

    public void setViewSeries(ViewSeriesXYAxis viewSeries) {
        this.viewSeries = viewSeries;
    }

    public PropSeriesDataRow getDataRow() {
        return dataRow;
    }

    public void setDataRow(PropSeriesDataRow dataRow) {
        this.dataRow = dataRow;
    }
}
