/*
 * Shrinks the chart rectangle so outer mark labels fit around the pie. Starting from a new rect
 * built from the chart rect, each slice's mark box plus the arrow's projection at its middle angle
 * is subtracted from the radii. The width uses the cosine weight and the height the sine weight,
 * and the smallest remaining radii win. With marks hidden the rect is returned at full size. As a
 * side effect, each slice visited gets the mark's arrow line length as its outer mark distance.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;

import java.util.List;

public class ProcessSeriesRectAuto {
	private final IPropMark propMark;

	public ProcessSeriesRectAuto(IPropMark $propMark) {
		propMark = $propMark;
	}

	public Ellipse execute(CRect $chartRect, List<PieSlice> $sliceList) {

		Ellipse pieRect = new Ellipse(new CRect($chartRect));

		if (!propMark.getVisible()) {
			return pieRect;
		}

		resizeMarkAround(pieRect, $sliceList);
		return pieRect;
	}

	/**
	 * Example: radius width 200, middle angle 0 and a mark 60 wide with a 20 long arrow give 200 -
	 * 1 * 80 = 120. If any slice leaves a negative radius, the loop stops and that radius becomes
	 * 1, while the other keeps the minimum found so far; later slices keep their previous outer
	 * mark distance.
	 */
	private void resizeMarkAround(Ellipse pieRect, List<PieSlice> $sliceList) {
		int arrowLineLength = propMark.getArrowLineLength();
		double radiusWidth = pieRect.radiusWidth();
		double radiusHeight = pieRect.radiusHeight();

		double prevRadiusWidth = radiusWidth;
		double prevRadiusHeight = radiusHeight;

		for (PieSlice pieSlice : $sliceList) {
			pieSlice.outerMarkFirstDistance = arrowLineLength;

			double middleAngle = pieSlice.middleAngle;
			double horzKey = Trigonometry.cos(middleAngle);
			double vertKey = Trigonometry.sin(middleAngle);
			CDoubleSize outerMarkArrow = Trigonometry.cosSin(arrowLineLength, middleAngle);
			int markWidth = (int) (pieSlice.outerMarkSize.width + Math.abs(outerMarkArrow.width));
			int markHeight = (int) (pieSlice.outerMarkSize.height + Math.abs(outerMarkArrow.height));
			double widthX = radiusWidth - Math.abs(horzKey) * markWidth;
			double widthY = radiusHeight - Math.abs(vertKey) * markHeight;
			if (widthX < 0) {
				prevRadiusWidth = 1;
				break;
			}
			if (widthY < 0) {
				prevRadiusHeight = 1;
				break;
			}
			if (widthX < prevRadiusWidth) {
				prevRadiusWidth = widthX;
			}
			if (widthY < prevRadiusHeight) {
				prevRadiusHeight = widthY;
			}
		}
		resizeRadius(pieRect, prevRadiusWidth, prevRadiusHeight);

	}

	/**
	 * Deflates by the difference between the current and target radii, truncated to int.
	 */
	private void resizeRadius(Ellipse pieRect, double radiusWidth, double radiusHeight) {
		int inflateWidth = (int) (pieRect.radiusWidth() - radiusWidth);
		int inflateHeight = (int) (pieRect.radiusHeight() - radiusHeight);
		pieRect.rect().deflate(inflateWidth, inflateHeight);

	}
}
