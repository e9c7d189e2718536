/*
 * Pairs one condition with a list of condition styles for a chart series. The constructor builds
 * both parts through createChartObject, and link passes the linker to each of them after the base
 * class, so neither field may be null when link runs.
 */
package com.welnonor.clipreport.base.controls.charts.prop.condition;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;

public class ChartPropSeriesCondition extends ChartPropBase{
	
	protected ChartPropCondition condition;
	
	protected ChartPropObjectList<ChartPropConditionStyle> style;
	
	public ChartPropSeriesCondition(){
		super();
		
		condition = (ChartPropCondition)createChartObject(ChartPropObjectID.Condition);
		// This cast to a generic type is unchecked: at runtime only the ChartPropObjectList class
		// is checked, not its element type.
		style = (ChartPropObjectList<ChartPropConditionStyle>)createChartObject(ChartPropObjectID.ConditionStyleList);
		
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.SeriesCondition;
	}
	
	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		
		condition.link(linker);
		style.link(linker);
		
	}

	public ChartPropCondition getCondition() {
		return condition;
	}

	public void setCondition(ChartPropCondition condition) {
		this.condition = condition;
	}

	public ChartPropObjectList<ChartPropConditionStyle> getStyle() {
		return style;
	}

	public void setStyle(ChartPropObjectList<ChartPropConditionStyle> style) {
		this.style = style;
	}
	
}
