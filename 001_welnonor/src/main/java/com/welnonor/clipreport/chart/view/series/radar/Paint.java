/*
 * For each group of radar shapes, lists the group's screen points in the map's iteration order,
 * draws the series path through them, then the point markers, then the value marks. The path is an
 * open curve when the group list reports a null and a filled, framed polygon otherwise. Path
 * styling uses new background and line objects built from the series properties, with auto color
 * applied first and then every shape's condition style in turn. Before each point or mark is drawn
 * the painter is notified through seriesItem or seriesItemMark.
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
import java.util.Map;
import java.util.Vector;

public class Paint {

	private final IPropSeries propSeries;
	private final IPropPoint propPoint;
	private final IPropMark propMark;
	private final ViewPaint painter;

	private final SeriesColor seriesColor;

	private final int seriesBaseColor;

	private ApplyConditionStyle applyConditionStyle;

	public Paint(IPropSeries propSeries, IPropPoint propPoint, ViewPaint painter, SeriesColor seriesColor, int seriesBaseColor) {
		this.propSeries = propSeries;
		this.propPoint = propPoint;
		this.propMark = propSeries.getMark();
		this.painter = painter;
		this.seriesColor = seriesColor;
		this.seriesBaseColor = seriesBaseColor;
		this.applyConditionStyle = new ApplyConditionStyle();
	}

	/**
	 * Each group is drawn completely before the next, and within a group the path comes first, so
	 * points and marks are drawn after it.
	 */
	public void execute(ShapeRadarGroupList shapeGroupList) {
		for (Map<Double, ShapeRadar> shapeGroup : shapeGroupList.getList()) {
			Vector<Point> pointList = makePointList(shapeGroup);
			paintPath(pointList, shapeGroup, shapeGroupList);
			paintPoint(pointList);
			paintMark(shapeGroup);
		}
	}

	/*
	 * 데이터 포인트 위 좌표로 이루어진 Vector<Point> 만듬
	 */
	private Vector<Point> makePointList(Map<Double, ShapeRadar> shapeGroup) {
		// Both this method and paintMark iterate shapeGroup.values(), so for a stable map the mark
		// index x matches a point's position in this vector.
		Vector<Point> result = new Vector<Point>();
		for(ShapeRadar shape : shapeGroup.values()) {
			result.add(shape.point.point());
		}
		return result;
	}

	private void paintPath(Vector<Point> pointList, Map<Double, ShapeRadar> shapeGroup,
			ShapeRadarGroupList shapeGroupList) {

		// A single null anywhere in the group list switches every group to the open-curve form,
		// not just the group that holds the null.
		if (shapeGroupList.getHasNull()) {
			paintPathLine(pointList, shapeGroup);
		} else {
			paintPathPolygon(pointList, shapeGroup);
		}

	}

	private void paintPoint(Vector<Point> pointList) {
		if (!propPoint.getVisible()) {
			return;
		}

		for (Point point : pointList) {
			painter.seriesItem();
			paintPointShape(point, propPoint);

		}
	}

	private void paintMark(Map<Double, ShapeRadar> paintMap) {
		if (!propMark.getVisible()) {
			return;
		}

		// The mark index restarts at 0 for each group and counts only that group's shapes, so a
		// three-shape group passes 0, 1 and 2.
		int x = 0;
		for(ShapeRadar shape : paintMap.values()) {
			painter.seriesItemMark(x);
			paintMarkShape(shape);
			x++;
		}
	}

	private void paintPathLine(Vector<Point> pointList, Map<Double, ShapeRadar> shapeGroup) {
		// New style objects are built for each path, so the auto color and condition styles below
		// are applied to these objects rather than set on the series properties.
		IPropBackground background = copySeriesBackground();
		IPropLine outerLine = copySeriesOuterLine();

		// Condition styles are applied after auto color, in the same order as in paintPathPolygon.
		applyAutoColor(background, outerLine);
		applyConditionStyle(shapeGroup, background, outerLine);

		painter.drawCurve(outerLine, 0.0f, pointList, 0, 1.0d);
	}

	private void paintPathPolygon(Vector<Point> pointList, Map<Double, ShapeRadar> shapeGroup) {
		IPropBackground background = copySeriesBackground();
		IPropLine outerLine = copySeriesOuterLine();

		applyAutoColor(background, outerLine);
		applyConditionStyle(shapeGroup, background, outerLine);

		// The fill is drawn before the frame, so the outline is drawn after the interior.
		painter.drawFillPath(background, pointList);
		painter.drawFramePath(outerLine, pointList);
	}

	private void paintPointShape(Point point, IPropPoint propPoint) {

		painter.drawPoint(propPoint.getBackgroundInfo(), propPoint.getOuterlineInfo(), propPoint.getPointShape(),
				propPoint.getSize(), point);

	}

	private void paintMarkShape(ShapeRadar shape) {
		// Background first, then text, then frame, the same order PaintMark uses for x/y-axis
		// marks.
		painter.drawFillRect(propMark.getBackground(), shape.mark.rect);
		painter.drawText(propMark.getFont(), propMark.getAlignment(), shape.mark.text, shape.mark.rect);
		painter.drawFrameRect(propMark.getOuterline(), shape.mark.rect);
	}

	private void applyAutoColor(IPropBackground background,IPropLine outerLine) {
		// autoColor(propSeries) must run before autoColor() is read, since the second call uses
		// the state the first one sets up.
		seriesColor.autoColor(propSeries);
		seriesColor.autoColor().apply(seriesBaseColor, background, outerLine);
	}

	private IPropBackground copySeriesBackground() {
		return new PropBackground(propSeries.getBackground(), true);
	}

	private IPropLine copySeriesOuterLine() {
		return new PropLine(propSeries.getOuterLine());
	}

	private void applyConditionStyle(StyleStore conditionStyle, IPropBackground background, IPropLine line) {
		applyConditionStyle.exec(conditionStyle, background, line, null);
	}

	/**
	 * Every shape in the group applies its style to the same background and line, so a five-shape
	 * group runs exec five times on one pair of objects.
	 */
	private void applyConditionStyle(Map<Double, ShapeRadar> shapeGroup,IPropBackground background, IPropLine line) {
		for(ShapeRadar shape : shapeGroup.values()) {
			applyConditionStyle(shape.conditionStyle, background, line);
		}		
	}

}
