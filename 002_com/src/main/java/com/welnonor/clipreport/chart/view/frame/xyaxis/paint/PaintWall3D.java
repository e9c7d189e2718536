/*
 * Paints the 3D wall behind one chart axis. draw shifts the axis base line by the depth diagonal
 * to get a second line, fills the four-sided area between the two lines with the wall background,
 * and then strokes its outline with the wall line style. The fill runs before the stroke so the
 * outline is drawn over it.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisWall;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CLine;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.awt.Point;
import java.util.Vector;

public class PaintWall3D {

    private final ViewPaint painter;
    private final IPropXYAxisWall propAxisWall;
    private final AxisState.Result axisState;

    public PaintWall3D(ViewPaint painter, IPropXYAxisWall propAxisWall, AxisState.Result axisState) {
        this.painter = painter;
        this.propAxisWall = propAxisWall;
        this.axisState = axisState;
    }


    public void draw(CLine axisBaseLine, CDoubleSize diagonal3D) {
        CLine translatedLine = translatedLine(axisBaseLine, diagonal3D);
        paintBackground(axisBaseLine, translatedLine);
        paintLine(axisBaseLine, translatedLine);
    }



    /**
     * Left and bottom axes move by (+width, -height), and every other axis state uses the opposite
     * signs. For example, with a diagonal of (12.7, 8.3) a left axis moves by (12, -8) and a right
     * axis by (-12, 8), because the int casts truncate toward zero.
     */
    private CLine translatedLine(CLine axisBaseLine, CDoubleSize diagonal3D) {

        if(axisState.isLeft() || axisState.isBottom())
            return createLeftBottom(axisBaseLine, diagonal3D);
        else
            return createRightTop(axisBaseLine, diagonal3D);

    }

    private CLine createLeftBottom(CLine axisBaseLine, CDoubleSize diagonal3D) {
        return axisBaseLine.copy().move((int)diagonal3D.width, (int)-diagonal3D.height);
    }

    private CLine createRightTop(CLine axisBaseLine, CDoubleSize diagonal3D) {
        return axisBaseLine.copy().move((int)-diagonal3D.width, (int)diagonal3D.height);
    }



    private void paintBackground(CLine axisBaseLine, CLine translatedLine) {
        Vector<Point> backgroundPath = makeBackgroundPath(axisBaseLine, translatedLine);
        painter.drawFillPath(propAxisWall.getBackground(), backgroundPath);
    }

    /**
     * The order is base start, base end, translated end, translated start, which walks around the
     * edge of the four-sided area. Listing translated start before translated end would make the
     * two side edges cross.
     */
    private Vector<Point> makeBackgroundPath(CLine axisBaseLine, CLine translatedLine) {
        Vector<Point> pointList = new Vector<>();
        pointList.add(axisBaseLine.start.point());
        pointList.add(axisBaseLine.end.point());
        pointList.add(translatedLine.end.point());
        pointList.add(translatedLine.start.point());
        return pointList;
    }

    /**
     * Draws the two depth edges and the base line. The translated line itself is not stroked, so
     * the wall is outlined on three sides.
     */
    private void paintLine(CLine axisBaseLine, CLine translatedLine) {
        // s to s
        painter.drawLine(propAxisWall.getLine(), axisBaseLine.start.point(), translatedLine.start.point());
        // e to e
        painter.drawLine(propAxisWall.getLine(), axisBaseLine.end.point(), translatedLine.end.point());
        // base line
        painter.drawLine(propAxisWall.getLine(), axisBaseLine.start.point(), axisBaseLine.end.point());
    }

    /**
     * Strokes the same three sides as paintLine, but as one open polyline (translated start, base
     * start, base end, translated end) in a single drawCurve call.
     */
    private void paintLine2(CLine axisBaseLine, CLine translatedLine) {
        Vector<Point> baseLinePath = makeLinePath(axisBaseLine, translatedLine);
        painter.drawCurve(propAxisWall.getLine(), 0.0F, baseLinePath, 0, 0.0);
    }

    private Vector<Point> makeLinePath(CLine axisBaseLine, CLine translatedLine) {
        Vector<Point> pointList = new Vector<>();
        pointList.add(translatedLine.start.point());
        pointList.add(axisBaseLine.start.point());
        pointList.add(axisBaseLine.end.point());
        pointList.add(translatedLine.end.point());
        return pointList;
    }
}
