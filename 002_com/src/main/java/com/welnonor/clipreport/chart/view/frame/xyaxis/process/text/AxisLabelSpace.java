/*
 * Computes the footprint of a rotated axis label for the 45, 90 and 270 degree pivots. Any other
 * pivot returns the same size object it was given. For vertical axes the text height is kept and a
 * new width is projected with Trigonometry.cos. For horizontal axes the width is set to the text
 * height and a new height is projected with Trigonometry.sin.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.text;

import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;

public class AxisLabelSpace
{
    private AxisState.Result state;
    
    public AxisLabelSpace(AxisState.Result state)
    {
        this.state = state;
    }
    
    public CSize calculate(TextPivotType pivot, CSize textSize)
    {
        CSize result = textSize;
        
        switch(pivot)
        {
            case Pivot45:
                result = pivotAngle(45, textSize);
                break;
                
            case Pivot90:
                result = pivotAngle(90, textSize);
                break;
                
            case Pivot270:
                result = pivotAngle(270, textSize);
                break;
                
            default:
                break;
        }

        return result;
    }
    
    private CSize pivotAngle(double angle, CSize textSize)
    {
        if(state.isVertical())
        {
            return axisVertical(angle, textSize);
        }
        else
        {
            return axisHorizontal(angle, textSize);
        }
    }
    
    /**
     * The new width adds the absolute results of Trigonometry.cos on the full text width at the
     * angle and on half the text height at the angle plus 90. The half height uses integer
     * division, so a height of 15 contributes 7. The sum is truncated to int.
     */
    private CSize axisVertical(double angle, CSize textSize)
    {
        double widthX = Trigonometry.cos(textSize.width, angle);
        double heightX = Trigonometry.cos(textSize.height / 2, angle + 90);
        return new CSize((int)(Math.abs(widthX) + Math.abs(heightX)), textSize.height);
    }
    
    /**
     * Mirrors axisVertical with Trigonometry.sin; the result's width slot holds the unrotated text
     * height.
     */
    private CSize axisHorizontal(double angle, CSize textSize)
    {
        double widthY = Trigonometry.sin(textSize.width, angle);
        double heightY = Trigonometry.sin(textSize.height / 2, angle + 90);
        return new CSize(textSize.height, (int)(Math.abs(widthY) + Math.abs(heightY)));
    }
}
