/*
 * Implements the series data interface without keeping any rows: getRowCount returns 0, getRow and
 * iterator return null, and the add and delete methods store nothing.
 */
package com.welnonor.clipreport.chart.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesDataRow;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesData;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesDataRow;

import java.util.Iterator;

public class PropSeriesData implements IPropSeriesData {

    @Override
    public int getRowCount() {
        return 0;
    }

    @Override
    public IPropSeriesDataRow getRow(int index) {
        // The index is not checked, so any value, even a negative one, yields null.
        return null;
    }

    @Override
    public void addRow(ChartPropSeriesDataRow seriesDataRow) {

    }

    @Override
    public void addRow(String y, double group1, double group2, double value, int color) {

    }

    @Override
    public void deleteRow(int index) {

    }

    @Override
    public void deleteAllRow() {

    }

    @Override
    public Iterator<ChartPropSeriesDataRow> iterator() {
        return null;
    }
}
