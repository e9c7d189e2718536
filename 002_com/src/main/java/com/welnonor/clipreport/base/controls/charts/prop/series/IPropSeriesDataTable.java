/*
 * Declares no members; it is the type that IPropSeries.getDataTable returns.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

public interface IPropSeriesDataTable {
	}
