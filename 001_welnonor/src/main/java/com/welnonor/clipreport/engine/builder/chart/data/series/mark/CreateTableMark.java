/*
 * Creates the data columns for one series' mark table in a shared DataChart and wraps them in a
 * PropSeriesDataTable. The constructor empties the chart first. exec then derives one column name
 * per number-format entry, adds those columns to the chart, and returns the table built over them.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series.mark;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropFieldNumberFormat;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;

import java.util.ArrayList;

public class CreateTableMark {

	private final DataChart data;

	public CreateTableMark(DataChart data) {
		// The chart is cleared here, so building a new instance discards whatever columns the same
		// DataChart held before.
		data.clear();
		this.data = data;
	}

	public PropSeriesDataTable exec(int seriesIndex, ChartPropObjectList<ChartPropFieldNumberFormat> propFieldNumberFormatList) {
		ArrayList<String> columnsName = columnsName(seriesIndex, propFieldNumberFormatList);
		DataColumnList columns = columnsInData(columnsName);
		return createSeriesDataTable(columns);
	}

	private ArrayList<String> columnsName(int seriesIndex, ChartPropObjectList<ChartPropFieldNumberFormat> propFieldNumberFormatList) {
		ArrayList<String> columnsName = new ArrayList<>();
		// There is one column per list entry, named seriesIndex_position; series 2 with three
		// entries gives 2_0, 2_1 and 2_2. An empty list yields no columns.
		for (int x = 0; x < propFieldNumberFormatList.size(); x++) {
			ChartPropFieldNumberFormat propFieldNumberFormat = propFieldNumberFormatList.get(x);
			String id = new StringBuilder().append(seriesIndex).append("_").append(x).toString();
			columnsName.add(id);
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
