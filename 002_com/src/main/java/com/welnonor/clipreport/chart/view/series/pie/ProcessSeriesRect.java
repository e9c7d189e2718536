/*
 * Computes the ellipse the pie is drawn in. The base area comes either from the auto sizer, which
 * shrinks the frame to leave room for outer marks, or from the custom sizer built on the series
 * properties. The area is then made square when the squared option is set. Last, it is deflated by
 * the radii of an ellipse on the rectangle that PieDistanceRect derives from the
 * distance-between-pie setting. Because squaring runs first, that rectangle is measured on the
 * already squared area.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SizeRadiusType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.rect.RectAdjust;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;

import java.util.List;

public class ProcessSeriesRect {
	private boolean autoSize;
	private final IPropSeries propSeries;

	public ProcessSeriesRect(IPropSeries $propSeries) {
		propSeries = $propSeries;
	}

	public Ellipse execute(CRect $frameSpace, List<PieSlice> $sliceList) {
		Ellipse seriesSpace = createSeriesSpace($frameSpace, $sliceList);
		adjustSquared(seriesSpace);
		adjustDistance(seriesSpace);
		return seriesSpace;
	}

	private Ellipse createSeriesSpace(CRect $frameSpace,
			List<PieSlice> $sliceList) {
		if (isAutoSize()) {
			return createAuto($frameSpace, $sliceList);
		} else {
			return createCustom($frameSpace);
		}
	}

	/**
	 * Compares the enums' numeric values rather than the enum instances.
	 */
	private boolean isAutoSize() {
		if (propSeries.getRadiusSizeType().getValue() == SizeRadiusType.Auto.getValue()) {
			return true;
		} else {
			return false;
		}
	}

	private Ellipse createAuto(CRect $frameSpace,
			List<PieSlice> $sliceList) {
		ProcessSeriesRectAuto pieRect = new ProcessSeriesRectAuto(
				propSeries.getMark());
		return pieRect.execute($frameSpace, $sliceList);
	}

	private Ellipse createCustom(CRect $frameSpace) {
		ProcessSeriesRectCustom pieRect = new ProcessSeriesRectCustom(
				propSeries);
		return pieRect.execute($frameSpace);
	}

	private void adjustSquared(Ellipse $seriesSpace) {
		if (propSeries.getSquared()) {
			RectAdjust.normalize($seriesSpace.rect());
		}
	}

	/**
	 * The deflate amounts are truncated to int before use.
	 */
	private void adjustDistance(Ellipse $seriesSpace) {
		CRect distance = createDistanceRect($seriesSpace);
		Ellipse ellipseDistance = new Ellipse(distance);
		$seriesSpace.rect().deflate((int)ellipseDistance.radiusWidth(), (int)ellipseDistance.radiusHeight());
	}

	private CRect createDistanceRect(Ellipse $seriesSpace) {
		return new PieDistanceRect().calculate($seriesSpace.rect(), propSeries.getDistanceBetweenPie());
	}

}
