/*
 * Draws the major and minor grid lines of one axis at every tick position. For each grid line it
 * also draws a connector from the axis side to where the grid line starts, in that grid line's
 * style.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.MinorTickLines;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.TickCoordinates;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.ArrayList;

public class PaintGrid {
    private final ViewPaint painter;
    private final IPropXYAxis propAxis;

    public PaintGrid(ViewPaint painter, IPropXYAxis propAxis) {
        this.painter = painter;
        this.propAxis = propAxis;
    }

    public void draw(ArrayList<TickCoordinates> axisPositionList) {
        for (TickCoordinates axisPosition : axisPositionList) {
            drawGrid(axisPosition);
            // A position's minor grid lines follow its major one; an empty minor list adds
            // nothing.
            drawMinorGrid(axisPosition.minorTickLinesList);
        }
    }

    // 그리드 라인 그리기
    private void drawGrid(TickCoordinates axisPosition) {
        // 그리드 라인
        painter.drawLine(propAxis.getLines().getGridLine(), axisPosition.gridLine.start.point(), axisPosition.gridLine.end.point());

        // 인너틱 ~ 그리드 라인
        painter.drawLine(propAxis.getLines().getGridLine(), axisPosition.axisPoint.point(), axisPosition.gridLine.start.point());
    }

    private void drawMinorGrid(ArrayList<MinorTickLines> minorTickLinesList) {
        for (MinorTickLines minorTickLines : minorTickLinesList) {
            // Draws the grid line, then its connector from grid.start to the minor tick's end,
            // both with the minor-grid property.
            painter.drawLine(propAxis.getLines().getMinorGridLine(), minorTickLines.grid.start.point(), minorTickLines.grid.end.point());
            painter.drawLine(propAxis.getLines().getMinorGridLine(), minorTickLines.grid.start.point(), minorTickLines.tick.end.point());
        }
    }
}
