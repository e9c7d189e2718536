/*
 * Wraps one list of ChartSeriesValueItem entries for a chart series. link forwards the linker to
 * that list, and copy rebuilds the list from a copy of each item.
 */
package com.welnonor.clipreport.base.controls.charts.data;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ChartSeriesValue extends RexObject {
	protected RexObjectList<ChartSeriesValueItem> chartSeriesValueItemList;
	public ChartSeriesValue(){
		chartSeriesValueItemList = (RexObjectList<ChartSeriesValueItem>) createObject(ObjectID.OID_ChartSeriesValueItemList);

	}
	@Override
	public int getObjectID() {
		return ObjectID.OID_ChartSeriesValue;
	}

	@Override
	public void link(RefObjectLinker linker) {
		chartSeriesValueItemList.link(linker);
	}
	public RexObjectList<ChartSeriesValueItem> getChartSeriesValueItemList(){ return chartSeriesValueItemList; }
	
	
	/**
	 * The new instance starts with the empty item list its constructor creates, and each item is
	 * added as item.copy(), so an empty source list yields an empty copy.
	 */
	public ChartSeriesValue copy(){
		ChartSeriesValue newObj = new ChartSeriesValue();
		for(int i=0; i < this.chartSeriesValueItemList.size(); i++)
		{
			ChartSeriesValueItem object = this.chartSeriesValueItemList.get(i);
			newObj.getChartSeriesValueItemList().add( object.copy() );
		}
		return newObj;
	}
}
