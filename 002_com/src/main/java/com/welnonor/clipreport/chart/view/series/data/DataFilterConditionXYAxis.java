/*
 * Row filter for series drawn against X/Y axes. A row is dropped when it has no Y values, or when
 * any one of its Y values meets a skip rule: at or below the Y axis range minimum, at or above its
 * maximum, or equal to the series' compare value. Each rule applies only when the series
 * properties enable it. The range is read from viewAxisY on every check, so the axis must have its
 * range set before rows are filtered.
 */
package com.welnonor.clipreport.chart.view.series.data;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRange;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRangeMax;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRangeMin;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemRangeIn;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.data.DataValueList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;

public class DataFilterConditionXYAxis implements DataFilterCondition {
    private final IPropSeries propSeries;
    private final ViewAxis viewAxisY;

    public DataFilterConditionXYAxis(IPropSeries propSeries, ViewAxis viewAxisY) {
        this.propSeries = propSeries;
        this.viewAxisY = viewAxisY;
    }

    public boolean skip(PropSeriesDataRow row) {
        DataValueList yArray = row.selectY();
        // A row with no Y values is always excluded.
        if(yArray.isEmpty()) {
            return true;
        }

        // Checking stops at the first Y value that hits a rule. For example, Y values 5 and 120,
        // with a range max of 100 and GreaterEqual skip, drop the row at 120.
        for (DataValue dataValue : yArray)
        {
            if(skipOutOfRangeMinY(dataValue))
                return true;

            if(skipOutOfRangeMaxY(dataValue))
                return true;

            if(skipOutOfRangeIn(dataValue))
                return true;
        }

        return false;
    }

    private boolean skipOutOfRangeMinY(DataValue dataValue) {
        double rangeMin = viewAxisY.getRangeMin();

        // Both the Skip mode and the LessEqual case type are required; with any other case type
        // this method never skips.
        if(propSeries.getOutOfRangeMinY() == SeriesItemOutOfRange.Skip
                && propSeries.getMinCaseTypeY() == SeriesItemOutOfRangeMin.LessEqual)
        {
            if(dataValue.number() <= rangeMin)
                return true;
        }

        return false;
    }

    private boolean skipOutOfRangeMaxY(DataValue dataValue) {
        double rangeMax = viewAxisY.getRangeMax();

        if(propSeries.getOutOfRangeMaxY() == SeriesItemOutOfRange.Skip
                && propSeries.getMaxCaseTypeY() == SeriesItemOutOfRangeMax.GreaterEqual)
        {
            // Inclusive: a value exactly equal to rangeMax is skipped.
            if(dataValue.number() >= rangeMax)
                return true;
        }

        return false;
    }

    private boolean skipOutOfRangeIn(DataValue dataValue) {
        if(propSeries.getCustomFilterY() == SeriesItemRangeIn.Skip) {
            double compareValueY = propSeries.getCompareValueY();

            // Exact double equality, as in the pie and radar filter.
            if(compareValueY == dataValue.number())
                return true;
        }
        return false;
    }
}
