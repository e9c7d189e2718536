/*
 * Per-slice geometry and label state that Process produces and Paint draws: slice rect and angles,
 * leader-line points, outer and inner mark rects, texts and visibility flags, and a palette index
 * with a condition style. The constructor sets every field except conditionStyle. Marks start
 * visible with empty text, new rects and zero angles.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.data.DataValueList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

public class PieShape {
    /**
     * Leader line for the outer mark runs from markArrowStart to markArrowMid.
     */
    public CPoint markArrowStart;
    public CPoint markArrowMid;

    public CRect outerMarkRect;
    public CRect innerMarkRect;

    public String outerMarkText;
    public String innerMarkText;

    public boolean outerMarkVisible;
    public boolean innerMarkVisible;

    /**
     * The top-face rect; Paint adds the 3D depth to its bottom when drawing.
     */
    public CRect sliceRect;

    public double startAngle;
    public double sweepAngle;

    public PropSeriesDataRow propDataRow;
    public int seriesColor;
    /**
     * Selects the palette colour in Paint.applyAutoColor.
     */
    public int index;
    /**
     * Left null by the constructor; Paint passes it unchanged to ApplyConditionStyle.
     */
    public StyleStore conditionStyle;

    public PieShape() {
        this.markArrowStart = new CPoint(0, 0);
        this.markArrowMid = new CPoint(0, 0);

        this.outerMarkRect = new CRect();
        this.innerMarkRect = new CRect();

        this.outerMarkText = "";
        this.innerMarkText = "";

        this.outerMarkVisible = true;
        this.innerMarkVisible = true;

        this.sliceRect = new CRect();

        this.startAngle = 0;
        this.sweepAngle = 0;

        this.propDataRow = new PropSeriesDataRow(new DataValueList(), 0);
        this.seriesColor = 0;
        this.index = 0;
    }
}
