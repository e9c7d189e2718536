/*
 * Builds a map, in ascending key order, from an axis value to a row holding the source data row
 * and its series, so an axis can visit the distinct values of all series in order. run takes the X
 * path, which keys each row by its X value, or the Y path, which adds one key per value in a row's
 * Y array. On the X path, rows with a null X are skipped and the first row met for a key is kept.
 * On the Y path, a later row with the same key replaces the earlier one.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.data;

import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewDataRow;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.calcurate.AxisState;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

public class MergeSeriesData {

	private final ArrayList<ViewSeriesXYAxis> viewSeriesList;

	public MergeSeriesData(ArrayList<ViewSeriesXYAxis> viewSeriesList) {
		this.viewSeriesList = viewSeriesList;
	}

	public SortedMap<Double, ViewDataRow> run(AxisState axisState) {
		SortedMap<Double, ViewDataRow> result = new TreeMap<Double, ViewDataRow>();
		if (axisState.isX()) {
			mergeSeriesDataX(result);
		} else {
			mergeSeriesDataY(result);
		}

		return result;
	}

	public void mergeSeriesDataX(SortedMap<Double, ViewDataRow> result) {

		for(ViewSeriesXYAxis viewSeries : viewSeriesList) {
			ArrayList<PropSeriesDataRow> viewDataRows = viewSeries.getDataRows();
			for(int i=0; i<viewDataRows.size(); i++) {
				if(i < viewSeriesList.size()) {
					viewSeries = viewSeriesList.get(i);
				}

				PropSeriesDataRow propDataRow = viewDataRows.get(i);
				DataValue valueX = propDataRow.getX();
				if(valueX.isNull()) continue;

				double key = makeKey(valueX);

				// Without this check TreeMap.put would overwrite, so the first row met for an X
				// value keeps that key and later rows with the same X are dropped.
				if(result.containsKey(key) == true) continue;

				putRow(result,key,propDataRow,viewSeries);
			}

		}
	}

	public void mergeSeriesDataY(SortedMap<Double, ViewDataRow> result) {

		for(ViewSeriesXYAxis viewSeries : viewSeriesList) {

			ArrayList<PropSeriesDataRow> viewDataRows = viewSeries.getDataRows();
			for(PropSeriesDataRow propDataRow : viewDataRows) {
				mergeDataYArray(result, propDataRow, viewSeries);
			}
		}
	}

	private void mergeDataYArray(SortedMap<Double, ViewDataRow> result, PropSeriesDataRow propDataRow, ViewSeriesXYAxis viewSeries ) {
		// A row with no Y array adds no keys.
		if(propDataRow.getYArray() == null) return;

		for(DataValue valueY : propDataRow.getYArray()) {
			double key = makeKey(valueY);
			// There is no duplicate check here, so for equal Y values the row met last replaces
			// the earlier ones.
			putRow(result,key,propDataRow,viewSeries);
		}
	}

	private void putRow(SortedMap<Double, ViewDataRow> result, double key, PropSeriesDataRow propDataRow, ViewSeriesXYAxis viewSeries) {
		ViewDataRow viewDataRow = new ViewDataRow();
		viewDataRow.setDataRow(propDataRow);
		viewDataRow.setViewSeries(viewSeries);
		result.put(key, viewDataRow);
	}

	private double makeKey(DataValue value) {

		double offset = 0;

		return value.number() + offset;
	}
}
