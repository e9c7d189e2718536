/*
 * Draws the point markers of an XY-axis series when point display is visible. It walks the result
 * shapes in list order and skips any whose top point lies outside the series space. For each
 * remaining shape it recolors a shared background and outline with that shape's color, then draws
 * a marker at the top point. In Cut adjust mode the whole pass runs inside a clip to the series
 * space; every other mode draws unclipped.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AutoAdjust;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.common.rect.RectState;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.AutoColor;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;

import java.util.ArrayList;

public class PaintPoint {
	private final ViewPaint painter;
	private final IPropPoint propPoint;

	public PaintPoint(ViewPaint painter, IPropPoint propPoint) {
		this.painter = painter;
		this.propPoint = propPoint;
	}

	public void execute(ArrayList<ShapeXYAxisDefault> resultShapeList, CRect seriesSpace, AutoAdjust adjustPoint) {
		if (propPoint.getVisible() == false)
			return;

		// The inside test still applies under Cut, so the clip only trims markers whose drawn size
		// reaches past the edge.
		if (adjustPoint == AutoAdjust.Cut) {
			paintPointWithClip(resultShapeList, seriesSpace);
		} else {
			paintPointNoneClip(resultShapeList, seriesSpace);
		}
	}

	private void paintPointNoneClip(ArrayList<ShapeXYAxisDefault> resultShapeList, CRect seriesSpace) {
		paintPointList(resultShapeList, seriesSpace);
	}

	private void paintPointWithClip(ArrayList<ShapeXYAxisDefault> resultShapeList, CRect seriesSpace) {
		// beginClip and endClip bracket the drawing so the clip covers only these markers.
		painter.beginClip(seriesSpace.rectangle());
		paintPointList(resultShapeList, seriesSpace);
		painter.endClip();
	}

	private void paintPointList(ArrayList<ShapeXYAxisDefault> resultShapeList, CRect seriesSpace) {
		// The background and outline objects are built once per pass from propPoint's info and
		// reused for every shape. autoColor.apply gives them each shape's color just before that
		// shape is drawn.
		IPropBackground pointBack = copyPointBackground();
		IPropLine pointLine = copyPointOuterLine();
		AutoColor autoColor = new AutoColor(propPoint.getBackgroundInfo(), propPoint.getOuterlineInfo());

		for (int x = 0; x < resultShapeList.size(); x++) {
			// seriesItemPoint receives every index, including shapes later skipped as outside, so
			// the painter's item index always matches the list position.
			painter.seriesItemPoint(x);

			ShapeXYAxisDefault shape = resultShapeList.get(x);
			// Only the top point is tested, so a marker at an inside point is drawn whatever its
			// size.
			if (RectState.isInside(seriesSpace, shape.itemTop)) {
				autoColor.apply(shape.color, pointBack, pointLine);
				paintPointItem(shape.itemTop, pointBack, pointLine);
			}
		}
	}

	private IPropBackground copyPointBackground() {
		return new PropBackground(propPoint.getBackgroundInfo(), true);
	}
	
	private IPropLine copyPointOuterLine() {
		return new PropLine(propPoint.getOuterlineInfo());
	}
	
	/**
	 * Shape and size come straight from propPoint; only the colors vary per item.
	 */
	private void paintPointItem(CPoint point, IPropBackground pointBack, IPropLine pointLine) {
		painter.drawPoint(pointBack, pointLine, propPoint.getPointShape(), propPoint.getSize(), point.point());
	}

}
