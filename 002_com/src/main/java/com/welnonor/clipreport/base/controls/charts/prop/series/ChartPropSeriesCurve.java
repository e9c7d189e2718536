/*
 * A line series whose type and object ID are CurveLayer. It inherits every line setting and the
 * point linking, and copy builds a curve so the copy keeps its kind.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesCurve extends ChartPropSeriesLine {

	public ChartPropSeriesCurve() {
		type = SeriesType.valueOf((short) getObjectID());
	}

	@Override
	public int getObjectID() {
		return ChartPropObjectID.CurveLayer;
	}

	@Override
	public IPropSeries copy() {
		return copy(new ChartPropSeriesCurve());
	}

}
