/*
 * Pie series view driven through param, construct, process and paint in turn. param stores the pie
 * frame properties. construct builds the series data using the pie/radar filter condition. process
 * lays the slices out inside the frame's rectangle, and paint draws the stored result.
 * setViewFrame must be called before process, and process before paint.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFramePie;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.frame.pie.ViewFramePie;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.data.DataFilterConditionPieRadar;
import com.welnonor.clipreport.chart.view.series.pie.paint.Paint;
import com.welnonor.clipreport.chart.view.series.pie.process.Process;

public class ViewSeriesPie extends ViewSeries {
	
	private Process.Result processResult;
	private ViewFramePie viewFramePie;
	private IPropFramePie propFramePie;

	public void param(final ViewParam pParam){
		super.param(pParam);
		propFramePie = pParam.prop().getFrame().getPie();
	}

	public void construct(){
		super.construct();
		// propSeries() must really be a FormPropSeries here, or the cast throws
		// ClassCastException.
		seriesData().construct(
			new DataFilterConditionPieRadar(propSeries()), 
			propSeries().getDataTable(),
			((FormPropSeries)propSeries()).getConditionStyleStore()
		);
	}

	public void process() {
		final Process process = new Process(propSeries(), propFramePie, param.paint(), color()); 
		// viewFramePie is only set by setViewFrame; if that call was skipped, this line throws
		// NullPointerException.
		processResult = process.execute(viewFramePie.rect(), dataRows(), totalY());
	}

	public void paint() {
		final Paint paint = new Paint(propSeries(), param.paint(), seriesColor());
		// processResult is null until process has run.
		paint.execute(processResult);
	}

	public void release() {
	}

	public void setViewFrame(final ViewFramePie pViewFramePie) {
		viewFramePie = pViewFramePie;
	}

}
