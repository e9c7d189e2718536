/*
 * Gathers the x-axis description of a chart: a ChartDataType selector, index settings, grouping
 * settings and a list of fixed x-axis values. The constructor creates all three child parts. link
 * forwards the linker to the index part, then the grouping part, then the value list.
 */
package com.welnonor.clipreport.base.controls.charts.data;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ChartDataType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ChartXAxisInfo extends RexObject {
	/**
	 * Defaults to ChartDataType.Value; setChartDataType leaves the three child parts in place, so
	 * changing the mode needs no new objects.
	 */
	protected ChartDataType chartDataType;
	protected ChartXAxisIndex chartXAxisIndex;
	protected ChartXAxisGrouping chartXAxisGrouping;
	protected RexObjectList<ChartXAxisValue> chartXAxisValueList;

	public ChartXAxisInfo() {
		chartDataType = ChartDataType.Value;
		chartXAxisIndex = (ChartXAxisIndex) createObject(ObjectID.OID_ChartXAxisIndex);
		chartXAxisGrouping = (ChartXAxisGrouping) createObject(ObjectID.OID_ChartXAxisGrouping);
		chartXAxisValueList = (RexObjectList<ChartXAxisValue>) createObject(ObjectID.OID_ChartXAxisValueList);
	}
	@Override
	public int getObjectID() {
		return ObjectID.OID_ChartXAxisInfo;
	}

	@Override
	public void link(RefObjectLinker linker) {
		chartXAxisIndex.link(linker);
		chartXAxisGrouping.link(linker);
		chartXAxisValueList.link(linker);
	}

	public ChartXAxisIndex getChartXAxisIndex(){ return chartXAxisIndex; }
	public ChartXAxisGrouping getChartXAxisGrouping(){ return chartXAxisGrouping; }
	public RexObjectList<ChartXAxisValue> getChartXAxisValueList(){ return chartXAxisValueList; }
	
	public ChartDataType getChartDataType(){ return chartDataType;}
	public void setChartDataType(ChartDataType type){ chartDataType = type; }
}
