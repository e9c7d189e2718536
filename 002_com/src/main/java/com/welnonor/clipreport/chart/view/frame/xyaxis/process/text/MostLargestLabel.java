/*
 * Finds a size large enough for every label of an axis by taking the widest width and the tallest
 * height separately. The two maxima may come from different labels. calculate decides whether
 * labels are text or values. Text labels come from the names of the sorted data rows; value labels
 * come from stepping the axis iterator. Each string is formatted with the label format and
 * measured by AxisTextSize using the label's pivot, font and alignment.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.text;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisLabelType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.view.common.text.TextFormat;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisDataRow;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.SortedMap;

public class MostLargestLabel
{
    private final IPropXYAxisLabel propLabel;
    private final AxisState.Result axisState;
    private final AxisTextSize axisTextSize;
    
    public MostLargestLabel(ViewPaint painter, IPropXYAxisLabel propLabel, AxisState.Result axisState)
    {
        axisTextSize = new AxisTextSize(painter);
        this.propLabel = propLabel;
        this.axisState = axisState;
    }

    /**
     * Which source is read depends on isText. dataRowList is used only for text labels and
     * axisIterator only for values.
     */
    public CSize calculate(SortedMap<Double, AxisDataRow> dataRowList, AxisIterator axisIterator)
    {
        if(isText(propLabel) == true)
        {
            return mostSizeAsText(propLabel, dataRowList);
        }
        else
        {
            return mostSizeAsValue(propLabel, axisIterator);
        }
    }
    
    private CSize mostSizeAsText(IPropXYAxisLabel propLabel, SortedMap<Double, AxisDataRow> dataRowList)
    {
        CSize label = new CSize();
        DataValue valueName = null;
        String formatted = null;

        // With an empty map the loop never runs and the newly constructed CSize is returned
        // untouched.
        for(AxisDataRow axisDataRow : dataRowList.values())
        {
            valueName = axisDataRow.getProp().name();
            formatted = TextFormat.apply(valueName.string(), propLabel.getFormat());

            unionSize(label, labelSize(formatted, propLabel));
        }

        return label;
    }

    private CSize mostSizeAsValue(IPropXYAxisLabel propLabel, AxisIterator axisIterator)
    {
        CSize label = new CSize();
        String formatted = null;
        double targetValue = 0;

        // The do-while measures the first position after begin before any range check, so at least
        // one value is always measured. Each position is divided by the label's division value
        // before formatting. Example: 2500 with a divisor of 1000 is formatted as 2.5.
        axisIterator.begin();
        
        do
        {
            targetValue = axisIterator.positionValue() / propLabel.getDivValue();
            formatted = TextFormat.apply(targetValue, propLabel.getFormat());
            
            unionSize(label, labelSize(formatted, propLabel));
            
            axisIterator.next();
            
        }while(axisIterator.isOutOfRange() == false);
        
        return label;
    }
    
    /**
     * Grows source in place, one dimension at a time; target is only read.
     */
    private void unionSize(CSize source, CSize target)
    {
        if(source.width < target.width)
        {
            source.width = target.width;
        }

        if(source.height < target.height)
        {
            source.height = target.height;
        }
    }
    
    /**
     * Auto treats X-axis labels as text and others as values. Text style always gives true, and
     * any other style gives false.
     */
    private boolean isText(IPropXYAxisLabel propLabel)
    {
        if(propLabel.getDisplayStyle() == AxisLabelType.Auto)
        {
            return axisState.isX();
        }
        else if(propLabel.getDisplayStyle() == AxisLabelType.Text)
        {
            return true;
        }

        return false;
    }

    private CSize labelSize(String text, IPropXYAxisLabel propLabel)
    {
        return axisTextSize.calculate(propLabel.getPivotType(), propLabel.getFont(), propLabel.getAlignment(), text);
    }
}
