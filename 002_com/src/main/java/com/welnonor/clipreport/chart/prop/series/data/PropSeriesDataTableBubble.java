/*
 * Table for bubble series: getRow builds one row's value list in the order name, X, Y, W, so the Y
 * and W values land at indices 2 and 3, matching COLUMN_Y and COLUMN_W, which
 * PropSeriesDataRowBubble reads back.
 */
package com.welnonor.clipreport.chart.prop.series.data;

import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.chart.data.DataValueList;

public class PropSeriesDataTableBubble extends PropSeriesDataTable {
    public static int COLUMN_Y = 2;
    public static int COLUMN_W = 3;

    public PropSeriesDataTableBubble(DataColumnList list) {
        super(list);
    }

    @Override
    public PropSeriesDataRow getRow(int rowIndex) {
        DataValueList valueList = new DataValueList(columnCount());
        valueList.add(getName(rowIndex));
        valueList.add(getX(rowIndex));
        valueList.add(getY(COLUMN_Y, rowIndex));
        valueList.add(getY(COLUMN_W, rowIndex));

        return new PropSeriesDataRowBubble(valueList);
    }
}
