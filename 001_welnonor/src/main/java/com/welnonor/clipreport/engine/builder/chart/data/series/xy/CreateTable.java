/*
 * Creates the columns for one XY series in a shared DataChart and wraps them in a
 * PropSeriesDataTable. exec sizes the Y part from the series value list. It names a NAME column,
 * an X column and one Y column per value item, adds them to the chart and returns the table.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.xy;

import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueList;

import java.util.ArrayList;

public class CreateTable {

	private final DataChart data;

	public CreateTable(DataChart data) {
		// Clearing here means each new instance starts the shared chart with no columns.
		data.clear();
		this.data = data;
	}

	/**
	 *  1번 or 2개이상일 경우 Y이름 정해주기 
	 * 
	 * @param seriesIndex
	 * @param formDataSeriesValueList
	 * @return
	 */
	public PropSeriesDataTable exec(int seriesIndex, FormChartDataSeriesValueList formDataSeriesValueList) {
		int columnCount = columnCount(formDataSeriesValueList);
		ArrayList<String> columnsName = columnsName(seriesIndex, columnCount);
		DataColumnList columns = columnsInData(columnsName);
		return createSeriesDataTable(columns);
	}

	private int columnCount(FormChartDataSeriesValueList formDataSeriesValueList) {
		// With no series values there is still one Y column. Otherwise the item count of the first
		// value alone decides how many Y columns exist.
		if (formDataSeriesValueList.count() < 1) {
			return 1;
		} else {
			return formDataSeriesValueList.get(0).getItemList().count();
		}
	}

	private ArrayList<String> columnsName(int seriesIndex, int columnCount) {
		ArrayList<String> columnsName = new ArrayList<>();
		// The layout is NAME, X, then Y columns, so PickupXY writes the label to index 0, X to
		// index 1 and the Y values from index 2. For example, series 1 with two items gives NAME1,
		// X1, Y1_0 and Y1_1.
		columnsName.add(new StringBuilder().append("NAME").append(seriesIndex).toString());
		columnsName.add(new StringBuilder().append("X").append(seriesIndex).toString());
		for (int col = 0; col < columnCount; col++) {
			columnsName.add(new StringBuilder().append("Y").append(seriesIndex).append("_").append(col).toString());
		}
		return columnsName;
	}

	private DataColumnList columnsInData(ArrayList<String> columnsName) {
		return data.addNewColumn(columnsName);
	}

	private PropSeriesDataTable createSeriesDataTable(DataColumnList columns) {
		return new PropSeriesDataTable(columns);
	}

}
