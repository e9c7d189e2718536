/*
 * Wraps one pie series. addSeries builds the ViewSeriesPie and picks its color, and construct,
 * process, paint and release forward to it.
 */
package com.welnonor.clipreport.chart.view.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.ViewSeriesPie;
import com.welnonor.clipreport.chart.view.series.common.ColorSelectBack;

import java.util.ArrayList;

public class ViewFramePie extends ViewFrameBase
{
	private ViewSeriesPie viewSeriesPie;

	public void addSeries(IPropSeries propSeries, int rgbColor)
	{
		// A second call would replace the series, but ViewFrame makes a new pie frame for each pie
		// or donut series.
		viewSeriesPie = new ViewSeriesPie();
		viewSeriesPie.setPropSeries(propSeries);
		viewSeriesPie.setParam(this.param);
		viewSeriesPie.setViewFrame(this);

		int rgbColorSeries = propSeries.getColor();
		// A fixed series color wins; otherwise the palette color chosen by ViewFrame is used,
		// which is -1 when the palette is empty.
		if (ColorSelectBack.isAutoColor(rgbColorSeries))
		{
			viewSeriesPie.setSeriesColor(rgbColor);
		}
		else
		{
			viewSeriesPie.setSeriesColor(rgbColorSeries);
		}
	}

	public void construct()
	{
		// Needs addSeries first, since viewSeriesPie is null until then.
		viewSeriesPie.construct();
	}

	public void process()
	{
		viewSeriesPie.process();
	}

	public void paint()
	{
		ViewPaint painter = this.param.getPainter();
		CRect rtChartSpace = new CRect(this.param.getRectangle());

		// These painter calls run before the clip opens, so they are not limited by it.
		painter.framePie();
		painter.seriesGroup();
		painter.series(SeriesType.Pie);

		// Clips to the whole chart rectangle from param, not to this frame's own rect.
		painter.beginClip(rtChartSpace.rectangle());
		viewSeriesPie.paint();
		painter.endClip();
	}

	public void release()
	{
		viewSeriesPie.release();
	}

	public ArrayList<ViewSeries> getSeriesList()
	{
		ArrayList<ViewSeries> arRet = new ArrayList<>();
		arRet.add(viewSeriesPie);
		return arRet;
	}

}
