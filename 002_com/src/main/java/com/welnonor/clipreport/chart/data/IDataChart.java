/*
 * The read side of chart data: look up one column by its name.
 */
package com.welnonor.clipreport.chart.data;

public interface IDataChart {

	DataColumn column(String colName);

}
