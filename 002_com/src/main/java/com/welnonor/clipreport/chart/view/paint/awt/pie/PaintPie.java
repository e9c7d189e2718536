/*
 * Collects pie or doughnut slices and paints them in one batch. Each addSlice call packs the slice
 * geometry, depth, hole width, side lightness and fill and line properties into a PaintPieInfo and
 * hands it to PaintPieInfoCreator. paint passes that creator to PaintPieDraw, which draws the
 * bottom, side and top paths the creator holds, and release lets the creator drop what it
 * gathered.
 */
package com.welnonor.clipreport.chart.view.paint.awt.pie;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintPieInfo;
import com.welnonor.clipreport.chart.view.paint.awt.shape.PaintShape;

public class PaintPie implements IPaintChartPie {

	private PaintPieInfoCreator pieInfoCreator;
	private PaintPieDraw paintPieDraw;

	public PaintPie(ChartGraphics paintGraphics, PaintShape paintShape) {
		pieInfoCreator = new PaintPieInfoCreator();
		paintPieDraw = new PaintPieDraw(paintGraphics, paintShape);
	}

	@Override
	public void addSlice(CRect seriesRect, double startAngle, double sweepAngle, int seriesDepth, IPropBackground bkgndInfo, IPropLine lineInfo,
			int holeWidth, float sideLightness) {

		// One new rectangle serves as both the slice ellipse and its gradient bounds, so the two
		// share the same object.
		CRect rect = new CRect(seriesRect);

		PaintPieInfo pieInfo = new PaintPieInfo();
		pieInfo.setRt(rect);
		pieInfo.setGeneralStartAngle(startAngle);
		pieInfo.setGeneralSweepAngle(sweepAngle);
		pieInfo.setDepth(seriesDepth);
		pieInfo.setHoleWidth(holeWidth);
		pieInfo.getFillInfo().setGradientRect(rect);
		pieInfo.getFillInfo().setPropBackground(bkgndInfo);
		pieInfo.getLineInfo().setPropLine(lineInfo);
		pieInfo.setSideLightness(sideLightness);

		pieInfoCreator.addSlice(pieInfo);
	}

	@Override
	public void paint() {
		paintPieDraw.draw(pieInfoCreator);
	}

	@Override
	public void release() {
		pieInfoCreator.release();
	}
}
