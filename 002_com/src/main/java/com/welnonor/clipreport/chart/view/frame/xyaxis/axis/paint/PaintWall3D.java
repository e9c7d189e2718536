/*
 * Draws the 3D side wall along one axis. The axis line ends are shifted by the depth offset, and
 * the quad between the original and shifted lines is filled with the wall background. Its edges
 * are then drawn in the wall line style. The direction of the shift depends on which side the axis
 * state reports.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.frame.xyaxis.axis.calcurate.AxisState;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.awt.Point;
import java.util.Vector;

public class PaintWall3D {
    private final ViewPaint painter;
    private final AxisState axisState;
    private final IPropXYAxisWall propAxisWall;

    public PaintWall3D(ViewPaint painter, IPropXYAxisWall propAxisWall, AxisState axisState) {
        this.painter = painter;
        this.propAxisWall = propAxisWall;
        this.axisState = axisState;
    }

    /**
     * The drawing needs getStartPoint() and getEndPoint() to still give the unshifted ends after
     * the local points move, or the quad collapses onto the shifted line.
     */
    public void run(RelativeLine axisLine, CDoubleSize diagonal3D) {
        CPoint axisLineFrom = axisLine.getStartPoint();
        CPoint axisLineTo = axisLine.getEndPoint();
        // Left and bottom axes move by +cx and −cy, and right and top axes move the opposite way.
        // For example, with diagonal3D (10, 6), a left axis from (50, 200) to (50, 20) gets
        // shifted ends at (60, 194) and (60, 14).
        if (axisState.isLeft() || axisState.isBottom()) {
            adjustLeftBottom(axisLineFrom, axisLineTo, diagonal3D);
        } else {
            adjustRightTop(axisLineFrom, axisLineTo, diagonal3D);
        }
        paintBackground(axisLine, axisLineFrom, axisLineTo);
        paintLine(axisLine, axisLineFrom, axisLineTo);
    }

    private void adjustLeftBottom(CPoint axisLineFrom, CPoint axisLineTo, CDoubleSize diagonal3D) {
        axisLineFrom.x += diagonal3D.cx;
        axisLineFrom.y -= diagonal3D.cy;
        axisLineTo.x += diagonal3D.cx;
        axisLineTo.y -= diagonal3D.cy;
    }

    private void adjustRightTop(CPoint axisLineFrom, CPoint axisLineTo, CDoubleSize diagonal3D) {
        axisLineFrom.x -= diagonal3D.cx;
        axisLineFrom.y += diagonal3D.cy;
        axisLineTo.x -= diagonal3D.cx;
        axisLineTo.y += diagonal3D.cy;
    }

    private void paintBackground(RelativeLine axisLine, CPoint axisLineFrom, CPoint axisLineTo) {
        // The points run original start, original end, shifted end, shifted start, so the fill
        // goes round the quad without twisting.
        Vector<Point> pointList = new Vector<>();
        pointList.add(axisLine.getStartPoint());
        pointList.add(axisLine.getEndPoint());
        pointList.add(axisLineTo);
        pointList.add(axisLineFrom);
        painter.drawFillPath(propAxisWall.getBackground(), pointList);
    }

    private void paintLine(RelativeLine axisLine, CPoint axisLineFrom, CPoint axisLineTo) {
        // Two depth edges join each original end to its shifted end, then the original axis line
        // is drawn. This method does not draw the shifted far edge.
        painter.drawLine(propAxisWall.getLine(), axisLine.getStartPoint(), axisLineFrom);
        painter.drawLine(propAxisWall.getLine(), axisLine.getEndPoint(), axisLineTo);
        painter.drawLine(propAxisWall.getLine(), axisLine.getStartPoint(), axisLine.getEndPoint());
    }
}
