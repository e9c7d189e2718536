/*
 * Holds one chart series row as a list of values read by column position: name at column 0, X at
 * column 1, and Y values from column 2 onward. The Y tail is gathered on first request and kept
 * for later calls.
 */
package com.welnonor.clipreport.chart.prop.series.data;

import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.data.DataValueList;

public class PropSeriesDataRow {

	public PropSeriesDataRow(DataValueList values, int conditionStyleIndex/*0부터 */) {
		this.values = values;
		this.conditionStyleIndex = conditionStyleIndex;
	}
	
	public DataValue name() { return values.at(PropSeriesDataTable.COLUMN_NAME); }
	
	public DataValue X(){ return values.at(PropSeriesDataTable.COLUMN_X); }
	
	public DataValue Y(){ return values.at(PropSeriesDataTable.COLUMN_Y); }
	/**
	 * Reads any column by absolute index, so Y(COLUMN_Y2) returns column 3, not the second Y
	 * value.
	 */
	public DataValue Y(int col){ return values.at(col); }
	
	public int conditionStyleIndex(){ return conditionStyleIndex; }
	
	public String toString() {
		StringBuffer out = new StringBuffer();
		for(DataValue value : values)
		{
			out.append(value.toString() + " / ");			
		}

		return out.toString();
	}
		
	public DataValueList selectY() {

		if( selectedY == null )
			selectedY = createSelectY();
		
		return selectedY;
	}
	
	/**
	 * With five columns this returns columns 2, 3 and 4, and with two or fewer columns it returns
	 * an empty list.
	 */
	private DataValueList createSelectY() {
		
		DataValueList result = new DataValueList();
		
		// COLUMN_Y 부터 쓴다.		
		for(int col = PropSeriesDataTable.COLUMN_Y; col < values.size(); col++)
			result.add(values.at(col));
		
		return result;
	}
	
	private DataValueList values;
	private DataValueList selectedY = null;
	private int conditionStyleIndex;
}
