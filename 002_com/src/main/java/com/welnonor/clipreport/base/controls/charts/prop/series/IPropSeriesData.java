/*
 * Declares an editable, iterable list of data rows; the five-argument addRow takes the same name,
 * x, y, w and color values that a row exposes.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

public interface IPropSeriesData extends Iterable<ChartPropSeriesDataRow> {
    int getRowCount();
    IPropSeriesDataRow getRow(int row);
    void addRow(ChartPropSeriesDataRow seriesDataRow);
    void addRow(String name, double x, double y, double w, int color);
    void deleteRow(int row);
    void deleteAllRow();
}
