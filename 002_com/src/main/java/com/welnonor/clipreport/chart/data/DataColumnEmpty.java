/*
 * Marks the placeholder column: the same storage as DataColumn, but isEmpty reports true.
 */
package com.welnonor.clipreport.chart.data;

public class DataColumnEmpty extends DataColumn {

	@Override
	public boolean isEmpty() {
		return true;
	}
	
}
