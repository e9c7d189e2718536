/*
 * Predicate deciding which data rows a series leaves out; true means the row is excluded.
 */
package com.welnonor.clipreport.chart.view.series.data;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;

public interface DataFilterCondition {
    boolean skip(PropSeriesDataRow row);
}
