/*
 * Draws grid lines from the same per-position coordinates used for ticks. Each position gets a
 * major grid line and a connector from its tick position, and each of its minor ticks gets the
 * same pair in the minor grid style.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate.AbsoluteCoordinates;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate.AbsoluteMinorTickCoordinates;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.ArrayList;

public class PaintGrid {
	private final ViewPaint painter;
	private final IPropXYAxis propAxis;
	public PaintGrid(ViewPaint painter, IPropXYAxis propAxis) {
		this.painter = painter;
		this.propAxis = propAxis;
	}

	public void run(ArrayList<AbsoluteCoordinates> axisPositionList) {
		for (AbsoluteCoordinates axisPosInfo : axisPositionList) {
			painter.drawLine(propAxis.getLines().getGridLine(), axisPosInfo.getGridLineFrom(), axisPosInfo.getGridLineTo());
			// The connector from the axis tick position to getGridTickPos also uses the major grid
			// style.
			painter.drawLine(propAxis.getLines().getGridLine(), axisPosInfo.getAxisTickPos(), axisPosInfo.getGridTickPos());

			ArrayList<AbsoluteMinorTickCoordinates> minorTickInfoList = axisPosInfo.getMinorTickInfo();
			for (AbsoluteMinorTickCoordinates minorTickInfo : minorTickInfoList) {
				painter.drawLine(propAxis.getLines().getMinorGridLine(), minorTickInfo.getMinorGridFrom(), minorTickInfo.getMinorGridTo());
				// The minor connector runs from getMinorGridFrom to getMinorTickTo, joining the
				// minor grid line back to its tick.
				painter.drawLine(propAxis.getLines().getMinorGridLine(), minorTickInfo.getMinorGridFrom(), minorTickInfo.getMinorTickTo());
			}
		}
	}
}
