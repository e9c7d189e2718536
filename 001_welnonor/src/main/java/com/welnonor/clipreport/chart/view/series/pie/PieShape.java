/*
 * Holds one pie slice's geometry, mark placement, mark text and three condition styles.
 * ProcessPieShape fills it field by field and Paint reads it. Defaults are empty rects, zero
 * angles and visible marks. The condition style fields stay null when the row has none, which
 * ApplyConditionStyle treats as nothing to apply.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.chart.data.DataValueList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

/**
 * 파이 모양
 */
public class PieShape {

    public CPoint markArrowStart = new CPoint(0,0);
    public CPoint markArrowMid = new CPoint(0,0);

    public CRect outerMarkRect = new CRect();
    public CRect innerMarkRect = new CRect();

    public String outerMarkText = "";
    public String innerMarkText = "";

    public boolean outerMarkVisible = true;
    public boolean innerMarkVisible = true;

    public CRect sliceRect = new CRect();
    public double startAngle = 0;
    public double sweepAngle = 0;

    public PropSeriesDataRow propDataRow = new PropSeriesDataRow(new DataValueList(), 0);

    public int seriesColor = 0;
    /**
     * Position in the slice list; Paint uses it to pick the palette colour.
     */
    public int index = 0;
    public StyleStore conditionStyle;
    public StyleStore markConditionStyle;
    public StyleStore innerMarkConditionStyle;

}
