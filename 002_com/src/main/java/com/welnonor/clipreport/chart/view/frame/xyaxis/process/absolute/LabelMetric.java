/*
 * Computes the label box geometry for the current tick. It uses the label baseline, the label
 * size, the top margin and a vertical direction sign. Horizontal placement comes from the shared
 * AxisMetric.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;

public class LabelMetric
{
    private final AxisMetric axisMetric;
    private final RelativeLine labelBaseLine;
    private final RelativeSize labelSize;
    private final int axisMarginLabelTop;
    private final int labelVerticalDirect;
    
    public LabelMetric(AxisMetric axisMetric, RelativeLine labelBaseLine, RelativeSize labelSize, int axisMarginLabelTop, int labelVerticalDirect)
    {
        this.axisMetric = axisMetric;
        this.labelBaseLine = labelBaseLine; 
        this.labelSize = labelSize;
        this.axisMarginLabelTop = axisMarginLabelTop;
        this.labelVerticalDirect = labelVerticalDirect;
    }

    public int top()
    {
        // The margin is applied against the vertical direction, so a direction of -1 moves the top
        // away from the baseline the opposite way.
        return labelBaseLine.startFront() - axisMarginLabelTop * labelVerticalDirect; 
    }

    public int front()
    {
        // Centres the label on the tick. Integer division drops the odd pixel, so a width of 15
        // gives an offset of 7 times the direction.
        return axisMetric.tick() + (labelSize.relativeWidth() / 2) * axisMetric.lineDirect();
    }

    public int width()
    {
        return labelSize.relativeWidth();
    }

    public int height()
    {
        return labelSize.relativeHeight();
    }

    /**
     * Odd loop counts shift the label by one label height so that neighbours stagger. With height
     * 12 and direction 1, loops 0, 1 and 2 give top, top-12 and top.
     */
    public int alternateTop(int loopCount)
    {
        return top() - alternateOffset(loopCount);
    }

    private int alternateOffset(int loopCount)
    {
        return height() * (loopCount % 2) * labelVerticalDirect;
    }
}
