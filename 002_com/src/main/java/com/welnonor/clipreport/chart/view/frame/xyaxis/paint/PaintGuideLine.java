/*
 * Draws every guideline in the given list as a straight line from start to end, each with its own
 * line property; AxisPaint calls it separately for the back list and the front list.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.paint;

import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.Guideline;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.ArrayList;

public class PaintGuideLine {
    private final ViewPaint painter;

    public PaintGuideLine(ViewPaint painter) {
        this.painter = painter;
    }

    public void execute(ArrayList<Guideline> guideLineList) {
        for (Guideline guideline : guideLineList)
            painter.drawLine(guideline.prop, guideline.line.start.point(), guideline.line.end.point());
    }
}
