/*
 * Implements IPaintChartPie by packing each slice's rectangle, angles, depth, hole size, fill,
 * line and side lightness into a PaintPieInfo for ViewPaintAWTPieInfoCreator. paint() hands the
 * collected data to ViewPaintAWTPieDraw, and release() clears it. Both helpers share one
 * PainterGraphics, so slices are added first, then painted, then released.
 */
package com.welnonor.clipreport.chart.view.paint.awt.pie.old;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintPieInfo;
import com.welnonor.clipreport.paint.PainterGraphics;

public class ViewPaintAWTPie implements IPaintChartPie
{
	private ViewPaintAWTPieInfoCreator pieInfoCreator;
	private ViewPaintAWTPieDraw paintPieDraw;
	
	public ViewPaintAWTPie(PainterGraphics painterGraphics)
	{
		pieInfoCreator = new ViewPaintAWTPieInfoCreator(painterGraphics);
		paintPieDraw = new ViewPaintAWTPieDraw(painterGraphics);
	}

	@Override
	public void addSlice(CRect seriesRect, double startAngle, double sweepAngle, 
			int seriesDepth, IPropBackground bkgndInfo, IPropLine lineInfo, int holeRadius, float sideLightness) {
		CRect rect = new CRect(seriesRect);
		
		PaintPieInfo pieInfo = new PaintPieInfo();
		pieInfo.setRt(rect);
		pieInfo.setGeneralStartAngle(startAngle);
		pieInfo.setGeneralSweepAngle(sweepAngle);
		pieInfo.setDepth(seriesDepth);
		pieInfo.setHoleWidth(holeRadius);
		
		// The rect passed here as the gradient area is the same one used for the slice bounds at
		// setRt, so a gradient spans the series rectangle rather than just the slice.
		pieInfo.getFillInfo().setGradientRect(rect);

		pieInfo.getFillInfo().setPropBackground(bkgndInfo);

		pieInfo.getLineInfo().setPropLine(lineInfo);
		
		pieInfo.setSideLightness(sideLightness);

		// Nothing is drawn yet; slices only accumulate until paint() is called.
		pieInfoCreator.addSlice(pieInfo);
	}

	@Override
	public void paint()
	{
		paintPieDraw.drawPie(pieInfoCreator);
	}

	@Override
	public void release()
	{
		// Only the creator holds slice data; the drawer keeps nothing between calls.
		pieInfoCreator.release();
	}
}
