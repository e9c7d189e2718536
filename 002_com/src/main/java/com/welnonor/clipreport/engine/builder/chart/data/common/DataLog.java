/*
 * Prints chart data and each series' name and data table to standard output, but both print
 * methods return at once while the invisible flag is true.
 */
package com.welnonor.clipreport.engine.builder.chart.data.common;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.prop.series.PropSeriesList;

public class DataLog {
	private boolean invisible = true;
	
	public DataLog()
	{
		
	}
	
	public void printData(DataChart data)
	{
		if(invisible) return;
		
		System.out.print(data.toString());
		System.out.println("");
	}
	
	public void printTable(PropSeriesList result)
	{
		if(invisible) return;
		
		// Series are numbered by their position in the list, from 0 up to count() minus one.
		for(int x=0;x<result.count();x++)
		{
			IPropSeries series = result.get(x);
			System.out.println(new StringBuilder("series").append(x).append(" : ").append(series.getName()).toString());
			System.out.println(series.getDataTable().toString());
		}
	}
}
