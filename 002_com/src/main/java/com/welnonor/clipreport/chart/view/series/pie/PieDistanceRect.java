/*
 * Returns a copy of a rect deflated equally on each side by half the gap between its size and
 * Numeric.percentage of that size, keeping the rect centred on the same point.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CRect;

public class PieDistanceRect {
    public CRect calculate(CRect seriesRect, int distance) {

        // The int cast truncates, so a width gap of 5 trims 2 from each side.
        int distanceX = (int) ((seriesRect.width() - Numeric.percentage(seriesRect.width(), distance)) / 2.0);
        int distanceY = (int) ((seriesRect.height() - Numeric.percentage(seriesRect.height(), distance)) / 2.0);

        return seriesRect.copy().deflate(distanceX, distanceY);
    }
}
