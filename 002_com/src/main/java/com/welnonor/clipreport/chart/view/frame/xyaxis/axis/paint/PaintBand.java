/*
 * Fills alternate bands across an axis: every second position gets a band rectangle and a
 * four-sided patch on the wall joining it to the position before. The band fill is built once per
 * run from the wall background using the axis band color. run carries the previous position's wall
 * band points from one iteration to the next.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.coordinate.AbsoluteCoordinates;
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

    public void run(ArrayList<AbsoluteCoordinates> axisPositionList) {
        IPropBackground backgroundBand = createBackgroundBand();
        CPoint prevFrom = new CPoint();
        CPoint prevTo = new CPoint();
        // Bands are painted only at odd indices, each paired with the even index before it. With
        // five positions, bands cover pairs 0–1 and 2–3, and position 4 stays unpaired. The empty
        // starting CPoints are never drawn because index 0 is even.
        for (int x = 0; x < axisPositionList.size(); x++) {
            AbsoluteCoordinates axisPosition = axisPositionList.get(x);
            if (x % 2 == 1) {
                paint(backgroundBand, axisPosition, prevFrom, prevTo);
            }
            prevFrom = axisPosition.getWallBandFrom();
            prevTo = axisPosition.getWallBandTo();
        }
    }

    private IPropBackground createBackgroundBand(){
        // The overrides force a normal back style in the band color with no fill style, zero fill
        // color and no gradient.
        IPropBackground copiedBackground = propXYAxisWall.getBackground().copy();
        copiedBackground.setBackStyle(BackStyleType.Normal);
        copiedBackground.setBackColor(propAxis.getBandColor());
        copiedBackground.setFillStyle(FillStyle.None);
        copiedBackground.setFillColor(0);
        copiedBackground.setGradientType(GradientType.None);
        return copiedBackground;
    }

    private void paint(IPropBackground backgroundBand, AbsoluteCoordinates axisPosition, CPoint prevFrom, CPoint prevTo) {
        painter.drawRectangle(backgroundBand, null, axisPosition.getBand());

        // The points go current from, current to, previous to, previous from, so the path goes
        // round the patch without crossing itself.
        Vector<Point> pointList = new Vector<Point>();
        pointList.add(axisPosition.getWallBandFrom());
        pointList.add(axisPosition.getWallBandTo());
        pointList.add(prevTo);
        pointList.add(prevFrom);
        painter.drawPath(backgroundBand, null, pointList);
    }
}
