/*
 * Draws one pie series from a Process.Result: the slices, or a single placeholder slice when there
 * are no shapes, then the outer marks and the inner marks on top. For each slice it builds new
 * background and outline objects from the series properties. It then applies the palette colour
 * for the slice index, followed by the slice's condition style. execute stores the result in the
 * process field, which every other paint method reads, so those methods are only valid after
 * execute.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.SeriesColor;
import com.welnonor.clipreport.chart.view.series.condition.ApplyConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

public class Paint {
    private final IPropSeries propSeries;
    private final ViewPaint painter;
    private final SeriesColor seriesColor;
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

        // An empty shape list, as Process gives for no rows or a zero Y total, still draws one
        // slice over the whole series angle.
        if(process.shapeList.isEmpty()) {
            this.paintEmptyPie();
        } else {
            this.paintPie();
        }

        // Marks are painted after the slices so they sit above them, outer marks before inner.
        this.paintOuterMark();
        this.paintInnerMark();
    }

    /**
     * HoleSize is a percentage of the rect width: a 200-wide rect with HoleSize 40 gives a hole 80
     * wide, truncated toward zero.
     */
    private int holeWidth(CRect rect) {
        return (int)(rect.width() * (propSeries.getHoleSize() / 100d));
    }

    private void paintPie() {
        // The auto colour scheme must be set up before applyAutoColor picks palette entries.
        this.initializeAutoColor();

        IPaintChartPie paintPie = painter.createPie();

        // Every slice is added to one pie painter, drawn by a single paint call, and then the
        // painter is released.
        for(PieShape shape : process.shapeList) {
            CRect sliceRect = createSliceRect(shape, process.seriesDepth);

            IPropBackground background = copySeriesBackground();
            IPropLine outerLine = copySeriesOuterLine();

            // The palette colour is set first and the condition style second, so a condition style
            // can override the automatic colour.
            applyAutoColor(background, outerLine, shape.index);
            applyConditionStyle(shape.conditionStyle, background, outerLine);

            paintPie.addSlice(sliceRect, shape.startAngle, shape.sweepAngle, process.seriesDepth,
                    background, outerLine,
                    holeWidth(sliceRect), propSeries.getSideLightness());
        }

        paintPie.paint();
        paintPie.release();
    }

    /**
     * The bottom grows by the 3D depth that Process took off the pie space, so the rect covers the
     * top face plus the side. With a depth of 0 the bounds are unchanged.
     */
    private CRect createSliceRect(PieShape shape, int seriesDepth) {
        CRect sliceRect = new CRect(shape.sliceRect);
        sliceRect.bottom += process.seriesDepth;
        return sliceRect;
    }

    private void initializeAutoColor() {
        seriesColor.autoColor(propSeries);
    }

    /**
     * The slice index picks the palette entry, so colours follow shape order.
     */
    private void applyAutoColor(IPropBackground background, IPropLine outerLine, int index) {
        int seriesColor = this.seriesColor.palette().pick(index);
        this.seriesColor.autoColor().apply(seriesColor, background, outerLine);
    }

    /**
     * Uses palette index 0 and the series' full start and sweep angles over the series space rect.
     */
    private void paintEmptyPie() {
        IPropBackground background = copySeriesBackground();
        IPropLine outerLine = copySeriesOuterLine();
        this.initializeAutoColor();
        applyAutoColor(background, outerLine, 0);

        CRect sliceRect = process.seriesSpace.rect();
        painter.seriesItem();

        IPaintChartPie paintPie = painter.createPie();
        paintPie.addSlice(sliceRect, process.seriesAngle.start(), process.seriesAngle.sweep(), process.seriesDepth,
                background, outerLine,
                holeWidth(sliceRect), propSeries.getSideLightness());
        paintPie.paint();
        paintPie.release();
    }

    private void paintOuterMark() {
        IPropMark propMark = propSeries.getMark();
        if(!propMark.getVisible())
            return;

        // painter.seriesItemMark is called for each shape index, even when that shape's mark is
        // hidden.
        for(int x=0; x<process.shapeList.size(); ++x) {
            painter.seriesItemMark(x);
            PieShape shape = process.shapeList.get(x);
            if(shape.outerMarkVisible)
                this.paintOuterMarkEach(propMark, shape);
        }
    }

    /**
     * Draw order is leader line, fill, text, then frame, so the frame lies over the text.
     */
    private void paintOuterMarkEach(IPropMark propMark, PieShape shape) {
        painter.drawLine(propMark.getArrowLine(), shape.markArrowStart.point(), shape.markArrowMid.point());
        painter.drawFillRect(propMark.getBackground(), shape.outerMarkRect);
        painter.drawText(propMark.getFont(), propMark.getAlignment(), shape.outerMarkText, shape.outerMarkRect);
        painter.drawFrameRect(propMark.getOuterline(), shape.outerMarkRect);
    }

    private void paintInnerMark() {
        IPropMark propMark = propSeries.getInnerMark();
        if(!propMark.getVisible())
            return;

        for(int x=0; x<process.shapeList.size(); ++x) {
            painter.seriesItemMark(x);
            PieShape shape = process.shapeList.get(x);
            if(shape.innerMarkVisible)
                this.paintInnerMarkEach(propMark, shape);
        }
    }

    /**
     * Same order as the outer mark, but without a leader line.
     */
    private void paintInnerMarkEach(IPropMark propMark, PieShape shape) {
        painter.drawFillRect(propMark.getBackground(), shape.innerMarkRect);
        painter.drawText(propMark.getFont(), propMark.getAlignment(), shape.innerMarkText, shape.innerMarkRect);
        painter.drawFrameRect(propMark.getOuterline(), shape.innerMarkRect);
    }

    /**
     * A new object on each call, so per-slice colouring starts from the series setting every time.
     */
    private IPropBackground copySeriesBackground() {
        return new PropBackground(propSeries.getBackground(), true);
    }

    private IPropLine copySeriesOuterLine() {
        return new PropLine(propSeries.getOuterLine());
    }

    private void applyConditionStyle(StyleStore conditionStyle, IPropBackground background, IPropLine outerline) {

        applyConditionStyle.exec(conditionStyle, background, outerline);
    }
}
