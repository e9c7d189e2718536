/*
 * Debug printing for chart data: one method prints a DataChart's text form, the other prints each
 * series name followed by its data table.
 */
package com.welnonor.clipreport.engine.builder.chart.data.common;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesDataTable;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.prop.series.PropSeriesList;

public class ChartDataLog {
	/**
	 * Both public methods return before printing while this is true, which is its initial value.
	 */
	private static boolean invisible = true;
	public static void printNewData(DataChart data) {
		if( invisible ) return;
		System.out.print(data.toString());
		System.out.println("");
	}
	public static void printNewTable(PropSeriesList result) {
		if( invisible ) return;
		
		for( int x = 0; x< result.count(); x++) {
			IPropSeries series = result.get(x);
			System.out.println("series" + x + " : "+series.getName());
			
			// Every entry must be a FormPropSeries, or this cast throws ClassCastException.
			printNewTable2(((FormPropSeries)series).getDataTable());
		}
	}
	private static void printNewTable2(IPropSeriesDataTable propSeriesDataBase) {
		System.out.println(propSeriesDataBase.toString());		
	}
}
