/*
 * Row filter for pie and radar series. A row is dropped only when the series' custom Y filter is
 * set to Skip and the row's Y value equals the configured compare value. No axis range is
 * consulted, unlike the XY-axis filter.
 */
package com.welnonor.clipreport.chart.view.series.data;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemRangeIn;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;

public class DataFilterConditionPieRadar implements DataFilterCondition {
    private final IPropSeries propSeries;

    public DataFilterConditionPieRadar(IPropSeries propSeries) {

        this.propSeries = propSeries;
    }

    @Override
    public boolean skip(PropSeriesDataRow row) {
        return skipCustomFilterY(row, propSeries);
    }

    private boolean skipCustomFilterY(PropSeriesDataRow row, IPropSeries propSeries) {
        if(propSeries.getCustomFilterY() == SeriesItemRangeIn.Skip) {
            double yNumber = getYNumber(row);
            double compareValueY = propSeries.getCompareValueY();

            // Exact double equality, so a computed 2.9999999 does not match a compare value of 3.
            if(compareValueY == yNumber)
                return true;
        }
        return false;
    }

    private double getYNumber(PropSeriesDataRow row) {
        // Reads only the column at PropSeriesDataTable.COLUMN_Y.
        DataValue dataValue = row.Y(PropSeriesDataTable.COLUMN_Y);
        return dataValue.number();
    }
}
