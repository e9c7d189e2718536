/*
 * Converts the axis iterator's current width metric into integer pixel positions along the grid
 * and label baselines. Each position is the baseline's start side plus the width metric multiplied
 * by the axis line direction. The direction sign comes from the axis state. LabelMetric builds on
 * tick() and lineDirect().
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;

public class AxisMetric
{
    private AxisIterator axisIterator;
    private AxisState.Result axisState;
    private RelativeLine labelBaseLine;
    private RelativeLine gridBaseLine;
    
    public AxisMetric(AxisIterator axisIterator, AxisState.Result axisState, RelativeLine labelBaseLine, RelativeLine gridBaseLine)
    {
        this.axisIterator = axisIterator;
        this.axisState = axisState; 
        this.labelBaseLine = labelBaseLine;
        this.gridBaseLine = gridBaseLine;
    }

    /**
     * The product is truncated toward zero by the int cast. For example, with startSide 50,
     * widthMetric 12.7 and direction -1, the result is (int)37.3, which is 37.
     */
    public int grid()
    {
        return (int)(gridBaseLine.startSide() + axisIterator.widthMetric() * lineDirect());
    }

    public int prevGrid()
    {
        return (int)(gridBaseLine.startSide() + axisIterator.previousWidthMetric() * lineDirect());
    }

    public int tick()
    {
        return (int)(labelBaseLine.startSide() + axisIterator.widthMetric() * lineDirect());
    }

    public int lineDirect()
    {
        return axisState.lineDirect();
    }

}
