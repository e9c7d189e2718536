/*
 * Data row for series with one Y value: defineYList reads the value at
 * PropSeriesDataTableDefault.COLUMN_Y (list index 2) and passes it alone to createYList.
 */
package com.welnonor.clipreport.chart.prop.series.data;

import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.data.DataValueList;

public class PropSeriesDataRowDefault extends PropSeriesDataRow {
    public PropSeriesDataRowDefault(DataValueList list) {
        super(list);
    }

    @Override
    protected DataValueList defineYList() {
        DataValue y = getY(PropSeriesDataTableDefault.COLUMN_Y);
        return super.createYList(y);
    }
}
