/*
 * Intermediate per-slice values computed from a data row before layout: start, middle and sweep
 * angles, outer and inner mark texts with their sizes, and distances for placing the marks.
 * Process builds a list of these through ProcessPieSlice and passes it first to ProcessSeriesRect
 * to fit the pie ellipse. It then passes the list to ProcessPieShape, which returns the PieShape
 * objects that Paint draws.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.data.DataValueList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.CSize;

public class PieSlice {
    public double startAngle;
    public double middleAngle;
    public double sweepAngle;

    public String outerMarkText;
    public String innerMarkText;

    public CSize outerMarkSize;
    public CSize innerMarkSize;

    /**
     * Two separate distances for the outer mark, while the inner mark has one.
     */
    public int outerMarkFirstDistance;
    public int outerMarkSecondDistance;
    public int innerMarkDistance;

    public PropSeriesDataRow propDataRow;

    public PieSlice() {
        this.startAngle = 0;
        this.middleAngle = 0;
        this.sweepAngle = 0;

        this.outerMarkText = "";
        this.innerMarkText = "";

        this.outerMarkSize = new CSize(0, 0);
        this.innerMarkSize = new CSize(0, 0);

        this.outerMarkFirstDistance = 0;
        this.outerMarkSecondDistance = 0;
        this.innerMarkDistance = 0;

        // Starts with an empty row at index 0, so the field is never null.
        this.propDataRow = new PropSeriesDataRow(new DataValueList(), 0);
    }

    /**
     * Prints every field, including the row through its own toString.
     */
    @Override
    public String toString() {
        return "PieSlice{" +
                "startAngle=" + startAngle +
                ", middleAngle=" + middleAngle +
                ", sweepAngle=" + sweepAngle +
                ", outerMarkText='" + outerMarkText + '\'' +
                ", innerMarkText='" + innerMarkText + '\'' +
                ", outerMarkSize=" + outerMarkSize +
                ", innerMarkSize=" + innerMarkSize +
                ", outerMarkFirstDistance=" + outerMarkFirstDistance +
                ", outerMarkSecondDistance=" + outerMarkSecondDistance +
                ", innerMarkDistance=" + innerMarkDistance +
                ", propDataRow=" + propDataRow +
                '}';
    }
}
