/*
 * A pie series whose type and object ID are DonutLayer. It inherits all pie settings, and copy
 * builds a donut so the copy keeps its kind.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesDonut extends ChartPropSeriesPie {

	public ChartPropSeriesDonut() {
		type = SeriesType.valueOf((short) getObjectID());
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.DonutLayer;
	}

	@Override
	public IPropSeries copy() {
		return copy(new ChartPropSeriesDonut());
	}

}
