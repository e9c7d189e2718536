/*
 * Data row for candle series: defineYList reads the four values at PropSeriesDataTableCandle
 * COLUMN_Y1 to COLUMN_Y4 (list indices 2 to 5) and passes them to createYList in that order, Y1
 * first and Y4 last.
 */
package com.welnonor.clipreport.chart.prop.series.data;

import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.data.DataValueList;

public class PropSeriesDataRowCandle extends PropSeriesDataRow {


    public PropSeriesDataRowCandle(DataValueList list) {
        super(list);
    }

    @Override
    protected DataValueList defineYList() {
        DataValue y1 = getY(PropSeriesDataTableCandle.COLUMN_Y1);
        DataValue y2 = getY(PropSeriesDataTableCandle.COLUMN_Y2);
        DataValue y3 = getY(PropSeriesDataTableCandle.COLUMN_Y3);
        DataValue y4 = getY(PropSeriesDataTableCandle.COLUMN_Y4);

        return super.createYList(y1, y2, y3, y4);
    }
}
