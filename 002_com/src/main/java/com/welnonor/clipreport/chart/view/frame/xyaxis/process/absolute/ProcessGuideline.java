/*
 * Turns the configured guideline list into absolute lines for one axis. For each guideline whose
 * value lies inside the iterator's range, the iterator is positioned at that value. The matching
 * shared relative guideline, back or front, is then moved to the baseline plus the width metric
 * times the line direction. Its absolute line is captured together with the guideline's line
 * properties. Results are split by the behind flag into the back and front lists of a new
 * GuidelineResult.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuideline;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisGuidelineList;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative.RelativeGuideline;

public class ProcessGuideline 
{
	private final IPropXYAxisGuidelineList propGuideLineList;
	private final AxisState.Result axisState;
	private final RelativeGuideline.Result relative;
	
	/**
	 * Replaced on every execute call. addNewResult appends to it, so it only holds guidelines from
	 * the latest run.
	 */
	private GuidelineResult result; 
	public ProcessGuideline(IPropXYAxisGuidelineList propGuideLineList, AxisState.Result axisState, RelativeGuideline.Result relative) {
		this.propGuideLineList = propGuideLineList;
		this.axisState = axisState;
		this.relative = relative;  
	}

	public GuidelineResult execute(AxisIterator axisIterator)
	{
		result = new GuidelineResult(); 
		// Guidelines keep their configured order within each list. A guideline whose value is out
		// of range is skipped entirely.
		for(int x = 0; x < propGuideLineList.count() ; x++){
			IPropXYAxisGuideline propGuideLine = propGuideLineList.get(x);
			if(isValid(axisIterator , propGuideLine)){
				// The iterator must be positioned before addNewResult reads widthMetric, or the
				// guideline would be placed using the previous position.
				valuePosition(axisIterator , propGuideLine);
				addNewResult(axisIterator , propGuideLine);				
			}
		}
		return result;
	}
	
	private boolean isValid(AxisIterator axisIterator, IPropXYAxisGuideline propGuideline)
	{
		double value = valueByType(propGuideline);
		// The same value chosen by valueByType is used for both this range check and the later
		// positioning.
		return ! axisIterator.rangeValue().isOutOf(value);
	}

	private double valueByType(IPropXYAxisGuideline propGuideline)
	{
		// When the field flag is set, the field value overrides the fixed value.
		if(propGuideline.getUseField()){
			return propGuideline.getFieldValue();				
		}
		return propGuideline.getValue();
	}

	private void valuePosition(AxisIterator axisIterator, IPropXYAxisGuideline propGuideLine)
	{
		double value = valueByType(propGuideLine);
	    axisIterator.positionValue(value);
	}

	private void addNewResult(AxisIterator axisIterator, IPropXYAxisGuideline propGuideLine)
	{
	    Guideline guideline;
		// Each layer reuses one relative line object. It is moved, and its absolute form is read
		// immediately after, before the next guideline moves it again.
		if(propGuideLine.getBehind()){
			backGuideLineFront(axisIterator);
			guideline = newBackGuideline(propGuideLine);
			result.back.add(guideline);
		}else{
			frontGuideLineFront(axisIterator);
			guideline = newFrontGuideline(propGuideLine);
			result.front.add(guideline);
		}

	}

	private void backGuideLineFront(AxisIterator axisIterator)
	{
	    int position = backGuideLineFrontPosition(axisIterator);
	    relative.backGuideLine().front(position);
	}

	private int backGuideLineFrontPosition(AxisIterator axisIterator)
	{
		// Same formula as frontGuideLineFrontPosition but measured from the back baseline. The
		// cast truncates toward zero.
		return (int)(relative.backBaseLineFront() + axisIterator.widthMetric() * axisState.lineDirect());
	}

	private Guideline newBackGuideline(IPropXYAxisGuideline propGuideLine)
	{
	    Guideline guideline = new Guideline();
	    guideline.line = relative.backGuideLine().absolute();
	    guideline.prop = propGuideLine.getLine();
	    return guideline;
	}

	private void frontGuideLineFront(AxisIterator axisIterator)
	{
	    int position = frontGuideLineFrontPosition(axisIterator);
	    relative.frontGuideLine().front(position);		
	}

	private int frontGuideLineFrontPosition(AxisIterator axisIterator)
	{
		return (int)(relative.frontBaseLineFront() + axisIterator.widthMetric() * axisState.lineDirect());
	}

	private Guideline newFrontGuideline(IPropXYAxisGuideline propGuideLine)
	{
	    Guideline guideline = new Guideline();
	    guideline.line = relative.frontGuideLine().absolute();
	    guideline.prop = propGuideLine.getLine();	    
	    return guideline;
	}
}
