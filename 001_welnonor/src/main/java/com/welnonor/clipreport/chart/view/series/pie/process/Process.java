/*
 * Turns a series' data rows into a pie layout Result: the series angle, the series rectangle, the
 * 3D depth and one shape per slice. The steps run in a fixed order. Slices come from the rows,
 * then the frame space, then the series space (which depends on the slices), then the depth, then
 * the shapes built within the series space. Marks are handled last. The series'
 * avoid-mark-collision setting chooses between two paths. One fits outer marks by resizing the
 * series space and rebuilding the shapes. The other keeps the space and moves or skips overlapping
 * marks.
 */
package com.welnonor.clipreport.chart.view.series.pie.process;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFramePie;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.pie.process.common.SeriesAngle;
import com.welnonor.clipreport.chart.view.series.pie.process.markCollision.AdjustSeriesSpace;
import com.welnonor.clipreport.chart.view.series.pie.process.markCollision.AdjustShapeResults;
import com.welnonor.clipreport.chart.view.series.pie.process.markCollision.OuterMarkCollisionAvoid;
import com.welnonor.clipreport.chart.view.series.pie.process.markOverlap.InnerMarkOverlappedSkip;
import com.welnonor.clipreport.chart.view.series.pie.process.markOverlap.OuterMarkOverlappedPrevent;
import com.welnonor.clipreport.chart.view.series.pie.process.markOverlap.OuterMarkOverlappedSkip;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShapeProcessor;
import com.welnonor.clipreport.chart.view.series.pie.process.slice.PieSlice;
import com.welnonor.clipreport.chart.view.series.pie.process.slice.PieSliceProcessor;
import com.welnonor.clipreport.chart.view.series.pie.process.space.FrameSpace;
import com.welnonor.clipreport.chart.view.series.pie.process.space.SeriesDepth;
import com.welnonor.clipreport.chart.view.series.pie.process.space.SeriesSpace;

import java.util.ArrayList;
import java.util.List;

public class Process{
	private final IPropSeries propSeries;
	private final IPropFramePie propFrame;
	private final ViewPaint painter;
	/**
	 * Passed as-is to PieShapeProcessor each time shapes are built.
	 */
	private final int seriesColor;


	private boolean preventMarkOverlap;
	private boolean propMarginUnit01mm;

	public Process(IPropSeries propSeries, IPropFramePie propFrame, ViewPaint painter, int seriesColor)
	{
		this.propSeries = propSeries;
		this.propFrame = propFrame;
		this.painter = painter;
		this.seriesColor = seriesColor;

	}
	public Result execute(CRect frameRect, ArrayList<PropSeriesDataRow> rowList, double totalY)
	{
		if(isAvoidMarkCollision())
		{
			return executeWithAvoidOuterMarkCollision(frameRect, rowList, totalY);
		}
		return executeWithMarkOverlapOrigin(frameRect, rowList, totalY);
	}
	
	private boolean isAvoidMarkCollision()
	{
		return propSeries.getAvoidMarkCollision();
	}
	/**
	 * A non-static inner class, so it can only be created through a Process instance, as the
	 * execute paths do. Paint reads all four fields.
	 */
	public class Result
	{
		public SeriesAngle seriesAngle;
		public CRect seriesSpace;
		public int seriesDepth;
		public List<PieShape> shapeList;
	}
	private Result executeWithAvoidOuterMarkCollision(CRect frameRect, ArrayList<PropSeriesDataRow> rowList, double totalY)
	{
		SeriesAngle seriesAngle = new SeriesAngle(propSeries);
		List<PieSlice> sliceList = processPieSlice(seriesAngle, rowList, totalY);
		CRect frameSpace = createFrameSpace(frameRect);
		CRect seriesSpace = createSeriesSpace(frameSpace, sliceList);
		int seriesDepth = applySeriesDepth(seriesSpace);
		List<PieShape> shapeList = processPieShape(seriesSpace, sliceList);
		// First pass: places the outer marks around the initial space to measure the collisions
		// that AdjustSeriesSpace needs.
		AdjustShapeResults shapeResults = avoidOuterMarkCollision(shapeList, seriesSpace, frameSpace);
		// run returns nothing, so any resize reaches the second pass only through the seriesSpace
		// object it was given.
		adjustSeriesSpace(seriesSpace, frameSpace, shapeResults);
		// The shapes are rebuilt from the same slices inside the adjusted space, and the marks are
		// placed again. This second result is not used.
		shapeList = processPieShape(seriesSpace, sliceList);
		avoidOuterMarkCollision(shapeList, seriesSpace, frameSpace);
		Result result = new Result();
		result.seriesAngle = seriesAngle;
		result.seriesSpace = seriesSpace;
		result.seriesDepth = seriesDepth;
		result.shapeList = shapeList;
		return result;
	}
	private void adjustSeriesSpace(CRect seriesSpace, CRect frameSpace, AdjustShapeResults shapeResults)
	{
		new AdjustSeriesSpace().run(seriesSpace, frameSpace, shapeResults);
	}

	private Result executeWithMarkOverlapOrigin(CRect frameRect, ArrayList<PropSeriesDataRow> rowList, double totalY)
	{
		SeriesAngle seriesAngle = new SeriesAngle(propSeries);
		List<PieSlice> sliceList = processPieSlice(seriesAngle, rowList, totalY);
		CRect frameSpace = createFrameSpace(frameRect);
		CRect seriesSpace = createSeriesSpace(frameSpace, sliceList);
		int seriesDepth = applySeriesDepth(seriesSpace);
		List<PieShape> shapeList = processPieShape(seriesSpace, sliceList);
		// Passes a new CRect built from frameSpace rather than frameSpace itself.
		preventMarkOverlap(shapeList, seriesSpace, new CRect(frameSpace));
		Result result = new Result();
		result.seriesAngle = seriesAngle;
		result.seriesSpace = seriesSpace;
		result.seriesDepth = seriesDepth;
		result.shapeList = shapeList;
		return result;
	}

	private void preventMarkOverlap(List<PieShape> shapeList, CRect seriesSpace, CRect frameSpace)
	{
		// The order matters: outer marks are first repositioned to prevent overlap, then outer
		// marks that still overlap are skipped, then inner marks that overlap are skipped.
		new OuterMarkOverlappedPrevent(propSeries).execute(shapeList, seriesSpace, frameSpace);
		new OuterMarkOverlappedSkip(frameSpace).execute(shapeList);
		new InnerMarkOverlappedSkip(frameSpace).execute(shapeList);
	}
	private List<PieSlice> processPieSlice(SeriesAngle seriesAngle, ArrayList<PropSeriesDataRow> rowList, double totalY) 
	{
		// No rows or a zero total yields no slices. A Result whose shape list is empty makes Paint
		// draw the placeholder pie.
		if(rowList.isEmpty() || totalY == 0d)
			return emptyPieSlice();
		return existPieSlice(seriesAngle, rowList, totalY);
	}

	private List<PieSlice> emptyPieSlice()
	{
		return new ArrayList<PieSlice>();
	}
	private List<PieSlice> existPieSlice(SeriesAngle seriesAngle, ArrayList<PropSeriesDataRow> rowList, double totalY) 
	{
		return new PieSliceProcessor(propSeries, painter).execute(seriesAngle, rowList, totalY);
	}
	private CRect createFrameSpace(CRect frameRect)
	{
		return new FrameSpace(propFrame).create(frameRect);
	}
	private CRect createSeriesSpace(CRect frameSpace, List<PieSlice> sliceList)
	{
		return new SeriesSpace(propSeries).create(frameSpace, sliceList);
	}
	private int applySeriesDepth(CRect seriesSpace)
	{
		return new SeriesDepth(propFrame).apply(seriesSpace);
	}
	private List<PieShape> processPieShape(CRect seriesSpace, List<PieSlice> sliceList) 
	{
		return new PieShapeProcessor(propSeries, seriesColor).execute(seriesSpace, sliceList);
	}
	private AdjustShapeResults avoidOuterMarkCollision(List<PieShape> shapeList, CRect seriesSpace, CRect frameSpace)
	{
		CRect markAroundSpace = markAroundSpace(seriesSpace);
		return new OuterMarkCollisionAvoid(propSeries).execute(shapeList, markAroundSpace, frameSpace);
	}
	private CRect markAroundSpace(CRect seriesSpace)
	{
		CRect markAroundSpace = seriesSpace.copy();
		// The mark arrow line length sets how far outside the pie the outer marks may sit. A
		// length of 15 gives inflate(15, 15).
		int markAroundWidth = propSeries.getMark().getArrowLineLength();
		markAroundSpace.inflate(markAroundWidth, markAroundWidth);
		return markAroundSpace;
	}
}
