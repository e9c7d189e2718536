/*
 * Draws a radar series from the groups built by the radar Process. For each group it makes a point
 * list in map order, then draws the path, the point symbols and the mark labels. When the series
 * was split at null values, each path is drawn as an open curve. Otherwise it is a filled polygon
 * with an outline. Path styles come from new background and line objects built from the series
 * settings. These get the auto color and then the condition styles of every shape in the group.
 */
package com.welnonor.clipreport.chart.view.series.radar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.SeriesColor;
import com.welnonor.clipreport.chart.view.series.condition.ApplyConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

import java.awt.Point;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;

public class Paint{

	private final IPropSeries propSeries;
	private final IPropPoint propPoint;
	private final IPropMark propMark;

	private final ViewPaint painter;
	private final SeriesColor seriesColor;
	private final int seriesBaseColor;
	/**
	 * One helper instance is reused for every condition style applied.
	 */
	private ApplyConditionStyle applyConditionStyle;

	public Paint(final IPropSeries pPropSeries, final IPropPoint pPropPoint, final ViewPaint pPainter, final SeriesColor pSeriesColor, int pSeriesBaseColor){
		propSeries = pPropSeries;
		propPoint = pPropPoint;
		propMark = pPropSeries.getMark();

		painter = pPainter;
		seriesColor = pSeriesColor;
		seriesBaseColor = pSeriesBaseColor;

		applyConditionStyle = new ApplyConditionStyle();
	}

	public void execute(final ShapeRadarGroupList pShapeGroupList){

		final List<Map<Double, ShapeRadar>> paintAreaList = pShapeGroupList.getList();
		Map<Double, ShapeRadar> paintMap;
		Vector<Point> pointList;
		for(int x=0;x<paintAreaList.size();++x){
			paintMap = paintAreaList.get(x);
			pointList = makePointList(paintMap);

			// The path is drawn first so points and labels appear on top of it.
			paintPath(pointList, paintMap, pShapeGroupList);
			paintPoint(pointList);
			paintMark(paintMap);
		}
	}

	/**
	 * Points follow the map's iteration order. ShapeRadarGroupList creates LinkedHashMaps, so this
	 * is the order in which the shapes were added.
	 */
	private Vector<Point> makePointList(final Map<Double, ShapeRadar> pPaintMap){
		final Vector<Point> result = new Vector<Point>();
		ShapeRadar shape;
		for(Entry<Double, ShapeRadar> item:pPaintMap.entrySet()){
			shape = item.getValue();
			result.add(shape.point.point());
		}
		return result;
	}

	private void paintPath(final Vector<Point> pPointList, final Map<Double, ShapeRadar> pPaintMap, final ShapeRadarGroupList pShapeGroupList){
		// The flag applies to the whole group list, so either every group is a line or every group
		// is a polygon.
		if(pShapeGroupList.getHasNull()){
			paintPathLine(pPointList, pPaintMap);
		}
		else paintPathPolygon(pPointList, pPaintMap);
	}

	private void paintPoint(final Vector<Point> pPointList){
		if(propPoint.getVisible() == false) return;

		for(Point point:pPointList){
			// painter.seriesItem() is called before each point symbol.
			painter.seriesItem();
			paintPointShape(point, propPoint);
		}
	}

	private void paintMark(final Map<Double, ShapeRadar> pPaintMap){

		if(propMark.getVisible() == false) return;

		int x=0;
		ShapeRadar shape;
		for(Entry<Double, ShapeRadar> item:pPaintMap.entrySet()){
			shape = item.getValue();
			// The index counts shapes within this group only and restarts at 0 for each group.
			painter.seriesItemMark(x);
			paintMarkShape(shape);
			++x;
		}
	}

	private void paintPathLine(final Vector<Point> pPointList, final Map<Double, ShapeRadar> pPaintMap){
		final IPropBackground prop = copySeriesBackground();
		final IPropLine outerLine = copySeriesOuterLine();
		// Auto color goes in before condition styles, so condition styles are applied on top of
		// it.
		applyAutoColor(prop, outerLine);
		applyConditionStyle(pPaintMap, prop, outerLine);
		painter.drawCurve(outerLine, 0.0F, pPointList, 0, 1.0d);
	}

	private void paintPathPolygon(final Vector<Point> pPointList, final Map<Double, ShapeRadar> pPaintMap){
		final IPropBackground prop = copySeriesBackground();
		final IPropLine outerLine = copySeriesOuterLine();
		applyAutoColor(prop, outerLine);
		applyConditionStyle(pPaintMap, prop, outerLine);
		// The fill is painted before the outline, so the outline stays visible along the polygon's
		// edge.
		painter.drawFillPath(prop, pPointList);
		painter.drawFramePath(outerLine, pPointList);
	}

	private void paintPointShape(final Point pPoint, final IPropPoint pPropPoint){
		painter.drawPoint(
			pPropPoint.getBackgroundInfo(),
			pPropPoint.getOuterlineInfo(),
			pPropPoint.getPointShape(),
			pPropPoint.getSize(),
			pPoint
		);
	}

	private void paintMarkShape(final ShapeRadar pShape){
		// Fill, then text, then frame, so the border is drawn over the label.
		painter.drawFillRect(propMark.getBackground(), pShape.mark.rect);
		painter.drawText(propMark.getFont(), propMark.getAlignment(), pShape.mark.text, pShape.mark.rect);
		painter.drawFrameRect(propMark.getOuterline(), pShape.mark.rect);
	}

	private void applyAutoColor(final IPropBackground pBackground, final IPropLine pOuterLine){
		// The series is passed to autoColor(propSeries) first, so autoColor() then refers to this
		// series. Its colors are applied using the series base color.
		seriesColor.autoColor(propSeries);
		seriesColor.autoColor().apply(seriesBaseColor, pBackground, pOuterLine);
	}

	private IPropBackground copySeriesBackground(){
		return new PropBackground(propSeries.getBackground(), true);
	}

	private IPropLine copySeriesOuterLine(){
		return new PropLine(propSeries.getOuterLine());
	}


	private void applyConditionStyle(final StyleStore pStyle, final IPropBackground pBackground, final IPropLine pOutleLine){
		applyConditionStyle.exec(pStyle, pBackground, pOutleLine);
	}

	/**
	 * Every shape's condition style, including null ones, is applied one after another to the same
	 * two style objects. The whole group path therefore ends up with one combined style.
	 */
	private void applyConditionStyle(final Map<Double, ShapeRadar> pShapeMap, final IPropBackground pBackground, final IPropLine pOuterLine){
		ShapeRadar shape;
		for(Entry<Double, ShapeRadar> item:pShapeMap.entrySet()){
			shape = item.getValue();
			applyConditionStyle(shape.conditionStyle, pBackground, pOuterLine);
		}
	}

}
