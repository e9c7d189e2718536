/*
 * Measures axis text with the shared painter. PivotNone and the 45, 90 and 270 pivots all use
 * normal, unrotated measurement, and PivotVertical uses vertical measurement. Turning these sizes
 * into rotated footprints is done by AxisLabelSpace and AxisTitleSpace.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.text;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class AxisTextSize
{
    private final ViewPaint painter;
    
    public AxisTextSize(ViewPaint painter)
    {
        this.painter = painter;
    }
    
    public CSize calculate(TextPivotType pivotType, IPropFont font, IPropTextAlignment alignment, String text)
    {
        // A pivot not listed in the switch returns this shared CSize.Zero constant rather than a
        // new object.
        CSize measureSize = CSize.Zero;

        switch (pivotType)
        {
            case PivotNone:
            case Pivot90:
            case Pivot45:
            case Pivot270:

                measureSize = painter.measureTextNormal(font, alignment, text);
                break;
                
            case PivotVertical:
                
                measureSize = painter.measureTextVertical(font, alignment, text);
                break;
        }

        return measureSize;
    }
}
