/*
 * Measures the axis title by passing its pivot, font, alignment and text to an AxisTextSize built
 * on the given painter. The properties are read on every calculate call, not cached at
 * construction.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.text;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisTitle;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class AxisTitleSize
{
    private AxisTextSize axisTextSize;
    private IPropXYAxisTitle propTitle;
    
    public AxisTitleSize(ViewPaint painter, IPropXYAxisTitle propTitle)
    {
        this.propTitle = propTitle;
        axisTextSize = new AxisTextSize(painter);
    }
    
    public CSize calculate()
    {
        return axisTextSize.calculate(propTitle.getPivotType(), propTitle.getFont(), propTitle.getAlignment(), propTitle.getText());
    }
}
