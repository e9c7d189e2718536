/*
 * Draws the radar frame and its series from processed axis coordinates. paint marks the frame and
 * series group on the painter, clips to the given rectangle, and then draws from back to front:
 * background, spokes with X labels, Y grid, outer border, the series, and last the Y labels, so
 * they sit above the series. Each shape is an ellipse or a polygon depending on the axis
 * circle-grid setting. Polygons have one side per X-axis entry and begin at the axis start angle.
 */
package com.welnonor.clipreport.chart.view.frame.radar.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.IPropRadarAxis;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.radar.process.RadarAxisCoordinates;
import com.welnonor.clipreport.chart.view.frame.radar.process.RadarAxisXCoordinates;
import com.welnonor.clipreport.chart.view.frame.radar.process.RadarAxisYCoordinates;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.radar.ViewSeriesRadar;

import java.awt.Rectangle;
import java.util.ArrayList;

public class PaintRadar {

	private ViewPaint painter;
	private IPropRadarAxis propRadarAxis;
	private RadarAxisCoordinates axisCoordinates;

	public PaintRadar(ViewPaint a_painter, IPropRadarAxis a_propRadarAxis, RadarAxisCoordinates a_axisCoordinates) {
		painter = a_painter;
		propRadarAxis = a_propRadarAxis;
		axisCoordinates = a_axisCoordinates;
	}

	public void paint(ArrayList<ViewSeries> a_seriesList, Rectangle a_clip) {
		// Fewer than three X-axis entries cannot form a polygon, so nothing is drawn at all,
		// including the painter markers, the clip and the background.
		if (slice() < 3)
			return;

		painter.frameRadar();
		painter.seriesGroup();

		painter.beginClip(a_clip);

		paintBackground();

		paintXAxisLabelAndYAxisLine();

		paintYAxisGrid();

		paintAxisOuterLine();

		paintSeries(a_seriesList);

		paintYAxisLabel();

		painter.endClip();
	}

	private void paintBackground() {
		if (isCircleGrid()) {
			paintBackgroundCircle();
		} else {
			paintBackgroundPolygon();
		}
	}

	private boolean isCircleGrid() {
		return propRadarAxis.getCircleGrid();
	}

	private void paintBackgroundCircle() {
		// The background style goes in the first slot with null in the second, the reverse of the
		// grid and border calls below, which pass only a line style.
		painter.drawEllipse(propRadarAxis.getBackground(), null, axisCoordinates.rect());
	}

	private void paintBackgroundPolygon() {
		painter.drawPolygon(propRadarAxis.getBackground(), null, axisCoordinates.rect(), startAngle(), slice());
	}

	private int slice() {
		return axisCoordinates.axisX().size();
	}

	private void paintXAxisLabelAndYAxisLine() {
		for (RadarAxisXCoordinates axisXCoordinates : axisCoordinates.axisX()) {
			// Each spoke runs from the center to its label point, so the axis line ends where its
			// label is placed.
			painter.drawLine(propRadarAxis.getLines().getAxisLine(), axisCoordinates.centerPoint().point(), axisXCoordinates.labelPoint().point());

			painter.drawText(propRadarAxis.getLabelX().getFont(), propRadarAxis.getLabelX().getTextAlignment(), axisXCoordinates.labelText(), axisXCoordinates.labelRect());
		}
	}

	private void paintYAxisGrid() {
		for (RadarAxisYCoordinates axisYCoordinates : axisCoordinates.axisY()) {
			if (isCircleGrid()) {
				// Each Y grid level uses its own grid rectangle but the same start angle and side
				// count as the outer shape.
				paintYAxisGridCircle(axisYCoordinates.gridRect());
			} else {
				paintYAxisGridPolygon(axisYCoordinates.gridRect());
			}
		}
	}

	private void paintYAxisGridCircle(CRect a_gridRect) {
		painter.drawEllipse(null, propRadarAxis.getLines().getGridLine(), a_gridRect);
	}

	private void paintYAxisGridPolygon(CRect a_gridRect) {
		painter.drawPolygon(null, propRadarAxis.getLines().getGridLine(), a_gridRect, startAngle(), slice());
	}

	private void paintAxisOuterLine() {
		if (isCircleGrid()) {
			paintAxisOuterLineCircle();
		} else {
			paintAxisOuterLinePolygon();
		}
	}

	private void paintAxisOuterLineCircle() {
		painter.drawEllipse(null, propRadarAxis.getOuterline(), axisCoordinates.rect());
	}

	private void paintAxisOuterLinePolygon() {
		painter.drawPolygon(null, propRadarAxis.getOuterline(), axisCoordinates.rect(), startAngle(), slice());
	}

	private int startAngle() {
		// The start angle is truncated to whole degrees for polygons, so 22.7 becomes 22, while
		// the label angles in ConstructAxisX use the full double.
		return (int) propRadarAxis.getStartAngle();
	}

	private void paintSeries(ArrayList<ViewSeries> a_seriesList) {
		ViewSeriesRadar radar;
		for (int x = 0; x < a_seriesList.size(); x++) {
			// The list must hold only ViewSeriesRadar entries, as this cast requires.
			radar = (ViewSeriesRadar) a_seriesList.get(x);
			radar.paint();
		}
	}

	private void paintYAxisLabel() {
		for (RadarAxisYCoordinates axisYCoordinates : axisCoordinates.axisY()) {
			painter.drawText(propRadarAxis.getLabelY().getFont(), propRadarAxis.getLabelY().getTextAlignment(), axisYCoordinates.labelText(), axisYCoordinates.labelRect());
		}
	}
}
