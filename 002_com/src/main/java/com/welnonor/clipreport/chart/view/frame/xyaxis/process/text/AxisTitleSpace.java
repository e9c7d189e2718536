/*
 * Gives the space a title needs after rotation. The 90 and 270 pivots swap width and height for a
 * quarter turn. Every other pivot, 45 included, returns the given size object itself.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.text;

import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class AxisTitleSpace
{
    private AxisState.Result axisState;
    
    public AxisTitleSpace(AxisState.Result axisState)
    {
        this.axisState = axisState;
    }
    
    public CSize calculate(TextPivotType pivot, CSize textSize)
    {
        CSize result = textSize;
        
        switch(pivot)
        {
            case Pivot90:
            case Pivot270:
                
                result = pivotVertical(textSize);
                break;
        }

        return result;
    }
    
    /**
     * Example: a 120 by 16 title becomes 16 by 120.
     */
    private CSize pivotVertical(CSize textSize)
    {
        return new CSize(textSize.height, textSize.width);
    }
}
