/*
 * Resolves chart axis guidelines whose value comes from a data field. apply walks the left, top,
 * right and bottom axes in turn. For each guideline flagged to use a field, it looks up the
 * field's value through the Context given at construction and stores that value on the guideline
 * as a float.
 */
package com.welnonor.clipreport.engine.builder.chart.axisGuideline;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisGuideline;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuidelineList;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

/**
 * 차트 가이드라인중 필드사용시 값을 적용한다.
 */
public class ControlClipChartAxisGuidelineFieldToValue
{
	private Context context = null;
	public ControlClipChartAxisGuidelineFieldToValue(Context context)
	{
		this.context = context;
	}
	
	public void apply(FormControlClipChart formChart)
	{
		applyFor(formChart.getProp().getFrame().getXYAxis().getLeft());
		applyFor(formChart.getProp().getFrame().getXYAxis().getTop());
		applyFor(formChart.getProp().getFrame().getXYAxis().getRight());
		applyFor(formChart.getProp().getFrame().getXYAxis().getBottom());
	}
	
	private void applyFor(IPropXYAxis axis)
	{
		IPropXYAxisGuidelineList propGuidelineList = axis.getGuidelineList();
		ChartPropXYAxisGuideline guideLine;
		for(int x=0; x<propGuidelineList.count(); x++)
		{
			// The cast assumes every entry in the list is a ChartPropXYAxisGuideline.
			guideLine = (ChartPropXYAxisGuideline)propGuidelineList.get(x);
			if(guideLine.getUseField())
			{
				fieldObjectToValue(guideLine); //필드 object to value
			}
		}
	}
	
	private void fieldObjectToValue(ChartPropXYAxisGuideline guideLine)
	{
		// A guideline that is flagged to use a field but has no field object keeps its earlier
		// field value.
		if(guideLine.getFieldObject() == null)
			return;
		
		String fieldValue = context.getFieldValue(new FormReferenceField(ReferenceFieldCreator.changeFieldType(guideLine.getFieldObject().getObjectID()) , guideLine.getFieldObject().getRefIndex()));
		
		double doubleFieldValue = 0.0; 
		try{
			// For example, "12.5" becomes 12.5, while "abc" or an empty string throws and leaves
			// the value at 0.
			doubleFieldValue = Double.parseDouble(fieldValue);
		}catch(NumberFormatException e){
			doubleFieldValue = 0.0;
		}
		
		// Narrowing to float drops precision beyond about seven significant digits.
		guideLine.setFieldValue((float)doubleFieldValue);
	}
}
