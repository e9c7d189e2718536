/*
 * Wraps a single pie series in a chart frame: addSeries builds the series and gives it the shared
 * param and this frame, and construct, process, paint and release each pass straight through to
 * that series. Painting first tells the shared painter it is entering a pie frame, a series group
 * and a pie series, then clips to the chart rectangle around the series paint.
 */
package com.welnonor.clipreport.chart.view.frame.pie;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.common.ViewFrameBase;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.pie.ViewSeriesPie;

import java.util.ArrayList;

public class ViewFramePie extends ViewFrameBase {

	private ViewSeriesPie viewSeriesPie;

	public ViewFramePie() {
	}

	@Override
	public void addSeries(IPropSeries propSeries, int color) {
		// Each call replaces any earlier series, so the frame holds only the most recently added
		// one.
		viewSeriesPie = new ViewSeriesPie();
		viewSeriesPie.propSeries(propSeries);
		viewSeriesPie.color(color);

		// Uses the param held by the base class, so that field has to be set before series are
		// added.
		viewSeriesPie.param(param);
		viewSeriesPie.setViewFrame(this);
	}

	@Override
	public void construct() {
		viewSeriesPie.construct();
	}

	@Override
	public void process() {

		viewSeriesPie.process();
	}

	@Override
	public void paint() {
		ViewPaint paint = param.paint();
		CRect chartSpace = param.rect();
		paint.framePie();
		paint.seriesGroup();
		paint.series(SeriesType.Pie);

		// The clip opens after the frame and group markers and closes right after the series
		// paints, so only the series drawing is clipped to the chart space.
		paint.beginClip(chartSpace.rectangle());

		viewSeriesPie.paint();

		paint.endClip();
	}

	@Override
	public void release() {
		viewSeriesPie.release();
	}

	@Override
	public ArrayList<ViewSeries> seriesList() {
		// Builds a fresh one-element list on each call, so changing it does not affect the frame.
		ArrayList<ViewSeries> viewSeriesList = new ArrayList<ViewSeries>();
		viewSeriesList.add(viewSeriesPie);
		return viewSeriesList;
	}

}
