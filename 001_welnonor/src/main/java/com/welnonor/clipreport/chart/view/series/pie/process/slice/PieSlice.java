/*
 * Carries one data row's angles, mark texts, measured mark sizes, arrow lengths and condition
 * styles from PieSliceProcessor to PieShapeProcessor.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.slice;

import com.welnonor.clipreport.chart.data.DataValueList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

public class PieSlice {

    public double startAngle = 0d;
    public double middleAngle = 0d;
    public double sweepAngle = 0d;

    public String outerMarkText;
    public CSize outerMarkSize = new CSize(0, 0);
    /**
     * Outer arrow line length; PieShapeProcessor places the outer arrow end this far beyond the
     * slice edge.
     */
    public int outerMarkDistance;
    public CSize outerMarkTextSize;

    public String innerMarkText;
    public CSize innerMarkSize;
    /**
     * Inner arrow line length, used by InnerMarkRect as arrowLength.
     */
    public int innerMarkDistance;

    public StyleStore conditionStyle;
    public StyleStore outerMarkConditionStyle;
    public StyleStore innerMarkConditionStyle;

    /**
     * Gives the texts, sizes and data row non-null defaults; the three condition styles stay null
     * until they are set.
     */
    public PieSlice() {
        outerMarkText = "";
        outerMarkDistance = 0;
        outerMarkTextSize = new CSize(0, 0);

        innerMarkSize = new CSize(0, 0);
        innerMarkText = "";
        innerMarkDistance = 0;
        propDataRow = new PropSeriesDataRow(new DataValueList(), 0);
    }

    public PropSeriesDataRow propDataRow;

    @Override
    public String toString() {
        // Omits outerMarkTextSize and the condition styles, and prints outerMarkDistance under the
        // label outerMarkFirstDistance.
        return "PieSlice{" +
                "startAngle=" + startAngle +
                ", middleAngle=" + middleAngle +
                ", sweepAngle=" + sweepAngle +
                ", outerMarkText='" + outerMarkText + '\'' +
                ", innerMarkText='" + innerMarkText + '\'' +
                ", outerMarkSize=" + outerMarkSize +
                ", innerMarkSize=" + innerMarkSize +
                ", outerMarkFirstDistance=" + outerMarkDistance +
                ", innerMarkDistance=" + innerMarkDistance +
                ", propDataRow=" + propDataRow +
                '}';
    }
}
