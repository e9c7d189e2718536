/*
 * Paints an area series as a filled region bounded above by a line through its item points.
 * paintShape records the previous series and turns the shape results into top points.
 * paintShapeFill then fills either down to a straight edge joining the first and last item bottoms
 * or, when stacked, down to the previous series' top line. paintShape must run for this series,
 * and for the previous series when stacking, before paintShapeFill.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.series.arealine.SeriesPointCreate;
import com.welnonor.clipreport.chart.view.series.arealine.SeriesPointSingle;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

import java.awt.Point;
import java.util.Vector;

public class ViewSeriesArea extends ViewSeriesXYAxis {
	
	private ViewSeriesArea prevSeries;
	private SeriesPointSingle pointResult;
	
	@Override
	protected double barWidth() {
		// An area takes a fixed width value of 100 instead of the series bar-width setting that
		// bars use.
		return 100d;
	}

	@Override
	protected double seriesOffset() {
		return propSeries().getLayerOffset();
	}

	@Override
	protected double originWidth() {
		return barAreaOriginWidth();
	}
	
	@Override
	public int stackGroupIndex() {
		// Every area series reports stack group 0.
		return 0;
	}

	@Override
	public void paintShape(ViewSeriesXYAxis prevSeries) {
		// The previous series must be a ViewSeriesArea or null; any other subtype throws
		// ClassCastException.
		this.prevSeries = (ViewSeriesArea)prevSeries;
		
		// With no shapes, pointResult keeps its earlier value (null on a first pass).
		// paintShapeFill then draws nothing, and a stacked next series falls back to filling down
		// to its own bottom edge.
		if(shapeResult.isEmpty()) return;
		
		painterSeriesItem();
		pointResult = makeSeriesPoints();
	}
	
	private void painterSeriesItem(){
		for(int x=0;x<shapeResult.size();x++){
			painter.seriesItem();
		}
	}
	
	private SeriesPointSingle makeSeriesPoints(){
		// The stair setting and the frame orientation decide how SeriesPointCreate turns the
		// shapes into the top point list.
		SeriesPointSingle pointResult = new SeriesPointSingle(propSeries().getStair(), frameState.isVertical() );
		SeriesPointCreate pointCreate = new SeriesPointCreate(shapeResult);
		pointCreate.make(pointResult);
		return pointResult;
	}

	@Override
	public void paintShapeFill() {
		if(isStack()) paintShapeStack();
		else paintShapeBottom();
	}
	
	private void paintShapeStack(){
		// Stacking on the previous series needs that series to have built its points. Otherwise
		// this area fills down to its own baseline.
		if(prevSeries != null && prevSeries.pointResult != null){
			paintShapeMidToTop();
		}else{
			paintShapeBottom();
		}
	}
	
	private void paintShapeMidToTop(){
		if(pointResult == null) return;
		Vector<Point> top = pointResult.top;
		// paintShapeStack comes here only when the previous series built its points in paintShape.
		Vector<Point> bottom = prevSeries.pointResult.top;
		
		float topTension = propSeries().getTension();
		// The lower edge takes the previous series' tension, so it follows the same curve as that
		// series' top line.
		float bottomTension = prevSeries.propSeries().getTension();
		
		boolean lineTopOnly = propSeries().getLineTopOnly();
		int direct = 0;
		double dur = 0;
		
		paintShapeCurveArea(top, topTension, bottom, bottomTension, lineTopOnly, direct, dur);
	}
	
	private void paintShapeBottom(){
		// pointResult is null when paintShape never ran or found no shapes. In that case nothing
		// is drawn.
		if(pointResult == null) return;
		
		Vector<Point> top = pointResult.top;
		Vector<Point> bottom = makeBottomPoints();
		float topTension = propSeries().getTension();
		// The baseline is a straight two-point edge, so it is drawn with zero tension.
		float bottomTension = 0;
		
		boolean lineTopOnly = propSeries().getLineTopOnly();
		int direct = 0;
		double dur = 0;
		 
		paintShapeCurveArea(top, topTension, bottom, bottomTension, lineTopOnly, direct, dur);
	}

	private void paintShapeCurveArea(Vector<Point> top, float topTension, Vector<Point> bottom, float bottomTension, 
			boolean lineTopOnly, int direct, double dur){
		
		// Drawing is clipped to the front rectangle of the series group space. The clip is closed
		// by endClip after drawCurveArea.
		painter.beginClip(viewSeriesGroup.space().front().rectangle());
		IPropBackground background = copySeriesBackground();
		IPropLine outerLine = copySeriesOuterLine();
		applyAutoColor(color(), background, outerLine);
		
		// Condition styling runs after auto colour, so the condition style is applied to the
		// auto-coloured background and line.
		applyConditionStyle(background, outerLine);
		
		painter.drawCurveArea(
				background, 
				outerLine, 
				top, 
				topTension, 
				bottom, 
				bottomTension,
				lineTopOnly, 
				direct, 
				dur);
		
		painter.endClip();
	}

	/**
	 * The edge has exactly two points, the bottoms of the first and last shapes. shapeResult must
	 * not be empty, or get(0) throws.
	 */
	private Vector<Point> makeBottomPoints(){
		Vector<Point> bottom = new Vector<Point>();
		
		ShapeXYAxisDefault startShape =  shapeResult.get(0);
		ShapeXYAxisDefault endShape =  shapeResult.get(shapeResult.size() -1);
		
		bottom.add(startShape.itemBottom.point());
		bottom.add(endShape.itemBottom.point());
		
		return bottom;
	}
	
}
