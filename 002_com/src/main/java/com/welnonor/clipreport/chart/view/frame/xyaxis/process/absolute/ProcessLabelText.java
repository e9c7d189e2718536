/*
 * Produces the label string for the iterator's current position. In value mode, the position value
 * is divided by the configured divisor and formatted, and a trailing dot is removed. In text mode,
 * the data row at that position is looked up and its name is formatted. Auto style resolves to
 * text on the X axis and to value otherwise.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisLabelType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiBarType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.chart.view.common.text.TextFormat;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisConstruct;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisDataRow;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;

public class ProcessLabelText
{
    private final AxisConstruct.Result constructResult;
    private final IPropXYAxisLabel propLabel;
    private final IPropFrameXYAxis propFrame;

    public ProcessLabelText(AxisConstruct.Result constructResult, IPropXYAxisLabel propLabel, IPropFrameXYAxis propFrame) { 
        this.constructResult = constructResult;
        this.propLabel = propLabel;
        this.propFrame = propFrame;
    }
    
    public String execute(AxisIterator axisIterator)
    {
        if (isValueType()) {
            return valueString(axisIterator);
        }
        return textString(axisIterator);
    }

    private boolean isValueType()
    {
        if (AxisLabelType.Value == axisLabelType())    
        {
            return true;
        }
        return false;
    }

    private AxisLabelType axisLabelType()
    {
        // Example: an Auto label on a Y axis is treated as Value, so it prints numbers rather than
        // row names.
        if (propLabel.getDisplayStyle() == AxisLabelType.Auto)
        {
            return constructResult.state().isX() ? AxisLabelType.Text : AxisLabelType.Value;
        }
        return propLabel.getDisplayStyle();
    }

    private String valueString(AxisIterator axisIterator)
    {
        // The divisor scales the shown number only. The position value itself is left unchanged. A
        // divisor of 1000 turns 25000 into 25.
        double value = axisIterator.positionValue() / propLabel.getDivValue();
        String formatted = TextFormat.apply(value, propLabel.getFormat());
        // After formatting, a string such as "25." becomes "25".
        return TextFormat.removeEndDot(formatted);
    }

    private String textString(AxisIterator axisIterator)
    {
        // Positions with no merged row yield an empty label instead of failing.
        AxisDataRow axisDataRow = constructResult.mergedSeriesData().get(axisIterator.positionValue());
        if (axisDataRow == null) {
            return "";
        }
        String text = textStringByMultiBar(axisDataRow);
        return TextFormat.apply(text, propLabel.getFormat());
    }

    private String textStringByMultiBar(AxisDataRow axisDataRow)
    {
        // For bar series drawn as SideAll or SelfStack, the label shows the series name. All other
        // cases use the row's own name.
        if (isBarTypeSideAllSelfStack(axisDataRow) == true)
        {
            return axisDataRow.getSeries().propSeries().getName();
        }
        return axisDataRow.getProp().name().string();
    }

    private boolean isBarTypeSideAllSelfStack(AxisDataRow axisDataRow)
    {
        if ((axisDataRow.getSeries().isBar()) && ((propFrame.getMultiBarStyle() == MultiBarType.SideAll) || (propFrame.getMultiBarStyle() == MultiBarType.SelfStack)))
        {
            return true;
        }
        return false;
    }
}
