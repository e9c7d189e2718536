/*
 * Works out the ellipse a pie takes up inside a frame rectangle. The size comes from the series'
 * horizontal and vertical radius settings and its coordinate unit. execute reads those settings
 * and passes them to calcSquareAssignedWH, which returns a rectangle centred on the frame. That
 * rectangle is then wrapped in an Ellipse.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;

public class ProcessSeriesRectCustom {

	private final IPropSeries propSeries;

	public ProcessSeriesRectCustom(final IPropSeries pPropSeries){
		propSeries = pPropSeries;
	}

	public Ellipse execute(final CRect frameSpace){
		final CRect pieSpace =
		calcSquareAssignedWH(
			frameSpace,
			propSeries.getHorizontalRadius(),
			propSeries.getVerticalRadius(),
			propSeries.getCoordinateUnit()
		);
		return new Ellipse(pieSpace);
	}

	private CRect calcSquareAssignedWH(final CRect rect, int width, int height, final CoordinateUnit coordinateUnit){
		final CPoint centerPoint = rect.centerPoint();
		final int targetWidth = rect.width();
		final int targetHeight = rect.height();
		int adjustWidth = 0;
		int adjustHeight = 0;
		// For any unit other than Coordinate01mm, the settings are scaled against the frame's
		// width and height through Numeric.percentage. In Coordinate01mm they are used as they
		// are.
		if(coordinateUnit!=CoordinateUnit.Coordinate01mm){
			adjustWidth = (int)Numeric.percentage(targetWidth , width);
			adjustHeight = (int)Numeric.percentage(targetHeight, height);
		}
		else{
			adjustWidth = width;
			adjustHeight = height;
		}
		// A size below 1, or one wider than the frame, falls back to the full frame size, so the
		// result never exceeds the frame. For example, a width setting of 0 gives the whole frame
		// width.
		if(adjustWidth < 1 || targetWidth < adjustWidth){
			adjustWidth = targetWidth;
		}
		if(adjustHeight < 1 || targetHeight < adjustHeight){
			adjustHeight = targetHeight;
		}
		// The rectangle is grown from the frame's centre point by half of each size. Integer
		// division drops one unit from odd sizes; for example, 101 becomes 50 on each side.
		return new CRect().point(centerPoint).inflate(adjustWidth/2, adjustHeight/2);
	}

}
