/*
 * Defines the chart-data columns for one series and wraps them in a PropSeriesDataTable. The
 * DataChart is cleared once, when this object is built, so every exec call after that adds its
 * columns to the same chart.
 */
package com.welnonor.clipreport.engine.builder.chart.data.series;

import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;

import java.util.ArrayList;

public class CreateTable
{
	private final DataChart data;

	public CreateTable(DataChart data)
	{
		data.clear();
		this.data = data;
	}

	public PropSeriesDataTable exec( int seriesIndex, FormChartDataSeries formDataSeries)
	{
		int columnCount = columnCount(formDataSeries);
		ArrayList<String> columnsName = columnsName(seriesIndex, columnCount);
		DataColumnList columns = columnsInData(columnsName);

		return createSeriesDataTable(columns);
	}

	private int columnCount(FormChartDataSeries formDataSeries)
	{
		if(formDataSeries.getSeriesValueList().count() < 1) return 1;

		// The number of Y columns follows the item count of the first series value; with no series
		// values, one Y column is still made.
		return formDataSeries.getSeriesValueList().get(0).getItemList().count(); 
	}

	private ArrayList<String> columnsName(int seriesIndex, int columnCount)
	{
		ArrayList<String> columnsName = new ArrayList<String>();
		columnsName.add(new StringBuilder("NAME").append(seriesIndex).toString());
		columnsName.add(new StringBuilder("X").append(seriesIndex).toString());

		for(int col=0; col<columnCount; col++){
			// For series 2 with three items, the names are NAME2, X2, Y2_0, Y2_1 and Y2_2.
			columnsName.add(new StringBuilder("Y").append(seriesIndex).append("_").append(col).toString());
		}
		
		return columnsName;
	}

	private DataColumnList columnsInData(ArrayList<String> columnsName)
	{
		return data.addNewColumn(columnsName);
	}

	private PropSeriesDataTable createSeriesDataTable(DataColumnList columns)
	{
		return new PropSeriesDataTable(columns);
	}
}
