/*
 * Holds the finished geometry, texts and styles of one pie slice as PieShapeProcessor fills them
 * in from a PieSlice and its moved slice rectangle; any field the processor skips keeps the
 * default shown here.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.shape;

import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

public class PieShape {

    public CPoint outerMarkArrowStart = new CPoint(0, 0);
    public CPoint outerMarkArrowEnd = new CPoint(0, 0);
    /**
     * PieShapeProcessor leaves this null, and it also leaves the tension and both visibility flags
     * at their defaults.
     */
    public CPoint outerMarkArrowMid = null;
    public float outerMarkArrowTension = 0.5f;
    public CRect outerMarkRect = new CRect();

    public String outerMarkText = "";
    public boolean outerMarkVisible = true;


    public PropTextAlignment outerMarkTextAlignment = new PropTextAlignment();
    public CSize outerMarkTextSize = new CSize();

    /**
     * Boxed, so it stays null rather than false until a value is assigned.
     */
    public Boolean outerMarkCollision;


    public CRect innerMarkRect = new CRect();
    public String innerMarkText = "";
    public boolean innerMarkVisible = true;

    public CRect sliceRect = new CRect();

    public double startAngle = 0d;
    public double sweepAngle = 0d;
    /**
     * Has no initializer, so it starts at 0.0 like the other angles.
     */
    public double middleAngle;

    public int seriesColor = 0;

    public int index = 0;

    public StyleStore conditionStyle;
    public StyleStore outerMarkConditionStyle;
    public StyleStore innerMarkConditionStyle;

}
