/*
 * Presents a chart's series as an indexed list without holding any series itself. add, get, remove
 * and count go straight to the list returned by the parent ChartProp's getSeriesObjectList, so
 * changes show up in the parent immediately.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.ChartProp;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;

public class ChartPropSeriesList extends ChartPropBase implements IPropSeriesList {
	private ChartProp propChart;

	public ChartPropSeriesList(ChartProp parent) {
		propChart = parent;
	}

	@Override
	public void add(IPropSeries propSeries) {
		// The cast requires a ChartPropSeries; passing any other IPropSeries implementation throws
		// ClassCastException before anything is added.
		propChart.getSeriesObjectList().add((ChartPropSeries) propSeries);
	}

	@Override
	public void insert(int index, IPropSeries propSeries) {

	}

	@Override
	public IPropSeries get(int index) {
		return propChart.getSeriesObjectList().get(index);
	}

	@Override
	public void remove(int index) {
		propChart.getSeriesObjectList().remove(index);
	}

	@Override
	public void moveUp() {

	}

	@Override
	public void moveDown() {

	}

	@Override
	public int count() {
		return propChart.getSeriesObjectList().size();
	}
}
