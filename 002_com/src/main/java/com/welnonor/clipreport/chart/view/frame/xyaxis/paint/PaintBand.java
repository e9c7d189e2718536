/*
 * Fills alternating bands between consecutive tick band lines. One background is built from the
 * wall background, recoloured with the axis band colour, and reused for every band. Each filled
 * band gets its bandRect plus a four-point path joining the current and previous band lines.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;
import com.welnonor.clipreport.chart.view.common.type.CLine;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.TickCoordinates;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Vector;

public class PaintBand {
    private final ViewPaint painter;
    private final IPropXYAxisWall propXYAxisWall;
    private final IPropXYAxis propAxis;

    public PaintBand(ViewPaint painter, IPropXYAxisWall propXYAxisWall, IPropXYAxis propAxis) {
        this.painter = painter;
        this.propXYAxisWall = propXYAxisWall;
        this.propAxis = propAxis;
    }

    public void draw(ArrayList<TickCoordinates> axisPositionList) {
        IPropBackground backgroundBand = createBackgroundBand();
        // Placeholder only: index 0 is never painted, so the first band at index 1 already sees
        // tick 0's line.
        CLine prevLine = new CLine();
        // With five ticks, bands fill between ticks 0–1 and 2–3; fewer than two ticks draw
        // nothing.
        for ( int x = 0 ; x < axisPositionList.size() ; x++ ) {
            TickCoordinates axisPosition = axisPositionList.get(x);
            // 홀수 밴드라인에만 밴드를 채운다.
            if (x % 2 == 1) {
                paint(backgroundBand, axisPosition, prevLine);
            }
            // Updated at every index, odd or even, so each band pairs with its direct predecessor.
            prevLine = axisPosition.bandLine.copy();
        }
    }

    private IPropBackground createBackgroundBand() {
        // The setters below work on what copy() returns rather than on the wall's background
        // itself.
        IPropBackground copiedBackground = propXYAxisWall.getBackground().copy();
        copiedBackground.setBackStyle(BackStyleType.Normal);
        copiedBackground.setBackColor(propAxis.getBandColor());

        // Fill style, fill colour and gradient are reset so the wall's fill and gradient settings
        // do not carry into the band.
        copiedBackground.setFillStyle(FillStyle.None);
        copiedBackground.setFillColor(0);
        copiedBackground.setGradientType(GradientType.None);
        return copiedBackground;
    }

    private void paint(IPropBackground backgroundBand, TickCoordinates axisPosition, CLine prevLine) {
        //> 축 밴드 안쪽 채움
        painter.drawRectangle(backgroundBand, null, axisPosition.bandRect);

        //> 축 밴드 주변 라인
        Vector<Point> pointList = new Vector<Point>();
        // The points run along the current line and back along the previous one, so the four
        // points trace the band outline without crossing.
        pointList.add(axisPosition.bandLine.start.point());
        pointList.add(axisPosition.bandLine.end.point());
        pointList.add(prevLine.end.point());
        pointList.add(prevLine.start.point());
        painter.drawPath(backgroundBand, null, pointList);
    }
}
