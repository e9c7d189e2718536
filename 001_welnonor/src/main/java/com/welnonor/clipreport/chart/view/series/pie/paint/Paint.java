/*
 * Paints one pie series from a layout Result that Process has already computed. execute must run
 * first, because it stores that Result in the field that every later step reads. When the result
 * has shapes, each becomes a slice with its palette color and its row condition style. When it has
 * none, one placeholder slice covers the series angle. Outer marks, with their leader lines, are
 * drawn next, and inner marks last, so marks sit above the slices. Slice and mark styles are built
 * as new property objects from the series and mark settings, and per-slice coloring is applied to
 * those objects.
 */
package com.welnonor.clipreport.chart.view.series.pie.paint;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.SeriesColor;
import com.welnonor.clipreport.chart.view.series.condition.ApplyConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;
import com.welnonor.clipreport.chart.view.series.mark.PaintMarkSeries;
import com.welnonor.clipreport.chart.view.series.pie.process.Process.Result;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.awt.Point;
import java.util.Vector;

public class Paint {
	private final IPropSeries propSeries;
	private final ViewPaint painter;
	private final SeriesColor seriesColor;
	/**
	 * Set on each execute call and read by all the paint steps that follow.
	 */
	private Result process;
	/**
	 * One instance, reused for every slice and mark style.
	 */
	private ApplyConditionStyle applyConditionStyle;
	public Paint(IPropSeries propSeries, ViewPaint painter, SeriesColor seriesColor)
	{
		this.propSeries = propSeries;
		this.painter = painter;
		this.seriesColor = seriesColor;
		this.applyConditionStyle = new ApplyConditionStyle();
	}
	public void execute(Result process)
	{
		this.process = process;
		if(process.shapeList.isEmpty())
			paintEmptyPie();
		else
			paintPie();
		paintOuterMark();
		paintInnerMark();
	}

	private int holeWidth(CRect sliceRect) {
		// The hole size is a percentage of the slice width, truncated to int. A width of 200 with
		// a hole size of 25 gives a 50-wide hole.
		return (int) (sliceRect.width() * (propSeries.getHoleSize() / 100.0));
	}
	private void paintPie()
	{
		// Prepares the series auto color once, before the loop reads the palette.
		initializeAutoColor();
		IPaintChartPie paintPie = painter.createPie();
		for(PieShape shape : process.shapeList)
		{
			CRect sliceRect = createSliceRect(shape, process.seriesDepth);
			IPropBackground background = copySeriesBackground();
			IPropLine outerLine = copySeriesOuterLine();

			// The auto color is applied first and the condition style second, so a row's condition
			// style overrides the palette color for that slice.
			applyAutoColor(background, outerLine, shape.index);
			applyConditionStyle(shape.conditionStyle, background, outerLine);

			paintPie.addSlice(sliceRect, shape.startAngle, shape.sweepAngle, process.seriesDepth, background, outerLine, holeWidth(sliceRect), propSeries.getSideLightness());
		}
		// All slices are added before the one paint call, then the pie object is released.
		paintPie.paint();
		paintPie.release();
	}
	private CRect createSliceRect(PieShape shape, int seriesDepth)
	{
		CRect sliceRect = new CRect(shape.sliceRect);
		// Extends the rectangle down by the 3D depth so the slice's side face lies inside it.
		sliceRect.bottom += process.seriesDepth;
		return sliceRect;
	}
	private void initializeAutoColor()
	{
		seriesColor.autoColor(propSeries);
	}
	private void applyAutoColor(IPropBackground background, IPropLine outerLine, int shapeIndex) {
		// Picks the palette color by the shape's index, so the n-th shape gets the n-th palette
		// pick.
		int color = seriesColor.palette().pick(shapeIndex);
		seriesColor.autoColor().apply(color, background, outerLine);
	}
	private void paintEmptyPie()
	{
		IPropBackground background = copySeriesBackground();
		IPropLine outerLine = copySeriesOuterLine();
		initializeAutoColor();
		applyAutoColor(background, outerLine, 0);
		// With no shapes there are no slice rectangles, so the whole series space is used. It
		// takes palette color 0 and the series start and sweep angles.
		CRect sliceRect = new CRect(process.seriesSpace);
		sliceRect.bottom += process.seriesDepth;
		painter.seriesItem();
		IPaintChartPie paintPie = painter.createPie();
		paintPie.addSlice(sliceRect, process.seriesAngle.start(), process.seriesAngle.sweep(), process.seriesDepth, background, outerLine, holeWidth(sliceRect), propSeries.getSideLightness());
		paintPie.paint();
		paintPie.release();
	}
	private void paintOuterMark()
	{
		IPropMark propMark = propSeries.getMark();
		if(!propMark.getVisible())
			return;
		// An empty shape list skips this loop, so a placeholder pie draws no marks. seriesItemMark
		// is called for every index, including shapes whose mark is hidden.
		for(int x = 0; x< process.shapeList.size(); x++)
		{
			painter.seriesItemMark(x);
			PieShape shape = process.shapeList.get(x);
			if(shape.outerMarkVisible)
				paintOuterMarkEach(propMark, shape);
		}
	}
	private void paintOuterMarkEach(IPropMark propMark, PieShape shape)
	{
		paintOuterMarkArrowLine(propMark, shape);
		paintMark(propMark, shape.outerMarkConditionStyle, shape.outerMarkTextAlignment, shape.outerMarkRect, shape.outerMarkText);
	}
	private void paintOuterMarkArrowLine(IPropMark propMark, PieShape shape)
	{
		// When a middle point exists, the leader is a curve through start, middle and end.
		// Otherwise it is a straight line from start to end.
		if(shape.outerMarkArrowMid != null)
			paintOuterMarkArrowLineWithMid(propMark, shape);
		else
			paintOuterMarkArrowLineWithoutMid(propMark, shape);
	}
	private void paintOuterMarkArrowLineWithMid(IPropMark propMark, PieShape shape)
	{
		float tension = 1f;
		Vector<Point> points = new Vector<Point>();
		points.add(shape.outerMarkArrowStart.point());
		points.add(shape.outerMarkArrowMid.point());
		points.add(shape.outerMarkArrowEnd.point());
		// Uses the shape's own outerMarkArrowTension.
		painter.drawCurve(propMark.getArrowLine(), shape.outerMarkArrowTension, points, 0, 0.0);
	}
	private void paintOuterMarkArrowLineWithoutMid(IPropMark propMark, PieShape shape)
	{
		painter.drawLine(propMark.getArrowLine(), shape.outerMarkArrowStart.point(), shape.outerMarkArrowEnd.point());
		
	}

	private void paintInnerMark()
	{
		IPropMark propMark = propSeries.getInnerMark();
		if(!propMark.getVisible())
			return;
		for(int x = 0; x< process.shapeList.size(); x++)
		{
			painter.seriesItemMark(x);
			PieShape shape = process.shapeList.get(x);
			if(shape.innerMarkVisible)
				paintInnerMarkEach(propMark, shape);
		}
	}
	private void paintInnerMarkEach(IPropMark propMark, PieShape shape)
	{
		// Inner marks take their alignment from the mark property. Outer marks use the alignment
		// computed for each shape.
		paintMark(propMark, shape.innerMarkConditionStyle, propMark.getAlignment(), shape.innerMarkRect, shape.innerMarkText);
	}
	/**
	 * The row's mark condition style is applied to copies of the mark's background, frame and font.
	 */
	private void paintMark(IPropMark propMark, StyleStore conditionStyle, IPropTextAlignment alignment, CRect markRect, String markText)
	{
		IPropBackground background = new PropBackground(propMark.getBackground(), true);
		IPropLine outerLine = new PropLine(propMark.getOuterline());
		IPropFont font = new PropFont(propMark.getFont());
		applyConditionStyle.exec(conditionStyle, background, outerLine, font);
		new PaintMarkSeries(painter).draw(propMark.getTextPivotType(), alignment, background, outerLine, font, markRect, markText);
	}
	private IPropBackground copySeriesBackground() {
		return new PropBackground(propSeries.getBackground(), true);
	}
	private IPropLine copySeriesOuterLine() {
		return new PropLine(propSeries.getOuterLine());
	}

	private void applyConditionStyle(StyleStore style, IPropBackground background, IPropLine line)
	{
		// Slices have no text, so no font is passed.
		applyConditionStyle.exec(style, background, line, null);
	}

}
