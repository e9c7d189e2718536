/*
 * Draws one pie series from a Process.Result: first the slices, then the outer marks, then the
 * inner marks, so the marks are painted over the pie. Each slice gets a new background and outline
 * built from the series properties. These are coloured from the series palette by slice index and
 * then overridden by the slice's condition style. With no shapes, one slice covering the whole
 * series space and angle is drawn in the first palette colour, and both mark loops draw nothing.
 * execute must run first, because every drawing step reads the stored process.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.SeriesColor;
import com.welnonor.clipreport.chart.view.series.condition.ApplyConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

/**
 * 파이 시리즈를 Paint에 그린다
 */
public class Paint {

    private final IPropSeries propSeries;
    private final ViewPaint painter;
    private final SeriesColor seriesColor;

    /**
     * Set by execute and read by every drawing step; it is null until execute is called.
     */
    private Process.Result process;
    private ApplyConditionStyle applyConditionStyle;

    public Paint(IPropSeries propSeries, ViewPaint painter, SeriesColor seriesColor) {
        this.propSeries = propSeries;
        this.painter = painter;
        this.seriesColor = seriesColor;
        this.applyConditionStyle = new ApplyConditionStyle();
    }

    public void execute(Process.Result process) {
        this.process = process;

        if(process.shapeList.isEmpty()) {
            paintEmptyPie();
        } else {
            paintPie();
        }

        paintOuterMark();
        paintInnerMark();
    }

    private int holeWidth(CRect sliceRect) {
        // Hole size is a percentage of the slice width. For example, a 200-wide slice with hole
        // size 40 gives an 80-pixel hole, truncated to int.
        return (int)(sliceRect.width() * (propSeries.getHoleSize() / 100D));
    }

    private void paintPie() {
        // Palette setup must come before applyAutoColor, which picks colours from seriesColor's
        // palette.
        initializeAutoColor();

        IPaintChartPie paintPie = painter.createPie();
        for(PieShape shape : process.shapeList) {
            CRect sliceRect = createSliceRect(shape, process.seriesDepth);

            IPropBackground background = copySeriesBackground();;
            IPropLine outerLine = copySeriesOuterLine();
            // The palette colour is applied first and the condition style second, so a condition
            // colour wins over the automatic one.
            applyAutoColor(background, outerLine, shape.index);
            applyConditionStyle(shape.conditionStyle, background, outerLine);

            paintPie.addSlice(sliceRect, shape.startAngle, shape.sweepAngle, process.seriesDepth
                    , background, outerLine, holeWidth(sliceRect), propSeries.getSideLightness());
        }
        // paint is called once, after every slice has been added, and is followed by release; the
        // pie object is not used afterwards.
        paintPie.paint();
        paintPie.release();
    }

    private CRect createSliceRect(PieShape shape, int seriesDepth) {
        CRect sliceRect = new CRect(shape.sliceRect);
        // Extends the rect downward by the series depth to cover the pie's side. For example, a
        // bottom of 300 with depth 20 becomes 320.
        sliceRect.bottom += process.seriesDepth;
        return sliceRect;
    }

    private void initializeAutoColor() {
        this.seriesColor.autoColor(this.propSeries);
    }

    private void applyAutoColor(IPropBackground background, IPropLine outerLine, int shapeIndex) {
        // The colour is chosen by slice index, so the empty pie and slice 0 share the first
        // palette colour.
        int color = seriesColor.palette().pick(shapeIndex);
        seriesColor.autoColor().apply(color, background, outerLine);
    }

    private void paintEmptyPie() {
        IPropBackground background = copySeriesBackground();
        IPropLine outerLine = copySeriesOuterLine();

        initializeAutoColor();
        // Index 0 gives the empty pie the colour the first slice would get.
        applyAutoColor(background, outerLine, 0);

        CRect sliceRect = process.seriesSpace.rect();
        painter.seriesItem();
        IPaintChartPie paintPie = painter.createPie();
        paintPie.addSlice(sliceRect, process.seriesAngle.start(), process.seriesAngle.sweep(), process.seriesDepth
                , background, outerLine, holeWidth(sliceRect), propSeries.getSideLightness());
        paintPie.paint();
        paintPie.release();
    }

    private void paintOuterMark() {
        IPropMark propMark = propSeries.getMark();
        // Outer marks are skipped entirely when the series mark is hidden, whatever each shape's
        // outerMarkVisible says.
        if(!propMark.getVisible()) {
            return;
        }

        // seriesItemMark is called for every index, including shapes whose mark is hidden, before
        // the visibility check.
        for(int x=0; x<process.shapeList.size(); x++) {
            painter.seriesItemMark(x);
            PieShape shape = process.shapeList.get(x);
            if(shape.outerMarkVisible) {
                paintOuterMarkEach(propMark, shape);
            }
        }
    }

    private void paintOuterMarkEach(IPropMark propMark, PieShape shape) {
        // Order matters: arrow, then fill, then text, then frame, so the frame is drawn over the
        // text. The arrow keeps the mark's own arrow line.
        painter.drawLine(propMark.getArrowLine(), shape.markArrowStart.point(), shape.markArrowMid.point());
        paintMark(propMark, shape.markConditionStyle, shape.outerMarkRect, shape.outerMarkText);
    }

    private void paintInnerMark() {
        IPropMark propMark = propSeries.getInnerMark();
        // As with outer marks, a hidden inner mark on the series skips all shapes, whatever each
        // shape's innerMarkVisible says.
        if(!propMark.getVisible()) {
            return;
        }

        for(int x=0; x<process.shapeList.size(); x++) {
            painter.seriesItemMark(x);
            PieShape shape = process.shapeList.get(x);
            if(shape.innerMarkVisible) {
                paintInnerMarkEach(propMark, shape);
            }
        }
    }

    private void paintInnerMarkEach(IPropMark propMark, PieShape shape) {
        paintMark(propMark, shape.innerMarkConditionStyle, shape.innerMarkRect, shape.innerMarkText);
    }

    /**
     * The row's mark condition style is applied to copies of the mark's background, frame and font.
     */
    private void paintMark(IPropMark propMark, StyleStore conditionStyle, CRect markRect, String markText) {
        // Unlike the slice path, a font is passed here, so font size and colour conditions apply
        // to marks.
        IPropBackground background = new PropBackground(propMark.getBackground(), true);
        IPropLine outerLine = new PropLine(propMark.getOuterline());
        IPropFont font = new PropFont(propMark.getFont());
        applyConditionStyle.exec(conditionStyle, background, outerLine, font);
        painter.drawFillRect(background, markRect);
        painter.drawText(font, propMark.getAlignment(), markText, markRect);
        painter.drawFrameRect(outerLine, markRect);
    }

    private IPropBackground copySeriesBackground() {
        return new PropBackground(propSeries.getBackground(), true);
    }

    private IPropLine copySeriesOuterLine() {
        return new PropLine(propSeries.getOuterLine());
    }

    private void applyConditionStyle(StyleStore conditionStyle,
                                     IPropBackground background, IPropLine line) {
        // The font is null, so condition font keys are ignored for slices; only background and
        // line keys change them.
        applyConditionStyle.exec(conditionStyle, background, line, null);
    }
}
