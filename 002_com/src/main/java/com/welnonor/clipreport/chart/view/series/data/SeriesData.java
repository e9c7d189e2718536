/*
 * Holds the rows of one series that pass a filter, and sums their absolute X or Y values.
 * construct must run before rowList or either total, because rowList stays null until then. Each
 * construct call replaces the list with a new one.
 */
package com.welnonor.clipreport.chart.view.series.data;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesDataTable;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

import java.util.ArrayList;

public class SeriesData {
    private ArrayList<PropSeriesDataRow> rowList;

    public ArrayList<PropSeriesDataRow> rowList() {
        return rowList;
    }

    public void construct(DataFilterCondition condition, IPropSeriesDataTable iterable, StyleStore styleStore) {
        rowList = new ArrayList<PropSeriesDataRow>();
        // A null table leaves an empty list rather than null, so the totals then return 0.
        PropSeriesDataTable table = (PropSeriesDataTable) iterable;
        if(table == null) {
            return;
        }

        for (int i = 0; i < table.rowCount(); ++ i) {
            PropSeriesDataRow row = table.row(i);

            // Rows keep their table order; skipped rows are simply not added.
            if(condition.skip(row)) {
                continue;
            }

            rowList.add(row);
        }
    }

    /**
     * Absolute values are summed, so Y values -3 and 5 give 8, not 2. Null values contribute
     * nothing.
     */
    public double totalY() {
        double total = 0;
        for (PropSeriesDataRow row : rowList) {
            DataValue y = row.Y();
            if(y.isNull())
                continue;

            total += Math.abs(y.number());
        }
        return total;
    }

    /**
     * Same rule as totalY, applied to each row's X value.
     */
    public double totalX() {
        double total = 0;
        for (PropSeriesDataRow row : rowList) {
            DataValue x = row.X();
            if(x.isNull())
                continue;

            total += Math.abs(x.number());
        }
        return total;
    }
}
