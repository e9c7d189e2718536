/*
 * Fills in the value of chart axis guidelines that are bound to a data field. apply walks the
 * guideline lists of the left, top, right and bottom axes in that order. Each guideline whose
 * use-field flag is set and whose field object is non-null gets its field's current value, read
 * through RexFieldValue and stored as a float. Guidelines that fail that check keep whatever value
 * they already had.
 */
package com.welnonor.clipreport.engine.builder.chart.data.extra;

import com.welnonor.clipreport.base.RexRefObject;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisGuideline;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuidelineList;
import com.welnonor.clipreport.engine.builder.chart.data.common.RexFieldValue;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;

public class AxisGuideline
{
	private RexFieldValue rexField;

	public AxisGuideline(Context context)
	{
		// The manager is taken from the context once, here, so every later apply call reads field
		// values through that same manager.
		rexField = new RexFieldValue(context.getRecordSetViewManager());
	}

	public void apply(FormControlClipChart formChart)
	{
		applyEach(leftGuidelines(formChart));
		applyEach(topGuidelines(formChart));
		applyEach(rightGuidelines(formChart));
		applyEach(bottomGuidelines(formChart));
	}

	private void applyEach(IPropXYAxisGuidelineList guidelines)
	{
		for(int x=0; x<guidelines.count(); x++)
		{
			// Every entry is cast to ChartPropXYAxisGuideline, so a list holding any other
			// implementation would throw ClassCastException.
			applyItem((ChartPropXYAxisGuideline)guidelines.get(x));
		}
	}
	private IPropXYAxisGuidelineList leftGuidelines(FormControlClipChart formChart)
	{
		return formChart.getProp().getFrame().getXYAxis().getLeft().getGuidelineList();
	}

	private IPropXYAxisGuidelineList topGuidelines(FormControlClipChart formChart)
	{
		return formChart.getProp().getFrame().getXYAxis().getTop().getGuidelineList();
	}
	
	private IPropXYAxisGuidelineList rightGuidelines(FormControlClipChart formChart)
	{
		return formChart.getProp().getFrame().getXYAxis().getRight().getGuidelineList();
	}
	
	private IPropXYAxisGuidelineList bottomGuidelines(FormControlClipChart formChart)
	{
		return formChart.getProp().getFrame().getXYAxis().getBottom().getGuidelineList();
	}

	private void applyItem(ChartPropXYAxisGuideline guideline)
	{
		if(isValid(guideline))
		{
			// The double from valueDouble is narrowed to float; a field value that does not parse
			// sets the guideline to 0 rather than leaving it unchanged.
			guideline.setFieldValue((float)fieldValue(guideline.getFieldObject()));
		}
	}

	private boolean isValid(ChartPropXYAxisGuideline guideLine)
	{
		if(!guideLine.getUseField() || guideLine.getFieldObject() == null) return false;
		return true;
	}

	private double fieldValue(RexRefObject rexRefObject)
	{
		return rexField.valueDouble(rexRefObject);
	}
}
