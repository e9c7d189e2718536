/*
 * Table for series with one Y value: getRow places the name, the X value and the COLUMN_Y value at
 * indices 0, 1 and 2 of a new value list and wraps it in PropSeriesDataRowDefault, which reads
 * index 2 back.
 */
package com.welnonor.clipreport.chart.prop.series.data;

import com.welnonor.clipreport.chart.data.DataColumnList;
import com.welnonor.clipreport.chart.data.DataValueList;

public class PropSeriesDataTableDefault extends PropSeriesDataTable {
    public static int COLUMN_Y = 2;

    public PropSeriesDataTableDefault(DataColumnList list) {
        super(list);
    }

    @Override
    public PropSeriesDataRow getRow(int rowIndex) {
        DataValueList valueList = new DataValueList(columnCount());
        valueList.add(getName(rowIndex));
        valueList.add(getX(rowIndex));
        valueList.add(getY(COLUMN_Y, rowIndex));

        return new PropSeriesDataRowDefault(valueList);
    }
}
