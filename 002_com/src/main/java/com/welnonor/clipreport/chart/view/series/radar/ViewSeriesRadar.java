/*
 * Radar chart series view. construct filters the rows into series data, process lays them out on
 * the radar axes stored by setProcessParam, and paint draws what process produced. Calls belong in
 * that order: process passes on whatever parameters are stored, and paint reads the Process built
 * by process.
 */
package com.welnonor.clipreport.chart.view.series.radar;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.chart.view.frame.radar.construct.RadarAxisXLabel;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.data.DataFilterConditionPieRadar;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ViewSeriesRadar extends ViewSeries {

	/**
	 * Axis inputs stored by setProcessParam and handed unchanged to each new Process.
	 */
	private TreeMap<Double, RadarAxisXLabel> axisLabelXList;
	private AxisIterator axisIterator;
	private Ellipse axisRect;
	
	/**
	 * Created fresh on each process call; paint reads its result, so paint needs process to have
	 * run first.
	 */
	private Process process;
	
	@Override
	public void construct() {
		super.construct();
		
		seriesData().construct(new DataFilterConditionPieRadar(propSeries()), propSeries().getDataTable(), ((FormPropSeries)propSeries()).getConditionStyleStore());
	}

	public void process() {
		process = new Process(propSeries(), axisLabelXList, axisIterator, axisRect, painter());
		process.execute(sortedSeriesData());
	}

	public void paint() {
		painter().series(SeriesType.Radar);
		Paint paint = new Paint(propSeries(), propPoint(),
				painter(), seriesColor(), color());
		paint.execute(process.result());
	}

	private ViewPaint painter() {
		return param.paint();
	}

	public void release() { }
	
	/**
	 * Orders rows by numeric X, ascending, through the TreeMap. Rows with a null X are dropped,
	 * and when two rows share an X the later one replaces the earlier. Example: X values 3, 1, 3
	 * give the row with X 1, then the second row with X 3.
	 */
	private ArrayList<PropSeriesDataRow> sortedSeriesData() {
		Map<Double, PropSeriesDataRow> result = new TreeMap<Double, PropSeriesDataRow>();
		for (PropSeriesDataRow dataRow : dataRows()) {
			DataValue valueX = dataRow.X();
			if (valueX.isNull()) {
				continue;
			}
			
			result.put(dataRow.X().number(), dataRow);
		}
		
		return new ArrayList<PropSeriesDataRow>(result.values());
	}

	public void setProcessParam(TreeMap<Double, RadarAxisXLabel> axisLabelXList, AxisIterator axisIterator,
			Ellipse axisRect) {
		this.axisLabelXList = axisLabelXList;
		this.axisIterator = axisIterator;
		this.axisRect = axisRect;
	}

}
