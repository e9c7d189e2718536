/*
 * Data row for bubble series: defineYList reads the values at PropSeriesDataTableBubble.COLUMN_Y
 * and COLUMN_W, which are list indices 2 and 3, and passes them to createYList in that order.
 */
package com.welnonor.clipreport.chart.prop.series.data;

import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.data.DataValueList;

public class PropSeriesDataRowBubble extends PropSeriesDataRow {
    public PropSeriesDataRowBubble(DataValueList list) {
        super(list);
    }

    @Override
    protected DataValueList defineYList() {
        DataValue y = getY(PropSeriesDataTableBubble.COLUMN_Y);
        DataValue w = getY(PropSeriesDataTableBubble.COLUMN_W);

        return super.createYList(y, w);
    }
}
