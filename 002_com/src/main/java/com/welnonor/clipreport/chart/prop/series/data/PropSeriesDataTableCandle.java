/*
 * Table for candle series: getRow builds one row's value list and wraps it in
 * PropSeriesDataRowCandle, which reads the Y values back by the COLUMN constants.
 */
package com.welnonor.clipreport.chart.prop.series.data;

import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.chart.data.DataValueList;

public class PropSeriesDataTableCandle extends PropSeriesDataTable {
    public static int COLUMN_Y1 = 2;
    public static int COLUMN_Y2 = 3;
    public static int COLUMN_Y3 = 4;
    public static int COLUMN_Y4 = 5;

    public PropSeriesDataTableCandle(DataColumnList list) {
        super(list);
    }

    @Override
    public PropSeriesDataRow getRow(int rowIndex) {
        // The order of the add calls fixes each index: name at 0, X at 1, then Y1 to Y4 at 2 to 5,
        // which match COLUMN_Y1 to COLUMN_Y4; reordering these calls would make the candle row
        // read the wrong values.
        DataValueList valueList = new DataValueList(columnCount());
        valueList.add(getName(rowIndex));
        valueList.add(getX(rowIndex));
        valueList.add(getY(COLUMN_Y1, rowIndex));
        valueList.add(getY(COLUMN_Y2, rowIndex));
        valueList.add(getY(COLUMN_Y3, rowIndex));
        valueList.add(getY(COLUMN_Y4, rowIndex));

        return new PropSeriesDataRowCandle(valueList);
    }
}
