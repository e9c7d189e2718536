/*
 * Finds the smallest and largest non-null Y value across all series, giving the Y axis its data
 * range.
 */
package com.welnonor.clipreport.chart.view.frame.radar.process;

import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;
import java.util.TreeMap;

public class ProcessAxisYValue {

    public Range merge(ArrayList<ViewSeries> seriesList) {
        TreeMap<Double, Double> values = createValueMap(seriesList);
        return range(values);
    }

    /**
     * The sorted map serves only to order and deduplicate values; each key and its value are the
     * same number.
     */
    private TreeMap<Double, Double> createValueMap(ArrayList<ViewSeries> seriesList) {
        TreeMap<Double, Double> values = new TreeMap<>();
        for (ViewSeries series : seriesList) {
            for (PropSeriesDataRow row : series.dataRows()) {
                if (row.Y().isNull()) continue;
                values.put(
                        row.Y().number(),
                        row.Y().number()
                );
            }
        }
        return values;
    }

    /**
     * With no non-null values, including when there are no series, the range is 0 to 0.
     */
    private Range range(TreeMap<Double, Double> values) {
        if (values.isEmpty()) {
            return new Range(0.0, 0.0);
        }
        return new Range(
                values.firstKey(),
                values.lastKey()
        );
    }

}
