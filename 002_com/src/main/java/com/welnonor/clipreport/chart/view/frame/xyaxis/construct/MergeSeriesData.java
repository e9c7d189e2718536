/*
 * Builds a map, sorted ascending by numeric key, from axis value to the row and series holding
 * that value, across every series on one axis. On an X axis each row contributes its X value once
 * and the first row seen for a key stays. On a Y axis each value from selectY becomes a key and a
 * later row replaces an earlier one.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.construct;

import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

public class MergeSeriesData {
    /**
     * Set by each merge call for the private helpers; a new call replaces it.
     */
    private ArrayList<ViewSeriesXYAxis> viewSeriesList;

    public SortedMap<Double, AxisDataRow> merge(ArrayList<ViewSeriesXYAxis> viewSeriesList, AxisState.Result axisState) {
        assignMember(viewSeriesList);

        TreeMap<Double, AxisDataRow> result = new TreeMap<>();

        // Any state whose isX is false, including a disabled default state, takes the Y path.
        if (axisState.isX())
            mergeSeriesDataX(result);
        else
            mergeSeriesDataY(result);

        return result;
    }

    private void assignMember(ArrayList<ViewSeriesXYAxis> viewSeriesList) {
        this.viewSeriesList = viewSeriesList;
    }

    // The first row found for an X value is kept; a row is tied to the series at the row's index when there is one.
    private void mergeSeriesDataX(SortedMap<Double, AxisDataRow> result) {
        for (ViewSeriesXYAxis viewSeries : viewSeriesList) {
            ArrayList<PropSeriesDataRow> viewDataRows = viewSeries.dataRows();

            for (int i = 0; i < viewDataRows.size(); ++i) {
                // With two series, rows 0, 1 and 2 of any series are tied to series 0, 1 and 1:
                // past the list's end the variable keeps its last assignment.
                if (i < viewSeriesList.size())
                    viewSeries = viewSeriesList.get(i);

                PropSeriesDataRow propDataRow = viewDataRows.get(i);
                DataValue valueX = propDataRow.X();
                if (valueX.isNull())
                    continue;

                double key = makeKey(valueX);

                // Checked before putRow, because putRow would replace the existing entry.
                if (!result.containsKey(key))
                    putRow(result, key, propDataRow, viewSeries);
            }
        }
    }

    // Later rows overwrite earlier ones with the same Y value.
    private void mergeSeriesDataY(SortedMap<Double, AxisDataRow> result) {
        for (ViewSeriesXYAxis viewSeries : viewSeriesList) {
            for (PropSeriesDataRow propDataRow : viewSeries.dataRows())
                mergeDataYArray(result, propDataRow, viewSeries);
        }
    }

    private void mergeDataYArray(SortedMap<Double, AxisDataRow> result, PropSeriesDataRow propDataRow, ViewSeriesXYAxis viewSeries) {
        // A row with several Y values is stored under several keys, all pointing to the same row.
        for (DataValue valueY : propDataRow.selectY()) {
            double key = makeKey(valueY);
            putRow(result, key, propDataRow, viewSeries);
        }
    }

    private void putRow(SortedMap<Double, AxisDataRow> result, double key, PropSeriesDataRow propDataRow, ViewSeriesXYAxis viewSeries) {
        AxisDataRow axisDataRow = new AxisDataRow(propDataRow, viewSeries);
        result.put(key, axisDataRow);
    }

    /**
     * The key is the value's number, so values with equal numbers share one entry.
     */
    private double makeKey(DataValue value) {
        double offset = 0;
        return value.number() + offset;
    }
}
