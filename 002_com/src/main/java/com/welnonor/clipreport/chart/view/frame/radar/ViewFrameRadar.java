/*
 * Drives a radar chart frame through construct, process and paint phases, storing each phase's
 * result in a field for the next phase. Series are collected by a Construct helper, which on
 * construct builds them and the X-axis labels from the axis start angle and direction. Process
 * lays out the axis in the frame rectangle and then hands the labels and axis layout to every
 * radar series. Paint draws the axis and series through PaintRadar. The calls must come in that
 * order, since each phase reads the previous result.
 */
package com.welnonor.clipreport.chart.view.frame.radar;

import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.frame.common.ViewFrameBase;
import com.welnonor.clipreport.chart.view.frame.radar.construct.Construct;
import com.welnonor.clipreport.chart.view.frame.radar.paint.PaintRadar;
import com.welnonor.clipreport.chart.view.frame.radar.process.ProcessAxis;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.radar.ViewSeriesRadar;

import java.util.ArrayList;

public class ViewFrameRadar extends ViewFrameBase {

	private IPropRadarAxis axis;
	private Construct construct = new Construct();
	private Construct.Result constructResult;
	private ProcessAxis.Result processAxisResult;

	@Override
	public void param(ViewParam a_param) {
		param = a_param;
		// The radar axis settings are cached here, so param must be called before construct,
		// process or paint.
		axis = a_param.prop().getFrame().getRadar().getRadarAxis();
	}

	@Override
	public void addSeries(IPropSeries a_propSeries, int a_color) {
		construct.addSeries(a_propSeries, a_color, param);
	}

	@Override
	public ArrayList<ViewSeries> seriesList() {
		// Only valid after construct, which sets constructResult.
		return constructResult.seriesList();
	}

	@Override
	public void construct() {
		double startAngle = axis.getStartAngle();
		short circularDirect = axis.getCircularDirect().getValue();
		constructResult = construct.execute(param.paint(), axis.getLabelX(), startAngle, circularDirect);
	}

	@Override
	public void process() {

		// The axis must be processed first because processSeries reads the axis iterator and axis
		// rectangle it produces.
		processAxis();
		processSeries();

	}

	private void processAxis() {
		processAxisResult = new ProcessAxis(param.paint(), axis, constructResult).process(rect());
	}

	private void processSeries() {
		// Every entry is cast to ViewSeriesRadar, which matches what ConstructSeries creates.
		for (ViewSeries series : constructResult.seriesList()) {
			((ViewSeriesRadar) series).setProcessParam(constructResult.axisXLabelList(), processAxisResult.axisIterator(),
					processAxisResult.axisRect());
			((ViewSeriesRadar) series).process();
		}
	}

	@Override
	public void paint() {
		// Uses the axis coordinates from the last process call and clips to the param rectangle.
		new PaintRadar(param.paint(), axis, processAxisResult.axisCoordinates()).paint(constructResult.seriesList(), param.rect().rectangle());
	}

	@Override
	public void release() {

	}

}
